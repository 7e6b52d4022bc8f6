package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's colour themes. The "theme" preference (Settings) stores a theme's shown name; the
 * theme's position is also the level that picks its colour in the tool and button level-lists.
 */
public enum ThemeColor {

	BLUE(StyleIds2.Theme_Blue, StringIds2.Blue),
	GREEN(StyleIds2.Theme_Green, StringIds2.Green);

	public final int themeStyle;
	/** String resource of the theme's name, shown as the preference summary. */
	public final int summary;

	private ThemeColor(int themeStyle, int summary) {
		this.themeStyle = themeStyle;
		this.summary = summary;
	}

	public static String[] getThemeNames(Context context) {
		ThemeColor[] themes = values();
		String[] names = new String[themes.length];
		for (int i = 0; i < themes.length; i++) {
			names[i] = context.getString(themes[i].summary);
		}
		return names;
	}

	/** The chosen theme, or the first one when none has been chosen yet. */
	public static ThemeColor getCurrentTheme(Context context) {
		String chosen = PreferenceManager.getDefaultSharedPreferences(context).getString("theme", null);
		for (ThemeColor theme : values()) {
			if (context.getString(theme.summary).equals(chosen)) {
				return theme;
			}
		}
		return BLUE;
	}

	public static int getThemeIndex(Context context) {
		return getCurrentTheme(context).ordinal();
	}

	/** Level for the themed level-list drawables: blue is level 0, green level 1. */
	public static int getThemeLevel(Context context) {
		return getThemeIndex(context);
	}
}
