/*
 * Robolectric checks of the Pomodoro screen, where TomatoFragment sits in PomodoroActivity's
 * fragment container. Durations are seeded in PrefStore before the build or set on the activity's
 * view model after it. The start button is pressed through TimerScreensTest.click, and time passes
 * through MainClockTest.run. The remaining time is read from the minute and second FlipViews, and
 * the fragment's chime, stop icon and view-model state show each phase change.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.MainClockTest.run;
import static flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.TimerScreensTest.click;

import android.view.KeyEvent;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.PrefStore;
import unnamed.TomatoFragment;

@RunWith(RobolectricTestRunner.class)
public class PomodoroTest {

    @Test
    public void focusCountsDownThenBreakThenSkipBackToFocus() throws Exception {
        // Gives every data source a 60 000 ms media info, so the shadow MediaPlayer accepts the
        // chime and can reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // A 3 000 ms focus ends within the few seconds this case runs.
        PrefStore.put("focus_duration", 3_000L);
        PomodoroActivity activity = Robolectric.buildActivity(PomodoroActivity.class).setup().get();
        TomatoFragment fragment = (TomatoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        click(activity, R.id.start_tomato);
        run(1500);
        assertEquals("00", ((FlipView) activity.findViewById(R.id.tomato_minute)).getLastTxt());
        String left = ((FlipView) activity.findViewById(R.id.tomato_second)).getLastTxt().toString();
        // After about 1.5 s of the 3 s focus, timing can leave either 1 or 2 seconds, so both are
        // accepted.
        assertTrue(left, left.matches("0[12]"));
        // Another 3 s, about 4.5 s in all, runs past the end of the focus, so the chime has
        // started and the state reads 0 again.
        run(3000);
        assertEquals(ShadowMediaPlayer.State.STARTED, Shadows.shadowOf(fragment.getStartChime()).getState());
        assertFalse(fragment.getShowStopIcon());
        assertEquals(0, (int) fragment.getTomatoViewModel().getState().getValue());
        // The first press moves the state to 1; the second returns it to 0 and brings back the
        // stop icon.
        click(activity, R.id.start_tomato);
        assertEquals(1, (int) fragment.getTomatoViewModel().getState().getValue());
        click(activity, R.id.start_tomato);
        assertTrue(fragment.getShowStopIcon());
        assertEquals(0, (int) fragment.getTomatoViewModel().getState().getValue());
    }

    @Test
    public void settingsMinutesBecomeSecondsAndCloseLeaves() throws Exception {
        PrefStore.put("break_duration", 120_000L);
        PomodoroActivity activity = Robolectric.buildActivity(PomodoroActivity.class).setup().get();
        // Set after the build, 90 000 ms is 1 min 30 s, shown as "01" and "30". run(500) stays
        // under one second, so the display still shows the full length.
        activity.getViewModel().focusDuration.setValue(90_000L);
        click(activity, R.id.start_tomato);
        run(500);
        assertEquals("01", ((FlipView) activity.findViewById(R.id.tomato_minute)).getLastTxt());
        assertEquals("30", ((FlipView) activity.findViewById(R.id.tomato_second)).getLastTxt());
        // Back is consumed, returning true, and finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(activity.isFinishing());
    }
}
