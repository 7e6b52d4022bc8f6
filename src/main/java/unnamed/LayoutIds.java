/*
 * Holds int constants for layout resources. The six fields assigned in the static block are not
 * compile-time constants, so other classes read them when the class loads and cannot use them as
 * switch case labels.
 */
package unnamed;

public final class LayoutIds {

    public static final int action_item;
    public static final int example1;
    public static final int example2;
    public static final int list;
    public static final int main;
    public static final int quickaction;

    public static final int about = 0x7f030000;
    public static final int dashboard = 0x7f030005;
    public static final int generic_list_with_about_but_no_home = 0x7f030018;
    public static final int starting_message = 0x7f03003f;
    public static final int fragment_dashboard = 0x7f030012;
    public static final int render_queue_item = 0x7f03002c;
    public static final int edit_select_fragment = 0x7f030007;
    public static final int share_select_fragment = 0x7f030039;

    static {
        action_item = 0x7f030001;
        example1 = 0x7f03000c;
        example2 = 0x7f03000d;
        list = 0x7f030021;
        main = 0x7f030023;
        quickaction = 0x7f03002b;
    }

}
