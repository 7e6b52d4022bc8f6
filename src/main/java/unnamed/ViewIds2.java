/*
 * Int constants, one per name, with no methods and no state.
 */
package unnamed;

/**
 * Each field is static final with a literal initializer, so its value is copied into any code that
 * reads it and a change takes effect there only after recompiling. All eighteen values are
 * distinct but are not in declaration order.
 */
public final class ViewIds2 {

  public static final int cancel_button = 2131361843;

  public static final int check_box = 2131361840;

  public static final int grid = 2131361804;

  public static final int home_root = 2131361803;

  public static final int icon = 2131361792;

  public static final int name = 2131361821;

  public static final int ok_button = 2131361842;

  public static final int progress_indicator = 2131361877;

  public static final int secondary = 2131361820;

  public static final int text1 = 2131361819;

  public static final int title_container = 2131361793;

  public static final int title_logo = 2131361794;

  public static final int adView = 2131361799;

  public static final int title_text = 2131361795;

  public static final int about = 2131361883;

  public static final int web_view = 2131361796;

  public static final int website = 2131361884;

  public static final int settings = 2131361885;
}
