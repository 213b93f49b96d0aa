/*
 * Robolectric tests drive the timer screens through their buttons and read the three flip cards as
 * an HH:MM:SS string. click() fires a view's handler and then drains the main looper, while the
 * tests pass run, imported from MainClockTest, a span in ms and expect the cards to move by that
 * much. The state LiveData holds plain integers, and the tests pin down the transitions expected
 * between 1, 2 and 3.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.MainClockTest.run;

import android.app.Activity;
import android.os.Looper;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.StopwatchFragment;
import unnamed.TimeFormat;
import unnamed.TimerFragment;
import unnamed.TimerViewModel;

@RunWith(RobolectricTestRunner.class)
public class TimerScreensTest {

    static String cards(Activity activity) {
        return ((FlipView) activity.findViewById(R.id.timer_hour)).getLastTxt() + ":"
                + ((FlipView) activity.findViewById(R.id.timer_minute)).getLastTxt() + ":"
                + ((FlipView) activity.findViewById(R.id.timer_second)).getLastTxt();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() runs only tasks already due, without moving the clock, so work the click posted
        // lands before the next assertion.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countUpStartsPausesAndResets() throws Exception {
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        TimerFragment fragment = (TimerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        click(activity, R.id.start_timer);
        assertEquals(2, (int) fragment.getTimerViewModel().state.getValue());
        run(3050);
        String counted = cards(activity);
        // After 3,050 ms of running, the cards may show 3, 4 or 5 s depending on where the ticks
        // fall, so the pattern accepts all three.
        assertTrue(counted, counted.matches("00:00:0[345]"));
        click(activity, R.id.start_timer);
        assertEquals(1, (int) fragment.getTimerViewModel().state.getValue());
        run(2000);
        // A paused timer must not move during 2 s more.
        assertEquals(counted, cards(activity));
        click(activity, R.id.reset_timer);
        assertEquals("00:00:00", cards(activity));
    }

    @Test
    public void countdownEndsAtZeroWithOneSound() throws Exception {
        // Every data source reports a length of 60,000 ms and no preparation delay, so the end
        // sound can be prepared and started in the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        CountdownTimerActivity activity = Robolectric.buildActivity(CountdownTimerActivity.class).setup().get();
        StopwatchFragment fragment = (StopwatchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        activity.getViewModel().countdownDuration.setValue(5_000L);
        assertEquals("00:00:05", cards(activity));
        click(activity, R.id.start_timer);
        run(2050);
        // At 2,050 ms into a 5 s countdown, 2.95 s are left, which shows as 02 or 03 depending on
        // rounding.
        assertTrue(cards(activity), cards(activity).matches("00:00:0[23]"));
        // After 6,050 ms in total the countdown is past its end: the cards are expected to stop at
        // zero, the end player to be started and the state to be back at 1.
        run(4000);
        assertEquals("00:00:00", cards(activity));
        assertEquals(ShadowMediaPlayer.State.STARTED, Shadows.shadowOf(fragment.getEndPlayer()).getState());
        assertEquals(1, (int) fragment.getTimerViewModel().state.getValue());
    }

    @Test
    public void resumeMovesTheStampOnByThePause() {
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        TimerViewModel viewModel = ((TimerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).getTimerViewModel();
        long now = System.currentTimeMillis();
        viewModel.startTime = now - 5_000;
        viewModel.stamp.setValue(new unnamed.TimeStamp(2_000));
        viewModel.state.setValue(3);
        // startTime is 5,000 ms ago and the stamp holds 2,000 ms. Setting state 3 is expected to
        // add the 5,000, giving 7,000 within 100 ms, and to leave state 2.
        assertEquals(7_000, viewModel.stamp.getValue().millis, 100);
        assertEquals(2, (int) viewModel.state.getValue());
    }

    @Test
    public void stateTransitionsOfTheStartButton() {
        TimerViewModel viewModel = new TimerViewModel();
        viewModel.toggle();
        assertEquals(2, (int) viewModel.state.getValue());
        viewModel.toggle();
        assertEquals(1, (int) viewModel.state.getValue());
        viewModel.toggle();
        assertEquals(3, (int) viewModel.state.getValue());
    }

    @Test
    public void hoursMinutesSecondsPastAnHour() {
        // 3,665,000 ms is 1 h 1 min 5 s. 90,000,000 ms is 25 h, so hours do not wrap at 24. A
        // negative span shows as zero.
        assertEquals("01:01:05", String.join(":", TimeFormat.splitHms(3_665_000)));
        assertEquals("25:00:00", String.join(":", TimeFormat.splitHms(90_000_000)));
        assertEquals("00:00:00", String.join(":", TimeFormat.splitHms(-500)));
    }
}
