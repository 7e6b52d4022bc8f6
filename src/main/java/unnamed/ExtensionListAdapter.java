/*
 * Adapter that lists extensions, each inflated from simple_dialog_item_1 and shown with a leading
 * dot in the theme's text colour. Both ExtensionButtonListener and ExtensionChoiceListener read
 * the same array this adapter receives, which keeps positions matched.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.fennevel.filesaveload.SaveAsFile;

public class ExtensionListAdapter extends ArrayAdapter<String> {
	final SaveAsFile saveFile;
	private LayoutInflater inflater;
	
	public ExtensionListAdapter(SaveAsFile saveFile, String[] extensions) {
		// The spinner layout passed here is not used by getView, which inflates its own item
		// layout.
		super(saveFile, android.R.layout.simple_spinner_item, extensions);
		this.saveFile = saveFile;
		inflater = (LayoutInflater) saveFile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
			view = inflater.inflate(FileLayoutIds.simple_dialog_item_1, null);

		// Each item is a file extension without its leading dot
		String item = getItem(position);

		// The item layout must contain a TextView with this id, or text is null and setText
		// throws.
		TextView text = (TextView) view.findViewById(ViewIds4.text1);
		text.setText("." + item);
		// Applied on every bind, so recycled rows also get the theme colour.
		AppUtils.applyThemeTextColor(text);
		
		return view;
	}
}
