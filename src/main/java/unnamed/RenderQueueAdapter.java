/*
 * Binds RenderJob rows of the render queue list. Each row shows the source name, the status text
 * and a progress bar from 0 to 100. The row button depends on the job's state: running and queued
 * jobs get a cancel button, while finished and failed jobs get a popup of job actions. Rows
 * themselves are disabled, so all interaction goes through that button, whose clicks reach
 * RenderQueueActivity through this adapter's activity field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

public class RenderQueueAdapter
        extends ArrayAdapter<RenderJob> {

    final RenderQueueActivity activity;

    public RenderQueueAdapter(
            RenderQueueActivity activity, Context context,
            ArrayList<RenderJob> jobs) {
        super(context, LayoutIds.render_queue_item, jobs);
        this.activity = activity;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private final LayoutInflater inflater;

    /**
     * Ids come from the job rather than the row position, so an id stays with its job when the
     * list is re-sorted.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    /**
     * Every row is disabled, so list clicks do nothing and only the row button responds.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView,
            ViewGroup parent) {
        // Recycled views are reused; because the button's drawable and listener are set anew on
        // every bind below, a recycled row never keeps a previous job's action.
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(
                    LayoutIds.render_queue_item, null);
        }

        RenderJob job = getItem(position);

        TextView text1View =
                (TextView) view.findViewById(ViewIds.text1);
        TextView secondaryView =
                (TextView) view.findViewById(ViewIds.secondary);
        ProgressBar progressBar =
                (ProgressBar) view.findViewById(ViewIds.progress);
        ImageButton button =
                (ImageButton) view.findViewById(ViewIds.button);

        switch (job.state) {
            case RUNNING:
            case QUEUED:
                // When supportsHoneycomb is true the plain icon is used, otherwise the black
                // variant.
                int drawableId = AppUtils.supportsHoneycomb()
                        ? DrawableIds.ic_title_delete
                        : DrawableIds.ic_title_delete_black;
                button.setImageDrawable(
                        activity.getResources().getDrawable(drawableId));
                button.setOnClickListener(new QueueItemCancelListener(this, job));
                break;
            case FINISHED:
            case FAILED:
                drawableId = AppUtils.supportsHoneycomb()
                        ? DrawableIds.ic_title_generic
                        : DrawableIds.ic_title_generic_black;
                button.setImageDrawable(
                        activity.getResources().getDrawable(drawableId));
                // A fresh popup is built on each bind: play, share and info are added for finished
                // jobs, report and email for failed ones, and clear always comes last.
                final QuickAction menu = new QuickAction(activity);
                button.setOnClickListener(
                        new PopupMenuClickListener(this, menu, button));
                menu.setActionSelectListener(
                        new QueueItemMenuCallback(this, job));
                switch (job.state) {
                    case FINISHED:
                        menu.addAction(RenderQueueActivity.getPlayAction());
                        menu.addAction(RenderQueueActivity.getShareAction());
                        menu.addAction(RenderQueueActivity.getInfoAction());
                        break;
                    case FAILED:
                        menu.addAction(RenderQueueActivity.getReportAction());
                        menu.addAction(RenderQueueActivity.getEmailAction());
                        break;
                }
                menu.addAction(RenderQueueActivity.getClearAction());
                break;
            // Any other state throws, so a new RenderState value needs a case here.
            default:
                throw new RuntimeException("Invalid status code: " + job.state);
        }

        text1View.setTextColor(Color.BLACK);
        text1View.setText(job.getSourceName());
        secondaryView.setText(job.getStatusText());
        progressBar.setMax(100);
        // Finished jobs always show a full bar; others show percentDone truncated, e.g. 63.8
        // becomes 63.
        progressBar.setProgress(job.state == RenderState.FINISHED
                ? 100 : (int) job.percentDone);

        AppUtils.applyThemeTextColor(text1View);
        AppUtils.applyThemeTextColor(secondaryView);
        return view;
    }
}
