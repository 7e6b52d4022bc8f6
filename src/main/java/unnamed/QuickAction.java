package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Popup listing actions as icon and title rows (quickaction layout, one action_item per action).
 * Choosing one closes the popup and tells the listener.
 */
public class QuickAction implements View.OnClickListener {

    private final LayoutInflater inflater;
    private final PopupWindow window;
    private final ViewGroup tracks;
    private final ArrayList<JobAction> actions = new ArrayList<JobAction>();
    private ActionSelectListener listener;

    public QuickAction(Context context) {
        inflater = LayoutInflater.from(context);
        View root = inflater.inflate(LayoutIds.quickaction, null);
        tracks = (ViewGroup) root.findViewById(ViewIds.tracks);
        window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside or Back close the popup.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
    }

    public void addAction(JobAction action) {
        View item = inflater.inflate(LayoutIds.action_item, null);
        ((ImageView) item.findViewById(ViewIds.iv_icon)).setImageDrawable(action.icon);
        ((TextView) item.findViewById(ViewIds.tv_title)).setText(action.title);
        // The tag is the position the listener receives.
        item.setTag(actions.size());
        item.setOnClickListener(this);
        actions.add(action);
        tracks.addView(item);
    }

    public void setActionSelectListener(ActionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Integer.MIN_VALUE for both coordinates means no position: the popup drops down from the
     * anchor.
     */
    public void show(int x, int y, View anchor) {
        if (x == Integer.MIN_VALUE && y == Integer.MIN_VALUE) {
            window.showAsDropDown(anchor);
        } else {
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        int position = (Integer) v.getTag();
        listener.onActionSelected(this, position, actions.get(position).id);
    }
}
