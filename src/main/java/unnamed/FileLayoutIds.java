/*
 * Layout resource ids as compile-time constants, so their values are inlined into callers and
 * changing one needs those callers rebuilt. Every name also in LayoutIds2 has the same value
 * there.
 */
package unnamed;

/**
 * Integer constants representing layout resource IDs
 */
public final class FileLayoutIds {

    public static final int about = 2130903040;

	public static final int ad = 2130903042;

	public static final int dashboard = 2130903045;

	/**
	 * Not in LayoutIds2.
	 */
	public static final int empty = 2130903049;

	public static final int empty_list_message = 2130903050;

	public static final int fake_notification_item = 2130903054;

	/**
	 * file_list and file_list_item are absent from LayoutIds2.
	 */
	public static final int file_list = 2130903055;

	public static final int file_list_item = 2130903056;

	/**
	 * No counterpart in LayoutIds2.
	 */
	public static final int fl_title_bar = 2130903057;

	public static final int generic_list_item_1 = 2130903059;

	public static final int generic_list_item_2 = 2130903060;

	public static final int generic_list_no_empty_message = 2130903061;

	public static final int generic_list_no_title = 2130903062;

	public static final int generic_list_with_about = 2130903063;

    public static final int generic_list_with_about_but_no_home = 2130903064;

	public static final int generic_list_with_add = 2130903065;

	public static final int generic_list_with_add_but_no_home = 2130903066;

	public static final int generic_list_with_delete = 2130903067;

	public static final int generic_list_with_empty_message = 2130903068;

	public static final int go_premium_dialog = 2130903069;

	/**
	 * Same value as LayoutIds2.home_icon, which DashboardAdapter inflates and casts to a TextView.
	 */
	public static final int home_icon = 2130903071;

	public static final int list_view = 2130903074;

	public static final int news = 2130903076;

	public static final int ok_cancel = 2130903080;

    public static final int please_rate = 2130903081;

	public static final int save_cancel = 2130903089;

	/**
	 * This and save_file_restricted_extensions are not in LayoutIds2.
	 */
	public static final int save_file = 2130903090;

	public static final int save_file_restricted_extensions = 2130903091;

	/**
	 * The four select_file layouts are not in LayoutIds2. This int does not equal
	 * FileStringIds.select_file, which is a string id.
	 */
	public static final int select_file = 2130903092;

	public static final int select_file_with_ad = 2130903093;

	public static final int select_file_with_webview_empty = 2130903094;

	public static final int select_file_with_webview_empty_with_ads = 2130903095;

	public static final int settings = 2130903096;

	/**
	 * ExtensionListAdapter inflates this for each extension row; it must hold a TextView with the
	 * ViewIds4.text1 id.
	 */
	public static final int simple_dialog_item_1 = 2130903099;

	public static final int simple_dialog_item_1_with_icon = 2130903100;

	public static final int simple_dialog_item_2 = 2130903101;

	public static final int simple_dialog_item_2_with_icon = 2130903102;

	public static final int starting_message = 2130903103;

	public static final int title_bar = 2130903105;

	public static final int title_bar_no_home = 2130903106;

	public static final int title_bar_with_about = 2130903107;

	public static final int title_bar_with_about_but_no_home = 2130903108;

	public static final int title_bar_with_add = 2130903109;

	public static final int title_bar_with_add_but_no_home = 2130903110;

	public static final int title_bar_with_delete = 2130903111;

	public static final int title_bar_with_delete_and_ok = 2130903112;

	public static final int title_bar_with_globe_but_no_home = 2130903113;

    public static final int video_loading_progress = 2130903121;

	/**
	 * Not in LayoutIds2.
	 */
	public static final int webview_empty = 2130903123;
}
