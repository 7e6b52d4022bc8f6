/*
 * Callback receiving a list row's position and id; MenuHelper calls it for context-menu entry 0.
 */
package unnamed;

public interface ItemSelectionListener {
    void onItemChosen(int position, long id);
}
