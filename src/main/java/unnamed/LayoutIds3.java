/*
 * Names a set of int constants, one per layout name, each a distinct value from 2130903040 (about)
 * to 2130903125 (unlicensed_dialog). Apart from the last entry, the values rise by one in the
 * alphabetical order of the names, skipping one value after trim_dialog. Callers use only the
 * names. Because these are compile-time constants, their values are copied into every class that
 * uses them, so a changed value takes effect there only after that class is recompiled.
 */
package unnamed;

public final class LayoutIds3
{
	/**
	 * This is the base of the run, and every later value is this base plus an offset; for example,
	 * list is the base plus 33.
	 */
	public static final int about = 2130903040;
	public static final int action_item = 2130903041;
	public static final int ad = 2130903042;
	public static final int bitrate_dialog = 2130903043;
	public static final int checking_license = 2130903044;
	public static final int dashboard = 2130903045;
	public static final int dialog_list = 2130903046;
	public static final int edit_select_fragment = 2130903047;
	public static final int edit_video = 2130903048;
	public static final int empty = 2130903049;
	public static final int empty_list_message = 2130903050;
	public static final int error_report_dialog = 2130903051;
	public static final int example1 = 2130903052;
	public static final int example2 = 2130903053;
	public static final int fake_notification_item = 2130903054;
	public static final int file_list = 2130903055;
	public static final int file_list_item = 2130903056;
	public static final int fl_title_bar = 2130903057;
	public static final int fragment_dashboard = 2130903058;
	/**
	 * The ten generic_list names take 2130903059 through 2130903068, one value each, in file
	 * order.
	 */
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
	public static final int holo_time_picker_dialog = 2130903070;
	public static final int home_icon = 2130903071;
	public static final int horizontal_number_picker = 2130903072;
	public static final int list = 2130903073;
	public static final int list_view = 2130903074;
	public static final int main = 2130903075;
	public static final int news = 2130903076;
	public static final int np_main = 2130903077;
	public static final int number_picker = 2130903078;
	public static final int number_picker_pref = 2130903079;
	public static final int ok_cancel = 2130903080;
	public static final int please_rate = 2130903081;
	public static final int preview = 2130903082;
	public static final int quickaction = 2130903083;
	public static final int render_queue_item = 2130903084;
	public static final int render_queue_item_button = 2130903085;
	public static final int resize_dialog = 2130903086;
	public static final int restart_close = 2130903087;
	public static final int rotate_dialog = 2130903088;
	public static final int save_cancel = 2130903089;
	public static final int save_file = 2130903090;
	public static final int save_file_restricted_extensions = 2130903091;
	/**
	 * The four select_file names run from 2130903092 to 2130903095 in file order.
	 */
	public static final int select_file = 2130903092;
	public static final int select_file_with_ad = 2130903093;
	public static final int select_file_with_webview_empty = 2130903094;
	public static final int select_file_with_webview_empty_with_ads = 2130903095;
	public static final int settings = 2130903096;
	public static final int share_select_fragment = 2130903097;
	public static final int share_video = 2130903098;
	/**
	 * The four simple_dialog_item names take 2130903099 to 2130903102, each plain form followed by
	 * its with_icon form.
	 */
	public static final int simple_dialog_item_1 = 2130903099;
	public static final int simple_dialog_item_1_with_icon = 2130903100;
	public static final int simple_dialog_item_2 = 2130903101;
	public static final int simple_dialog_item_2_with_icon = 2130903102;
	public static final int starting_message = 2130903103;
	public static final int time_picker_dialog = 2130903104;
	/**
	 * The eleven title_bar names hold 2130903105 through 2130903115 consecutively.
	 */
	public static final int title_bar = 2130903105;
	public static final int title_bar_no_home = 2130903106;
	public static final int title_bar_with_about = 2130903107;
	public static final int title_bar_with_about_but_no_home = 2130903108;
	public static final int title_bar_with_add = 2130903109;
	public static final int title_bar_with_add_but_no_home = 2130903110;
	public static final int title_bar_with_delete = 2130903111;
	public static final int title_bar_with_delete_and_ok = 2130903112;
	public static final int title_bar_with_globe_but_no_home = 2130903113;
	public static final int title_bar_with_return = 2130903114;
	public static final int title_bar_with_return_no_home = 2130903115;
	public static final int tool_icon = 2130903116;
	public static final int tool_summary_dialog = 2130903117;
	public static final int trim_dialog = 2130903118;
	/**
	 * The run jumps from trim_dialog's 2130903118 to 2130903120, so no constant here holds
	 * 2130903119.
	 */
	public static final int video_info = 2130903120;
	public static final int video_loading_progress = 2130903121;
	public static final int vt_dashboard = 2130903122;
	/**
	 * This ends the consecutive run; the next value, 2130903124, is held by no constant in this
	 * class.
	 */
	public static final int webview_empty = 2130903123;
	/**
	 * Pinned after the generated list, so above webview_empty.
	 */
	public static final int unlicensed_dialog = 2130903125;
}
