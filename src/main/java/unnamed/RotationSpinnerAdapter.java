/*
 * Adapts the Rotation values into spinner rows that read as the angle followed by " degrees", for
 * example "90 degrees". The closed spinner uses the platform's simple spinner item. Drop-down rows
 * use their own layout and get the theme text colour each time they are bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class RotationSpinnerAdapter extends ArrayAdapter<Rotation> {
    final RotateTool owner;
    private LayoutInflater inflater;

    public RotationSpinnerAdapter(RotateTool owner, Context ctx, Rotation[] rotations) {
        super(ctx, android.R.layout.simple_spinner_item, rotations);
        this.owner = owner;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Reuses a row when one is passed in, and inflates the layout only otherwise.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds3.simple_dialog_item_1, null);
        }
        Rotation rotation = getItem(position);
        TextView textView = (TextView) convertView.findViewById(ViewIds3.text1);
        textView.setText(rotation.degrees + " degrees");
        // The colour is applied on every bind, not only when the row is inflated, so reused rows
        // match as well.
        AppUtils.applyThemeTextColor(textView);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, null);
        }
        Rotation rotation = getItem(position);
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(rotation.degrees + " degrees");
        return convertView;
    }
}
