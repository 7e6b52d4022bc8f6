package unnamed;

public final class LayoutIds {

    /**
     * Every field here is assigned in the static block, so none is a compile-time constant or
     * usable as a case label.
     */
    public static final int action_item;
    public static final int example1;
    public static final int example2;
    public static final int list;
    public static final int main;
    public static final int quickaction;

    static {
        action_item = 0x7f030001;
        example1 = 0x7f03000c;
        example2 = 0x7f03000d;
        list = 0x7f030021;
        main = 0x7f030023;
        quickaction = 0x7f03002b;
    }

}
