package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

/**
 * Uses the holo layout on Honeycomb and later. The title comes from titleResource and is set
 * only for the older layout.
 */
public class TimePickerDialogBuilder extends AlertDialog.Builder {

    public TimePickerDialogBuilder(Context ctx, TimePickerListener callback, int titleResource, int neutralButtonResource) {
        super(ctx);

        boolean holo = AppUtils.supportsHoneycomb();
        int dialogView = holo ? LayoutIds3.holo_time_picker_dialog : LayoutIds3.time_picker_dialog;
        setView(LayoutInflater.from(ctx).inflate(dialogView, null));
        if (!holo) {
            setTitle(ctx.getString(titleResource));
        }

        setPositiveButton(android.R.string.ok, new TimeSetListener(this, callback));
        setNeutralButton(neutralButtonResource, new TimeNeutralListener(this, callback));
        setNegativeButton(android.R.string.cancel, new TimeCancelListener(this));
    }

}
