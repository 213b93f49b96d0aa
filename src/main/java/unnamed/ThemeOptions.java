/*
 * Holds the five theme choices as string resource ids, plus two maps between a stored theme name
 * and its label id. Both maps pick ids from themeLabelIds by index, so the list order must stay in
 * step with the name pairs.
 */
package unnamed;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ThemeOptions {

    public static final List<Integer> themeLabelIds = Arrays.asList(
            R.string.auto_theme, R.string.light_theme, R.string.dark_theme, R.string.white_theme, R.string.black_theme
    );

    /**
     * For example, "dark" maps to themeLabelIds.get(2), the dark_theme label.
     */
    public static final Map<String, Integer> themeIdByName = MapsKt.mapOf(
            new Pair<>("system", themeLabelIds.get(0)),
            new Pair<>("light", themeLabelIds.get(1)),
            new Pair<>("dark", themeLabelIds.get(2)),
            new Pair<>("pandar", themeLabelIds.get(3)),
            new Pair<>("black", themeLabelIds.get(4)));

    /**
     * Reverse of themeIdByName; get returns null for any id outside these five.
     */
    public static final Map<Integer, String> themeNameById = MapsKt.mapOf(
            new Pair<>(themeLabelIds.get(0), "system"),
            new Pair<>(themeLabelIds.get(1), "light"),
            new Pair<>(themeLabelIds.get(2), "dark"),
            new Pair<>(themeLabelIds.get(3), "pandar"),
            new Pair<>(themeLabelIds.get(4), "black")
    );
}
