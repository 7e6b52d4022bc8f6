/*
 * Drawable resource ids as int constants, handed to ImageView.setImageResource for row icons and
 * similar. Each value has to match an id in the app's compiled resources, otherwise the image
 * lookup fails at run time. These are static final compile-time constants, so Java copies their
 * values into every class that reads them. Changing one here only takes effect once those classes
 * are recompiled too.
 */
package unnamed;

public final class DrawableIds2 {
    public static final int actionbar_compat_separator=0x7f020000;
    public static final int clock_ball=0x7f020031;
    public static final int close_button_normal=0x7f020032;
    public static final int close_button_pressed=0x7f020033;
    public static final int color_sounds=0x7f020034;
    public static final int default_selector=0x7f020039;
    public static final int default_selector_scaled=0x7f02003a;
    public static final int default_title_bar_button_background=0x7f02003b;
    public static final int default_video_poster=0x7f02003c;
    public static final int dialog_background=0x7f02003d;
    public static final int dynamite=0x7f02003e;
    public static final int easy_transparent_title_bar_button_background=0x7f02003f;
    public static final int fake_button_selector=0x7f020040;
    public static final int file=0x7f020041;
    public static final int fl_title_background_gradient=0x7f020042;
    /**
     * Icon for every folder row, including the ".." row; FolderItem and FolderItemBase both return
     * it.
     */
    public static final int folder=0x7f020045;
    public static final int globe=0x7f020046;
    public static final int ic_dialog_alert=0x7f020089;
    public static final int ic_dialog_menu_generic=0x7f02008b;
    public static final int ic_dialog_menu_generic_black=0x7f02008c;
    public static final int ic_menu_info_details=0x7f020092;
    public static final int ic_menu_preferences=0x7f020095;
    public static final int ic_menu_star=0x7f020099;
    public static final int ic_title_add=0x7f02009a;
    public static final int ic_title_add_black=0x7f02009b;
    public static final int ic_title_delete=0x7f02009d;
    public static final int ic_title_delete_black=0x7f02009e;
    public static final int ic_title_generic=0x7f02009f;
    public static final int ic_title_generic_black=0x7f0200a0;
    public static final int ic_title_home=0x7f0200a1;
    public static final int ic_title_home_black=0x7f0200a2;
    public static final int ic_title_home_white=0x7f0200a3;
    public static final int ic_title_info_details=0x7f0200a4;
    public static final int ic_title_info_details_black=0x7f0200a5;
    public static final int ic_title_info_details_white=0x7f0200a6;
    public static final int ic_title_my_calendar=0x7f0200a7;
    public static final int ic_title_return=0x7f0200a8;
    public static final int ic_title_sort_alphabetically=0x7f0200a9;
    public static final int ic_title_sort_by_size=0x7f0200aa;
    public static final int launcher_toolbox=0x7f0200ae;
    public static final int sym_keyboard_return=0x7f0200e5;
    public static final int sym_keyboard_return_black=0x7f0200e6;
    public static final int title_button_background=0x7f0200fb;
    public static final int title_globe=0x7f0200fc;
    public static final int title_globe_black=0x7f0200fd;
  }
