/*
 * Robolectric checks of alarm ringing. Before each case the process-wide AlertPlayer singleton is
 * cleared, and an enabled alarm is inserted into the alarm store. Each case rings that alarm by
 * calling AlarmReceiver.onReceive directly with its alarm_id extra. It then checks the
 * notification, vibration and alarm-stream volume, or the snooze time registered with
 * AlarmManager. Dismiss and snooze are driven by a simulated drag on ReminderActivity, or through
 * SnoozeService and HideAlarmReceiver. Turning the alarm off after a dismiss is confirmed only
 * after waitForBackground, and the last case checks that IntervalPickerDialog reads its value in
 * hours.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver.AlarmReceiver;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver.HideAlarmReceiver;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.service.SnoozeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AlarmUtilsKt;
import unnamed.AlertPlayer;
import unnamed.AlertSettings;
import unnamed.IntervalPickerDialog;

@RunWith(RobolectricTestRunner.class)
public class RingingTest {
    final Context context = RuntimeEnvironment.getApplication();
    AlertSettings alarm;

    @Before
    public void oneTimeAlarm() throws Exception {
        // The player is a process-wide singleton: each test starts with a new one for its application
        java.lang.reflect.Field player = AlertPlayer.class.getDeclaredField("instance");
        player.setAccessible(true);
        player.set(null, null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        alarm = new AlertSettings(0, 7 * 60, -1, true, true, "Alarm", "content://alarm", "Wake up", true, false);
        // The store returns the new row id, which is written back so that withId and the
        // notification lookup use the stored alarm's id.
        alarm.id = AlarmUtilsKt.getAlarmStore(context).insertAlarm(alarm, AlarmUtilsKt.getAlarmStore(context).database);
    }

    Intent withId() {
        return new Intent().putExtra("alarm_id", alarm.id);
    }

    boolean vibrating() {
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    long snoozeMinutes() {
        long at = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock().getTriggerTime();
        // Rounds the gap to the next alarm clock to whole minutes: a trigger 599 000 ms ahead is
        // 9.98 and gives 10.
        return Math.round((at - System.currentTimeMillis()) / 60000.0);
    }

    static void waitForBackground() throws InterruptedException {
        // The sleep gives background work time to finish, and idling then runs anything it posted
        // to the main thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    ReminderActivity ringAndOpen() {
        new AlarmReceiver().onReceive(context, withId());
        // visible() attaches the activity's window, so the drag handle is on screen to receive the
        // touches dispatched to it.
        return Robolectric.buildActivity(ReminderActivity.class, withId()).setup().visible().get();
    }

    static void drag(ReminderActivity activity, float toX) {
        android.view.View handle = activity.findViewById(R.id.reminder_draggable);
        long now = SystemClock.uptimeMillis();
        // Down just right of the handle's left edge, a move to toX 50 ms later, then up 100 ms
        // after down. The ±10000 targets lie past any screen edge, so the drag runs fully right or
        // fully left.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, handle.getX() + 5, 10, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, 10, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void theAlarmRingsWithItsNotificationAndScreen() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Set before ringing so the later checks can tell the raised level (max − 1) from the
        // user's level of 2 that must come back.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
        new AlarmReceiver().onReceive(context, withId());
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(alarm.id);
        assertNotNull(notification);
        assertEquals(2, notification.actions.length);
        assertEquals(ReminderActivity.class.getName(),
                shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(vibrating());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM) - 1, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        // Another alarm while this one rings keeps the user's volume to restore
        AlertPlayer.Companion.getInstance(context).play(new AlertSettings(alarm.id + 1, 8 * 60, -1, true, true, "Alarm", "content://alarm", "", true, false));

        AlertPlayer.Companion.getInstance(context).stop();
        assertFalse(vibrating());
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        // The same alarm rings again, as after a snooze
        new AlarmReceiver().onReceive(context, withId());
        assertTrue(vibrating());
    }

    @Test
    public void draggingRightDismissesAndTurnsOffAOneTimeAlarm() throws Exception {
        ReminderActivity activity = ringAndOpen();
        drag(activity, 10000);
        assertTrue(activity.isFinishing());
        assertFalse(vibrating());
        // Turning the one-time alarm off happens off the main thread, so the store is read only
        // after waiting.
        waitForBackground();
        assertFalse(AlarmUtilsKt.getAlarmStore(context).getAlarm(alarm.id).isEnabled);
    }

    @Test
    public void draggingLeftSnoozes() {
        ReminderActivity activity = ringAndOpen();
        drag(activity, -10000);
        assertTrue(activity.isFinishing());
        assertFalse(vibrating());
        // The snooze lands 10 minutes ahead, the same number as the default snooze delay checked
        // in MainClockTest.
        assertEquals(10, snoozeMinutes());
    }

    @Test
    public void theNotificationDismissesAndSnoozes() throws Exception {
        new AlarmReceiver().onReceive(context, withId());
        // onHandleIntent is called directly on a created service, so the snooze runs on the test
        // thread before the check.
        Robolectric.buildService(SnoozeService.class).create().get().onHandleIntent(withId());
        assertEquals(10, snoozeMinutes());
        assertFalse(vibrating());

        new AlarmReceiver().onReceive(context, withId());
        new HideAlarmReceiver().onReceive(context, withId());
        assertFalse(vibrating());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // After the hide receiver, no notification remains posted.
        assertEquals(0, shadowOf(manager).size());
        waitForBackground();
        assertFalse(AlarmUtilsKt.getAlarmStore(context).getAlarm(alarm.id).isEnabled);
    }

    @Test
    public void theCustomIntervalIsReadInItsUnit() {
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class, withId()).setup().get();
        int[] picked = {-1};
        // 7200 seconds appears in the field as "2", so the value is shown in hours; entering "3"
        // must come back as 3 × 3600 = 10 800 seconds.
        new IntervalPickerDialog(activity, 7200, true, seconds -> { picked[0] = seconds; return kotlin.Unit.INSTANCE; });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("2", ((EditText) dialog.findViewById(R.id.dialog_custom_interval_value)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialog_custom_interval_value)).setText("3");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's callback deliver its value to picked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3 * 3600, picked[0]);
        // OK on the empty field of the default interval picks 0
        new IntervalPickerDialog(activity, 0, true, seconds -> { picked[0] = seconds; return kotlin.Unit.INSTANCE; });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, picked[0]);
    }
}
