/*
 * Reports which QuickAction item was chosen, by position and action id.
 */
package unnamed;

public interface ActionSelectListener {
    void onActionSelected(QuickAction quickaction, int position, int actionId);
}
