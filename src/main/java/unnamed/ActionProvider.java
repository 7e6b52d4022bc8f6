/*
 * Supplies the action entries available for a given context.
 */
package unnamed;

import android.content.Context;

public interface ActionProvider {
	ActionEntry[] getActions(Context context);
}
