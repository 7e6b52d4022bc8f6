/*
 * Holds int constants for view ids, referred to by field name when views are looked up. Ten
 * fields, from arrow_down to tv_title, are assigned in the static block instead of inline. They
 * are therefore not compile-time constants: other classes read them when the class loads, and they
 * cannot be switch case labels.
 */
package unnamed;

public final class ViewIds {

    /**
     * This field, like the other static-block fields, is final and assigned exactly once, in the
     * static initializer.
     */
    public static final int arrow_down;
    public static final int arrow_up;
    public static final int btn1;
    public static final int btn2;
    public static final int footer = 0x7f0a0039;
    public static final int header2 = 0x7f0a0035;
    public static final int i_more;
    public static final int iv_icon;
    public static final int l_list;
    public static final int scroll = 0x7f0a0037;
    public static final int t_name;
    public static final int tracks;
    public static final int tv_title;

    public static final int title_text = 0x7f0a0003;
    public static final int title_container = 0x7f0a0001;
    public static final int home = 0x7f0a000d;
    public static final int pick_file = 0x7f0a000e;
    public static final int file_info = 0x7f0a000f;
    public static final int web_view = 0x7f0a0004;
    public static final int grid = 0x7f0a000c;
    public static final int check_box = 0x7f0a0030;
    public static final int about = 0x7f0a005b;
    public static final int settings = 0x7f0a005d;
    public static final int rate = 0x7f0a005e;
    public static final int ok_button = 0x7f0a0032;
    public static final int text1 = 0x7f0a001b;
    public static final int secondary = 0x7f0a001c;
    public static final int progress = 0x7f0a003b;
    public static final int button = 0x7f0a003c;

    static {
        arrow_down = 0x7f0a003a;
        arrow_up = 0x7f0a0036;
        btn1 = 0x7f0a0018;
        btn2 = 0x7f0a0019;
        i_more = 0x7f0a002e;
        iv_icon = 0x7f0a0005;
        l_list = 0x7f0a001a;
        t_name = 0x7f0a002f;
        tracks = 0x7f0a0038;
        tv_title = 0x7f0a0006;
    }

}
