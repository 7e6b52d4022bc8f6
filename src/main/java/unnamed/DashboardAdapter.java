/*
 * Array adapter that renders each ActionEntry on the dashboard as a TextView, with the entry's
 * icon drawn above its title. getView inflates LayoutIds2.home_icon when no recycled view is
 * given.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.fennevel.common.act.AddonDashboard;

public class DashboardAdapter extends ArrayAdapter<ActionEntry> {
	private final LayoutInflater inflater;
	final AddonDashboard dashboard;
	
	public DashboardAdapter(AddonDashboard dashboard, Context context,
			ActionEntry[] entries) {
		// Resource id 0 is passed because getView inflates its own layout and never uses the
		// adapter's default.
		super(context, 0, entries);
		this.dashboard = dashboard;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActionEntry entry = getItem(position);
		View view = convertView;
		// Recycled views are reused and only their icon and text are reset.
		if (view == null)
			view = inflater.inflate(LayoutIds2.home_icon, parent, false);
					
		// The root of home_icon must be a TextView, or this cast throws.
		TextView button = (TextView)view;
		// Set the icon above the text
		button.setCompoundDrawablesWithIntrinsicBounds(null, entry.icon, null, null);

		button.setText(entry.title);
		
		return view;
	}
}
