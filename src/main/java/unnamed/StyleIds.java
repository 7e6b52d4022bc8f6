/*
 * Holds int constants for style resources. The two Center fields are set in the static block, so
 * they are not compile-time constants and cannot serve as switch case labels.
 */
package unnamed;

public final class StyleIds {

    public static final int Animations = 0x7f070000;
    public static final int Animations_PopDownMenu = 0x7f070001;
    public static final int Animations_PopDownMenu_Center;
    public static final int Animations_PopDownMenu_Left = 0x7f070002;
    public static final int Animations_PopDownMenu_Right = 0x7f070003;
    public static final int Animations_PopUpMenu = 0x7f070005;
    public static final int Animations_PopUpMenu_Center;
    public static final int Animations_PopUpMenu_Left = 0x7f070006;
    public static final int Animations_PopUpMenu_Right = 0x7f070007;
    public static final int Dialog = 0x7f07000a;

    static {
        Animations_PopDownMenu_Center = 0x7f070004;
        Animations_PopUpMenu_Center = 0x7f070008;
    }

}
