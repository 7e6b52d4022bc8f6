/*
 * Int constants, one per name, with no methods and no state.
 */
package unnamed;

/**
 * Every field is static final with a literal initializer, so each is a compile-time constant that
 * Java copies into any code reading it. A changed value reaches that code only after it is
 * recompiled.
 */
public final class DrawableResources {

  /**
   * Values rise in declaration order but skip numbers, so they form no contiguous range and each
   * one must be taken by its name, not computed from a neighbouring value.
   */
  public static final int actionbar_compat_separator = 2130837504;

  public static final int clock_ball = 2130837553;

  public static final int close_button_normal = 2130837554;

  public static final int close_button_pressed = 2130837555;

  public static final int color_sounds = 2130837556;

  public static final int default_selector = 2130837561;

  public static final int default_selector_scaled = 2130837562;

  public static final int default_title_bar_button_background = 2130837563;

  public static final int default_video_poster = 2130837564;

  public static final int dialog_background = 2130837565;

  public static final int dynamite = 2130837566;

  public static final int easy_transparent_title_bar_button_background =
      2130837567;

  public static final int fake_button_selector = 2130837568;

  public static final int globe = 2130837574;

  public static final int ic_dialog_alert = 2130837641;

  /**
   * Several names come in plain and _black pairs, and some title icons add a _white variant. Every
   * variant has its own value, so switching variant means choosing the other constant.
   */
  public static final int ic_dialog_menu_generic = 2130837643;

  public static final int ic_dialog_menu_generic_black = 2130837644;

  public static final int ic_menu_info_details = 2130837650;

  public static final int ic_menu_preferences = 2130837653;

  public static final int ic_menu_star = 2130837657;

  public static final int ic_title_add = 2130837658;

  public static final int ic_title_add_black = 2130837659;

  public static final int ic_title_delete = 2130837661;

  public static final int ic_title_delete_black = 2130837662;

  public static final int ic_title_generic = 2130837663;

  public static final int ic_title_generic_black = 2130837664;

  public static final int ic_title_home = 2130837665;

  public static final int ic_title_home_black = 2130837666;

  public static final int ic_title_home_white = 2130837667;

  public static final int ic_title_info_details = 2130837668;

  public static final int ic_title_info_details_black = 2130837669;

  public static final int ic_title_info_details_white = 2130837670;

  public static final int ic_title_return = 2130837672;

  public static final int launcher_toolbox = 2130837678;

  public static final int sym_keyboard_return = 2130837733;

  public static final int sym_keyboard_return_black = 2130837734;

  public static final int title_globe = 2130837756;

  public static final int title_globe_black = 2130837757;
}
