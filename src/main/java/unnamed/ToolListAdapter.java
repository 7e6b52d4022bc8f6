package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.fennevel.videotoolbox.act.EditVideo;

public class ToolListAdapter extends ArrayAdapter<Effect> {

    final EditVideo editVideo;
    /** The inflater used to generate the views from the R.layout XML files */
    private final LayoutInflater inflater;


    public ToolListAdapter(EditVideo editVideo, Context context, ArrayList<Effect> tools) {
        super(context, LayoutIds3.tool_icon, tools);
        this.editVideo = editVideo;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A copy of the tools shown, so that callers can move tools between the grids while they walk
     * it, and can save it as it is.
     */
    public ArrayList<Effect> getItems() {
        ArrayList<Effect> items = new ArrayList<Effect>();
        for (int i = 0; i < getCount(); i++) {
            items.add(getItem(i));
        }
        return items;
    }
    /**
     * Reuses convertView when one is given; each row shows the tool's icon above its name text.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(LayoutIds3.tool_icon, null);
        } else{
            view = convertView;
        }
        Effect tool = getItem(position);
        TextView name = (TextView) view.findViewById(ViewIds3.name);
        // tool.iconId is used as a drawable resource id here and tool.nameId as a string resource
        // id.
        Drawable icon =getContext().getResources().getDrawable(tool.iconId);
        // The drawable level picks the theme's colour variant, as with the lock button in ResizeTool.
        icon.setLevel(ThemeColor.getThemeLevel(getContext()));
        name.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        name.setText(tool.nameId);
        return view;
    }
}
