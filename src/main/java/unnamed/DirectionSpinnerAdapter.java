/*
 * Adapts the Direction values into spinner rows for the rotate tool. The closed spinner shows only
 * the label in the platform's simple spinner item. Each drop-down row uses its own layout, with an
 * icon picked per direction and given the theme's level. A row handed back as convertView is
 * reused, so every call rewrites the icon and text instead of relying on what the reused view
 * held.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class DirectionSpinnerAdapter extends ArrayAdapter<Direction> {
    final RotateTool owner;
    private LayoutInflater inflater;

    public DirectionSpinnerAdapter(RotateTool owner, Context ctx, Direction[] directions) {
        super(ctx, android.R.layout.simple_spinner_item, directions);
        this.owner = owner;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A reused row already has the right layout, so this inflates only when none is passed in.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds3.generic_list_item_1, null);
        }
        Direction direction = getItem(position);
        ImageView icon = (ImageView) convertView.findViewById(ViewIds3.icon);
        TextView textView = (TextView) convertView.findViewById(ViewIds3.text1);
        // Each of the two directions maps to its own rotate drawable.
        switch (direction) {
            case CLOCKWISE:
                icon.setBackgroundResource(DrawableIds.spinner_rotate);
                break;
            case COUNTER_CLOCKWISE:
                icon.setBackgroundResource(DrawableIds.spinner_rotate_ccw);
                break;
        }
        // The drawable level is taken from the theme, so the background can take the theme's
        // colour.
        icon.getBackground().setLevel(ThemeColor.getThemeLevel(getContext()));
        textView.setText(direction.label);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner needs only the label, so this inflates the plain platform item and
        // sets no icon.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, null);
        }
        Direction direction = getItem(position);
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(direction.label);
        return convertView;
    }
}
