/*
 * Holds the four rotation choices as string resource ids in display order, plus a map from each id
 * to its rotation name.
 */
package unnamed;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The screen rotation choices: each label with the name that CallbackAdapter applies.
 */
public final class RotationOptions {

    public static final List<Integer> labelIds = Arrays.asList(
            R.string.rotation_system, R.string.rotation_sensor, R.string.rotation_portrait, R.string.rotation_landscape
    );

    /**
     * Keys are taken from labelIds by index, so reordering that list reassigns the names; mapOf
     * keeps this insertion order when iterated.
     */
    public static final Map<Integer, String> nameById = MapsKt.mapOf(
            new Pair<>(labelIds.get(0), "system"),
            new Pair<>(labelIds.get(1), "sensor"),
            new Pair<>(labelIds.get(2), "portrait"),
            new Pair<>(labelIds.get(3), "landscape")
    );
}
