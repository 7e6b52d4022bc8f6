/*
 * Holds int constants for the animation resources that other code refers to by field name. rail is
 * assigned in the static block instead of inline, so unlike the other fields it is not a
 * compile-time constant.
 */
package unnamed;

public final class AnimRes {

    public static final int grow_from_bottom = 0x7f040000;
    public static final int grow_from_bottomleft_to_topright = 0x7f040001;
    public static final int grow_from_bottomright_to_topleft = 0x7f040002;
    public static final int grow_from_top = 0x7f040003;
    public static final int grow_from_topleft_to_bottomright = 0x7f040004;
    public static final int grow_from_topright_to_bottomleft = 0x7f040005;
    /**
     * Because it is not a constant expression, other classes read this value when the class loads
     * instead of having it copied in at compile time. It also cannot be used as a switch case
     * label.
     */
    public static final int rail;
    public static final int shrink_from_bottom = 0x7f040007;
    public static final int shrink_from_bottomleft_to_topright = 0x7f040008;
    public static final int shrink_from_bottomright_to_topleft = 0x7f040009;
    public static final int shrink_from_top = 0x7f04000a;
    public static final int shrink_from_topleft_to_bottomright = 0x7f04000b;
    public static final int shrink_from_topright_to_bottomleft = 0x7f04000c;

    static {
        rail = 0x7f040006;
    }

}
