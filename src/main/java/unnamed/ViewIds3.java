/*
 * Int constants, one per view name, that cover every value from 2131361792 (icon) to 2131361888
 * (menu_dialog_item) once each, except 2131361866, which no name here holds. The file order does
 * not follow the values. As compile-time constants, they are copied into each class that uses
 * them.
 */
package unnamed;

public final class ViewIds3
{
	public static final int check_box = 2131361840;
	public static final int i_more = 2131361838;
	public static final int t_name = 2131361839;
	public static final int pref_num_picker = 2131361841;
	public static final int cancel_button = 2131361843;
	public static final int ok_button = 2131361842;
	public static final int surface = 2131361844;
	public static final int arrow_up = 2131361846;
	public static final int header2 = 2131361845;
	public static final int scroll = 2131361847;
	public static final int tracks = 2131361848;
	public static final int footer = 2131361849;
	public static final int arrow_down = 2131361850;
	public static final int button = 2131361852;
	public static final int progress = 2131361851;
	/**
	 * height and width are listed in reverse of their values, 2131361854 and 2131361853.
	 */
	public static final int height = 2131361854;
	public static final int width = 2131361853;
	public static final int locked = 2131361855;
	public static final int ratio = 2131361856;
	public static final int replay = 2131361857;
	public static final int ok = 2131361858;
	public static final int degrees = 2131361859;
	public static final int direction = 2131361860;
	public static final int filename = 2131361861;
	public static final int extension = 2131361862;
	public static final int summary = 2131361863;
	/**
	 * end_time, 2131361865, is listed before start_time, 2131361864; the next value, 2131361866,
	 * is skipped, so file takes 2131361867.
	 */
	public static final int end_time = 2131361865;
	public static final int start_time = 2131361864;
	public static final int file = 2131361867;
	public static final int resolution = 2131361868;
	public static final int duration = 2131361869;
	public static final int frame_rate = 2131361870;
	public static final int date_created = 2131361871;
	/**
	 * The names from file through audio_bitrate take 2131361867 to 2131361876, in file order.
	 */
	public static final int video_codec = 2131361872;
	public static final int audio_codec = 2131361873;
	public static final int overall_bitrate = 2131361874;
	public static final int video_bitrate = 2131361875;
	public static final int audio_bitrate = 2131361876;
	public static final int progress_indicator = 2131361877;
	public static final int dashboard = 2131361878;
	/**
	 * home_btn_edit, home_btn_video, home_btn_share and home_btn_purchase take 2131361879 to
	 * 2131361882, while the other four home_btn names sit far lower, at 2131361828 to 2131361831.
	 */
	public static final int home_btn_edit = 2131361879;
	public static final int home_btn_video = 2131361880;
	public static final int home_btn_share = 2131361881;
	public static final int home_btn_purchase = 2131361882;
	public static final int about = 2131361883;
	public static final int website = 2131361884;
	public static final int settings = 2131361885;
	public static final int rate = 2131361886;
	public static final int menu_preferences_item = 2131361887;
	public static final int menu_dialog_item = 2131361888;
	/**
	 * btn1 and btn2 hold 2131361816 and 2131361817 but are listed apart; l_list through date,
	 * listed between them, run from 2131361818 to 2131361823.
	 */
	public static final int btn1 = 2131361816;
	public static final int l_list = 2131361818;
	public static final int text1 = 2131361819;
	public static final int secondary = 2131361820;
	public static final int name = 2131361821;
	public static final int size = 2131361822;
	public static final int date = 2131361823;
	public static final int btn2 = 2131361817;
	public static final int audio = 2131361801;
	public static final int video = 2131361800;
	public static final int tv_title = 2131361798;
	public static final int iv_icon = 2131361797;
	public static final int adView = 2131361799;
	/**
	 * icon holds the lowest value here, and title_container through web_view follow it at
	 * 2131361793 to 2131361796.
	 */
	public static final int icon = 2131361792;
	public static final int title_container = 2131361793;
	public static final int title_logo = 2131361794;
	public static final int title_text = 2131361795;
	public static final int web_view = 2131361796;
	/**
	 * home is listed before loading and home_root, but its value, 2131361805, comes after grid's
	 * 2131361804.
	 */
	public static final int home = 2131361805;
	public static final int loading = 2131361802;
	public static final int home_root = 2131361803;
	public static final int grid = 2131361804;
	public static final int pick_file = 2131361806;
	public static final int file_info = 2131361807;
	public static final int tool_box = 2131361809;
	public static final int select_file_frag = 2131361808;
	public static final int tools_used = 2131361810;
	public static final int clear_all = 2131361811;
	public static final int preview = 2131361812;
	public static final int render = 2131361813;
	public static final int message = 2131361814;
	public static final int comments = 2131361815;
	public static final int file_picker_title_container = 2131361824;
	public static final int sort_alphabetically = 2131361825;
	public static final int sort_by_size = 2131361826;
	public static final int sort_by_date = 2131361827;
	public static final int home_btn_schedule = 2131361828;
	public static final int home_btn_map = 2131361829;
	public static final int home_btn_sessions = 2131361830;
	public static final int home_btn_starred = 2131361831;
	/**
	 * hours through increment run from 2131361832 to 2131361837 in file order, leading into i_more
	 * at 2131361838.
	 */
	public static final int hours = 2131361832;
	public static final int minutes = 2131361833;
	public static final int seconds = 2131361834;
	public static final int decrement = 2131361835;
	public static final int timepicker_input = 2131361836;
	public static final int increment = 2131361837;
}
