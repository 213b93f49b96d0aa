/*
 * Maps the stored theme key to ARGB colour ints for the clock's parts. themeOf turns "system" into
 * "light" or "dark" from the current night mode, and pick returns whichever of its four colours
 * belongs to that theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs;

/**
 * Card, text, divider and screen colours of the stored theme key; "system" follows night mode.
 */
public final class ThemeColors {

    private static String themeOf(Context context) {
        String key = Prefs.getThemeKey();
        if ("system".equals(key)) {
            // uiMode also holds the UI type in other bits, so the mask keeps only the night bits;
            // an undefined night mode counts as light.
            int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return night == Configuration.UI_MODE_NIGHT_YES ? "dark" : "light";
        }
        return key;
    }

    private static int pick(Context context, int light, int dark, int pandar, int black) {
        switch (themeOf(context)) {
            case "light":
                return light;
            case "pandar":
                return pandar;
            case "black":
                return black;
            // Covers "dark" and any key not named above, so an unknown theme gets the dark
            // colours.
            default:
                return dark;
        }
    }

    public static int textColor(Context context) {
        // Arguments go light, dark, pandar, black; for "system" in night mode this gives the dark
        // value 0xFFD8D8D8.
        return pick(context, 0xFF333333, 0xFFD8D8D8, 0xFF111111, 0xFFFFFFFF);
    }

    public static int backgroundColor(Context context) {
        return pick(context, 0xFFF4F4F4, 0xFF2A2A2A, 0xFFFFFFFF, 0xFF101010);
    }

    public static int lineColor(Context context) {
        return pick(context, 0xFFCCCCCC, 0xFF000000, 0xFF111111, 0xFF000000);
    }

    /** The date and AM/PM over the screen colour */
    public static int labelColor(Context context) {
        return pick(context, 0xFF333333, 0xFFD8D8D8, 0xFFD8D8D8, 0xFFD8D8D8);
    }

    public static int screenColor(Context context) {
        return pick(context, 0xFFDDDDDD, 0xFF000000, 0xFF111111, 0xFF000000);
    }
}
