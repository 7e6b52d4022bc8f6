/*
 * Layout resource ids as compile-time constants, inlined into callers, so a changed value needs
 * callers rebuilt. Each value equals the FileLayoutIds constant of the same name, and the file and
 * select_file layouts there have no entry here.
 */
package unnamed;

/**
 * Integer constants representing layout resource IDs
 */
public final class LayoutIds2 {

    public static final int about = 2130903040;
    
	public static final int ad = 2130903042;

	public static final int dashboard = 2130903045;

	public static final int empty_list_message = 2130903050;

	public static final int fake_notification_item = 2130903054;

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
	 * DashboardAdapter inflates this for every entry and casts its root to TextView, so the root
	 * must stay a TextView.
	 */
	public static final int home_icon = 2130903071;

	public static final int list_view = 2130903074;

	public static final int news = 2130903076;

	public static final int ok_cancel = 2130903080;

    public static final int please_rate = 2130903081;

	public static final int save_cancel = 2130903089;

	public static final int settings = 2130903096;

	/**
	 * Same value as FileLayoutIds.simple_dialog_item_1, which ExtensionListAdapter inflates.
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

}
