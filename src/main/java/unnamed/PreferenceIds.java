/*
 * Four distinct int constants, 2131034112 through 2131034115, listed out of numeric order.
 */
package unnamed;

public final class PreferenceIds
{
	public static final int preferences = 2131034114;
	public static final int settings_pref = 2131034115;
	public static final int addon_settings = 2131034112;
	public static final int input_name_pref = 2131034113;
}
