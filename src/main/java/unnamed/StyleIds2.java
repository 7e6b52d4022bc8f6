/*
 * Int constants, one per style name, that together cover every value from 2131165184 (Animations)
 * to 2131165243 (HomeButton) exactly once, listed in an order that does not follow the values.
 * Being compile-time constants, they are copied into the classes that use them, so changing one
 * requires those classes to be recompiled.
 */
package unnamed;

public final class StyleIds2
{
	/**
	 * NewTheme and its variants NewTheme_Transparent and NewTheme_NoTitle take 2131165193,
	 * 2131165196 and 2131165202, which are not adjacent values.
	 */
	public static final int NewTheme = 2131165193;
	public static final int NewTheme_Transparent = 2131165196;
	public static final int Theme_Transparent = 2131165195;
	public static final int Dialog = 2131165194;
	public static final int NewTheme_NoTitle = 2131165202;
	public static final int Dialog_NoTitle = 2131165197;
	public static final int DialogWrapper = 2131165199;
	public static final int SmallDialogWrapper = 2131165198;
	public static final int DialogWrapper_Padded = 2131165200;
	public static final int DialogWrapperNoBorder = 2131165201;
	/**
	 * TitleBar, at 2131165209, is followed by TitleBarAction through TitleBarText at 2131165210 to
	 * 2131165214, while MarqueeTitleBarText and FilePickerTitleBar sit apart at 2131165203 and
	 * 2131165218.
	 */
	public static final int TitleBar = 2131165209;
	public static final int MarqueeTitleBarText = 2131165203;
	public static final int DividerLine = 2131165204;
	public static final int DialogText = 2131165205;
	public static final int DialogText_Title = 2131165206;
	public static final int Icon = 2131165207;
	public static final int Text = 2131165208;
	public static final int TitleBarAction = 2131165210;
	public static final int TitleBarSpring = 2131165211;
	public static final int TitleBarSeparator = 2131165212;
	public static final int TitleBarLogo = 2131165213;
	public static final int TitleBarText = 2131165214;
	public static final int Spring = 2131165215;
	public static final int UtilButtonBar = 2131165216;
	public static final int CurrentlyButton = 2131165217;
	public static final int FilePickerTitleBar = 2131165218;
	/**
	 * This Theme, 2131165219, is unrelated to StringIds2.Theme, 2131099708; the name is shared
	 * across separate classes.
	 */
	public static final int Theme = 2131165219;
	public static final int text = 2131165220;
	public static final int bottom_button_vertical_line = 2131165222;
	public static final int bottom_button = 2131165223;
	public static final int DashboardButton = 2131165224;
	public static final int edit_video_horizontal_line = 2131165221;
	public static final int ToolGrid = 2131165225;
	public static final int title_background = 2131165226;
	public static final int red_text = 2131165227;
	public static final int green_text = 2131165229;
	public static final int InputFileText = 2131165240;
	public static final int blue_text = 2131165228;
	public static final int blue_button = 2131165230;
	/**
	 * The nine Animations names take the lowest values, 2131165184 to 2131165192, each parent
	 * coming before its Left, Right and Center forms; for example, PopDownMenu is 2131165185 and
	 * its Left form is 2131165186.
	 */
	public static final int Animations = 2131165184;
	public static final int MoveTool = 2131165242;
	public static final int green_button = 2131165231;
	public static final int red_title_button = 2131165232;
	public static final int blue_title_button = 2131165233;
	public static final int green_title_button = 2131165234;
	/**
	 * HomeButton holds the highest value in this class, 2131165243, even though it is listed
	 * mid-file.
	 */
	public static final int HomeButton = 2131165243;
	public static final int red_title_background = 2131165235;
	public static final int blue_title_background = 2131165236;
	public static final int green_title_background = 2131165237;
	public static final int Animations_PopDownMenu = 2131165185;
	public static final int Theme_Blue = 2131165238;
	public static final int Theme_Green = 2131165239;
	public static final int SimpleList = 2131165241;
	public static final int Animations_PopUpMenu = 2131165189;
	public static final int Animations_PopDownMenu_Left = 2131165186;
	public static final int Animations_PopDownMenu_Right = 2131165187;
	public static final int Animations_PopDownMenu_Center = 2131165188;
	public static final int Animations_PopUpMenu_Left = 2131165190;
	public static final int Animations_PopUpMenu_Right = 2131165191;
	public static final int Animations_PopUpMenu_Center = 2131165192;
}
