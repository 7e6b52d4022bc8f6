/*
 * Builds and shows an AlertDialog around an inflated layout, adding the positive and negative
 * buttons only when their DialogButton arguments are non-null.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class DialogHelper {

  public static AlertDialog showDialog(Context context, int layoutId,
      int iconId, String title, boolean cancelable,
      DialogButton positiveButton, DialogButton negativeButton) {
    AlertDialog dialog;

    LayoutInflater factory = LayoutInflater.from(context);
    // The layout is inflated with a null parent, so the layout parameters of its root are not
    // applied here.
    final View view = factory.inflate(layoutId, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(title).setView(view);

    if (positiveButton != null) {
      builder.setPositiveButton(
          positiveButton.text, positiveButton.listener);
    }

    if (negativeButton != null) {
      builder.setNegativeButton(
          negativeButton.text, negativeButton.listener);
    }

    builder.setCancelable(cancelable);
    // builder.show creates and displays the dialog in one call, so the size and outside-touch
    // settings below act on the visible dialog.
    dialog = builder.show();
    // Wrap content in both directions.
    dialog.getWindow().setLayout(-2, -2);
    // A touch outside never dismisses the dialog, even when cancelable is true. The back key still
    // cancels it in that case.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
}
