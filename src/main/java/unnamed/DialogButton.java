/*
 * Pairs a button label with the click listener that DialogHelper hands to AlertDialog.Builder.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogButton {

  public String text;

  public DialogInterface.OnClickListener listener;

  public DialogButton(String text, DialogInterface.OnClickListener listener) {
    this.text = text;
    this.listener = listener;
  }
}
