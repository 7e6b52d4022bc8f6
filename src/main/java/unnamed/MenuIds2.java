/*
 * Int constants naming six menus, each distinct, with values from 2131427328 to 2131427333 listed
 * out of numeric order.
 */
package unnamed;

public final class MenuIds2
{
	public static final int menu = 2131427331;
	public static final int menu_with_rate = 2131427332;
	public static final int picker_menu = 2131427333;
	public static final int addon_menu = 2131427328;
	public static final int addon_menu_no_about = 2131427329;
	public static final int addon_menu_no_settings = 2131427330;
}
