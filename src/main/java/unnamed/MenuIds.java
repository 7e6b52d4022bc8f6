/*
 * Menu resource ids as compile-time constants, inlined into callers.
 */
package unnamed;

/**
 * Integer constants representing menu resource IDs
 */
public final class MenuIds {

	public static final int addon_menu = 2131427328;

	public static final int addon_menu_no_about = 2131427329;

	public static final int addon_menu_no_settings = 2131427330;

	public static final int menu = 2131427331;

	public static final int menu_with_rate = 2131427332;
}
