/*
 * String resource ids as compile-time constants; each value matches the same name in
 * FileStringIds, whose file-screen strings are not here.
 */
package unnamed;

/**
 * Integer constants representing string resource IDs
 */
public final class StringIds {

	public static final int About = 2131099659;

	public static final int Delete = 2131099665;

	public static final int Done = 2131099670;

	public static final int Enabled = 2131099672;

	public static final int Home = 2131099664;

	public static final int Name = 2131099671;

	public static final int Remove = 2131099669;

	public static final int Select = 2131099667;

	public static final int Settings = 2131099657;

	public static final int View_Edit = 2131099668;

	public static final int Website = 2131099658;

	public static final int activity_not_found = 2131099675;

	public static final int adUnitId = 2131099656;

	public static final int add_new = 2131099666;

    public static final int android_market_not_found = 2131099662;

	public static final int app_description = 2131099655;
	
	/**
	 * WakeLockHelper uses this string as the wake lock tag.
	 */
	public static final int app_name = 2131099649;
	
    public static final int browser_not_found = 2131099663;

	public static final int data_not_found = 2131099674;

	public static final int empty_list_message = 2131099673;

	public static final int malformed_data = 2131099681;

	public static final int missing_data = 2131099679;

	public static final int never_show_again = 2131099661;

    public static final int no_activity = 2131099676;

	public static final int no_data = 2131099678;

	public static final int show_tips_at_start = 2131099660;

    public static final int unknown_activity = 2131099677;

	public static final int unknown_title = 2131099680;

	/**
	 * Only in this class, not in FileStringIds.
	 */
	public static final int Recheck = 2131099715;
}
