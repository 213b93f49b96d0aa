/*
 * Robolectric checks of the main clock screen. Each case builds MainActivity, then either lets
 * real time pass through run or pushes chosen TimeStamps straight into the activity-scoped
 * TimeViewModel, and reads the digits back from each FlipView's last text. Hide flags are set
 * either on the activity's view model after setup or in PrefStore before the build, and view alpha
 * shows whether they reached the screen. The last case reads the Prefs defaults once an activity
 * has been set up.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.PrefStore;
import unnamed.TimeStamp;
import unnamed.TimeViewModel;

@RunWith(RobolectricTestRunner.class)
public class MainClockTest {

    /** Lets the ticker's background loop run and the main looper deliver what it posted. */
    static void run(long millis) throws InterruptedException {
        // Sleeps real time so the background ticker can advance, then idles the main looper by the
        // same 100 ms so whatever it posted is delivered. The length rounds up to whole steps: 150
        // runs t=0 and t=100, about 200 ms, while 0 or less runs no step.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static String text(MainActivity activity, int id) {
        CharSequence text = ((FlipView) activity.findViewById(id)).getLastTxt();
        return text == null ? null : text.toString();
    }

    static TimeViewModel time(MainActivity activity) {
        // The provider is keyed to the activity, so this is the instance scoped to it; the
        // assertions depend on the screen observing this same instance.
        return new ViewModelProvider(activity).get(TimeViewModel.class);
    }

    static long at(int hour, int minute) {
        // Only hour and minute change; date, seconds and milliseconds stay those of the current
        // moment.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void theClockShowsTheTimeAndTicks() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(500);
        TimeStamp stamp = time(activity).getTimeLiveData().getValue();
        assertNotNull(stamp);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(stamp.millis);
        // Calendar.HOUR runs 0 to 11, so noon and midnight give 0, which the clock shows as 12;
        // 13:05 gives 1.
        int hour = now.get(Calendar.HOUR);
        assertEquals(String.valueOf(hour == 0 ? 12 : hour), text(activity, R.id.flip_hour));
        assertEquals(String.format("%02d", now.get(Calendar.MINUTE)), text(activity, R.id.flip_minute));
        // The two second digits are joined into one string so that, after 1.5 s more, any change
        // in either digit makes the strings differ.
        String seconds = text(activity, R.id.flip_second_1) + text(activity, R.id.flip_second_2);
        run(1500);
        assertNotEquals(seconds, text(activity, R.id.flip_second_1) + text(activity, R.id.flip_second_2));
    }

    @Test
    public void hoursFollowThe24HourSetting() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting the value from the test's main thread reaches the resumed activity's observers
        // at once, so the hour is checked without idling; 13:05 in 12-hour mode shows an unpadded
        // "1".
        time(activity).getTimeLiveData().setValue(new TimeStamp(at(13, 5)));
        assertEquals("1", text(activity, R.id.flip_hour));
        assertEquals("05", text(activity, R.id.flip_minute));
        time(activity).getTimeLiveData().setValue(new TimeStamp(at(0, 7)));
        assertEquals("12", text(activity, R.id.flip_hour));
        // From here hours are two digits in 24-hour form, so 7:05 shows "07" where 12-hour mode
        // shows "1" for 13:05.
        PrefStore.put("is_24_hour", true);
        time(activity).getTimeLiveData().setValue(new TimeStamp(at(13, 5)));
        assertEquals("13", text(activity, R.id.flip_hour));
        time(activity).getTimeLiveData().setValue(new TimeStamp(at(7, 5)));
        assertEquals("07", text(activity, R.id.flip_hour));
    }

    @Test
    public void hideSettingsReachTheClock() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getViewModel().hideSecond.setValue(true);
        activity.getViewModel().hideDate.setValue(true);
        activity.getViewModel().hideLine.setValue(true);
        activity.getViewModel().hideBattery.setValue(true);
        // Two seconds of looper time let any delayed or animated alpha change finish before the
        // views are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, activity.findViewById(R.id.flip_second_1).getAlpha(), 0f);
        assertEquals(0f, activity.findViewById(R.id.flip_second_2).getAlpha(), 0f);
        assertEquals(0f, activity.findViewById(R.id.tv_date).getAlpha(), 0f);
        assertEquals(0f, activity.findViewById(R.id.battery_view).getAlpha(), 0f);
        // The divider line is read from the hour FlipView's own line view.
        assertEquals(0f, ((FlipView) activity.findViewById(R.id.flip_hour)).getLineView().getAlpha(), 0f);
        activity.getViewModel().hideSecond.setValue(false);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1f, activity.findViewById(R.id.flip_second_1).getAlpha(), 0f);
    }

    @Test
    public void storedHideSecondIsReadAtStart() {
        // Stored before the activity is built, so a hidden second can only come from the value
        // read at start-up.
        PrefStore.put("hide_second", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, activity.findViewById(R.id.flip_second_1).getAlpha(), 0f);
    }

    @Test
    public void prefsDefaults() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("dark", Prefs.getThemeKey());
        assertEquals("BebasNeue", Prefs.getFont());
        assertEquals("system", Prefs.getRotation());
        // 1 500 000 ms is a 25-minute focus and 300 000 ms a 5-minute break.
        assertEquals(1_500_000L, Prefs.getFocusDuration());
        assertEquals(300_000L, Prefs.getBreakDuration());
        assertEquals(16, Prefs.getFlipCardCornerRadius());
        assertFalse(Prefs.is24HourFormat());
        assertEquals(10, Prefs.INSTANCE.getSnoozeDelay());
    }
}
