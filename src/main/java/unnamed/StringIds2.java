/*
 * Int constants, one per string name, that together cover every value from 2131099648 (hello) to
 * 2131099714 (cannot_open_preview) exactly once; the file order does not follow the values. As
 * compile-time constants, they are copied into every class that uses them, so a changed value
 * needs those classes recompiled.
 */
package unnamed;

public final class StringIds2
{
	/**
	 * adUnitId and app_description sit at offsets 8 and 7 from hello's 2131099648, an early sign
	 * that the file order is not the value order.
	 */
	public static final int adUnitId = 2131099656;
	public static final int app_description = 2131099655;
	/**
	 * Names mix capitalized and lower-case forms, such as Bitrate and app_description, and Java
	 * treats them as distinct identifiers, so callers must match the exact case.
	 */
	public static final int Bitrate = 2131099694;
	public static final int hello = 2131099648;
	public static final int dialog_set_number = 2131099652;
	public static final int dialog_cancel = 2131099653;
	public static final int dialog_picker_title = 2131099654;
	public static final int Website = 2131099658;
	public static final int About = 2131099659;
	public static final int Done = 2131099670;
	public static final int Remove = 2131099669;
	public static final int Settings = 2131099657;
	public static final int Home = 2131099664;
	public static final int Delete = 2131099665;
	public static final int Select = 2131099667;
	public static final int show_tips_at_start = 2131099660;
	public static final int never_show_again = 2131099661;
	public static final int android_market_not_found = 2131099662;
	public static final int browser_not_found = 2131099663;
	public static final int ClearAll = 2131099707;
	public static final int Resize = 2131099699;
	public static final int Rotate = 2131099696;
	public static final int Trim = 2131099695;
	public static final int app_name = 2131099649;
	public static final int menu_preferences_label = 2131099650;
	public static final int menu_dialog_label = 2131099651;
	public static final int Name = 2131099671;
	public static final int Enabled = 2131099672;
	/**
	 * empty_list_message through export_to_file hold the consecutive values 2131099673 to
	 * 2131099685, in file order.
	 */
	public static final int empty_list_message = 2131099673;
	public static final int data_not_found = 2131099674;
	public static final int activity_not_found = 2131099675;
	public static final int no_activity = 2131099676;
	public static final int unknown_activity = 2131099677;
	public static final int no_data = 2131099678;
	public static final int missing_data = 2131099679;
	public static final int unknown_title = 2131099680;
	public static final int malformed_data = 2131099681;
	public static final int directory_empty = 2131099682;
	public static final int select_file = 2131099683;
	public static final int save_as_file = 2131099684;
	public static final int export_to_file = 2131099685;
	/**
	 * Import and Export are listed in reverse of their values: Export is 2131099686 and Import is
	 * 2131099687.
	 */
	public static final int Import = 2131099687;
	public static final int Export = 2131099686;
	public static final int File = 2131099688;
	public static final int Help = 2131099691;
	public static final int Rate_app = 2131099692;
	public static final int analyze = 2131099690;
	public static final int edit = 2131099689;
	public static final int View_Edit = 2131099668;
	public static final int Theme = 2131099708;
	public static final int keep_awake = 2131099709;
	/**
	 * Blue, at 2131099711, is listed before Green, at 2131099710, although its value is higher.
	 */
	public static final int Blue = 2131099711;
	public static final int Green = 2131099710;
	public static final int dashboard_purchase = 2131099712;
	public static final int add_new = 2131099666;
	public static final int vertical_flip = 2131099697;
	public static final int horizontal_flip = 2131099698;
	public static final int replace_audio = 2131099693;
	/**
	 * This end_time, 2131099704, is a separate constant from ViewIds3.end_time, 2131361865; the
	 * two classes reuse names with unrelated values.
	 */
	public static final int end_time = 2131099704;
	public static final int start_time = 2131099703;
	public static final int Original = 2131099700;
	public static final int Preview = 2131099702;
	public static final int Render = 2131099701;
	public static final int cannot_open_preview = 2131099714;
	public static final int video_end = 2131099706;
	public static final int video_start = 2131099705;
	public static final int finding_video_files = 2131099713;
}
