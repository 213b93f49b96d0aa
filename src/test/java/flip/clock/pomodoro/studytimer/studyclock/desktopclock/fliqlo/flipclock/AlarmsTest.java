/*
 * Robolectric tests that drive the alarm screen through its real dialogs and list, then check the
 * alarm store and the AlarmManager's next alarm clock. Helpers build alarms, set a time through
 * the edit dialog's TimePickerDialog, lay out the list so its rows exist, and run queued
 * main-looper work. The tests also cover rescheduling on boot, the next trigger time, the day text
 * and the sort setting.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver.BootCompletedReceiver;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlarmAdapter;
import unnamed.AlarmUtilsKt;
import unnamed.AlertSettings;
import unnamed.BuildUtils;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void warningRead() {
        PrefStore.put("was_alarm_warning_shown", true);
    }

    static void idle() {
        // Runs the work queued on the main looper, such as what a button click posted, before the
        // test checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    AlarmManager.AlarmClockInfo next() {
        // Null when no alarm clock is set, so it shows whether saving or enabling actually
        // scheduled anything.
        return ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock();
    }

    static AlertSettings alarm(int minutes, int days) {
        // Only the minute of the day and the days value vary; every other constructor argument is
        // the same for all test alarms.
        return new AlertSettings(0, minutes, days, true, false, "Alarm", "", "", true, false);
    }

    /** Sets the edit dialog's time through its time picker, then saves or cancels. */
    static void setTimeAndClose(int hour, int minute, int button) {
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.edit_alarm_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // The edit dialog's save or cancel button is pressed only after the picker has passed its
        // time back.
        edit.getButton(button).performClick();
        idle();
    }

    static RecyclerView list(AlarmActivity activity) {
        RecyclerView list = activity.findViewById(R.id.alarms_list);
        // A RecyclerView creates row views only when laid out, so the list is measured and given
        // 480 by 2000 pixels before its rows are read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void addEditSwitchAndDeleteAnAlarm() {
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        activity.findViewById(R.id.alarm_fab).performClick();
        setTimeAndClose(6, 45, AlertDialog.BUTTON_POSITIVE);
        ArrayList<AlertSettings> stored = AlarmUtilsKt.getAlarmStore(context).getAlarms();
        assertEquals(1, stored.size());
        // 6:45 is stored as minutes of the day, 6 * 60 + 45 = 405.
        assertEquals(6 * 60 + 45, stored.get(0).timeInMinutes);
        assertNotNull(next());
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        Spanned time = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.alarm_time)).getText();
        assertEquals("6:45 a.m.", time.toString());
        // Only the day text is drawn small
        assertEquals("6:45", time.subSequence(0, time.getSpanStart(time.getSpans(0, time.length(), RelativeSizeSpan.class)[0])).toString());

        list.getChildAt(0).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        LinearLayout days = edit.findViewById(R.id.edit_alarm_days_holder);
        // Checks only the first and third day boxes, which the asserts below read as Monday and
        // Wednesday.
        for (int day = 0; day < 7; day++) {
            ((CheckBox) days.getChildAt(day)).setChecked(day == 0 || day == 2);
        }
        setTimeAndClose(7, 30, AlertDialog.BUTTON_POSITIVE);
        AlertSettings edited = AlarmUtilsKt.getAlarmStore(context).getAlarms().get(0);
        assertEquals(7 * 60 + 30, edited.timeInMinutes);
        // The two boxes set bits 0 and 2, so days is 1 + 4 = 5.
        assertEquals(5, edited.days);
        assertEquals("Mon, Wed", ((TextView) list(activity).getChildAt(0).findViewById(R.id.alarm_days)).getText().toString());

        // Cancel leaves the alarm as stored: a reopened dialog shows the stored time
        list(activity).getChildAt(0).performClick();
        setTimeAndClose(22, 15, AlertDialog.BUTTON_NEGATIVE);
        list(activity).getChildAt(0).performClick();
        assertEquals("7:30 a.m.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_alarm_time)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Tapping the switch disables the stored alarm and also clears its alarm clock, so next()
        // becomes null.
        list(activity).getChildAt(0).findViewById(R.id.alarm_switch).performClick();
        assertFalse(AlarmUtilsKt.getAlarmStore(context).getAlarm(edited.id).isEnabled);
        assertNull(next());

        list = list(activity);
        // A long click starts the selection action mode, and delete is then sent straight to the
        // adapter's selection callback with a fake menu item.
        list.getChildAt(0).performLongClick();
        AlarmAdapter adapter = (AlarmAdapter) list.getAdapter();
        adapter.getSelectionCallback().onActionItemClicked(adapter.getActionMode(), new RoboMenuItem(R.id.cab_delete));
        assertEquals(0, AlarmUtilsKt.getAlarmStore(context).getAlarms().size());
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void bootReschedulesEnabledAlarms() {
        // Days 127 sets all seven day bits.
        AlertSettings alarm = alarm(8 * 60, 127);
        alarm.id = AlarmUtilsKt.getAlarmStore(context).insertAlarm(alarm, AlarmUtilsKt.getAlarmStore(context).database);
        // Inserting into the store alone schedules nothing; only the boot receiver sets the alarm
        // clock.
        assertNull(next());
        new BootCompletedReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(next());
    }

    @Test
    public void theNextTriggerFollowsTodayTomorrowAndWeekdays() {
        int now = BuildUtils.getCurrentMinuteOfDay();
        long start = System.currentTimeMillis();
        AlertSettings later = alarm(now + 10, -1);
        AlarmUtilsKt.scheduleAlarm(context, later, false);
        long minutes = (next().getTriggerTime() - start) / 60000;
        // The minute of the day drops the current seconds, so an alarm 10 minutes later fires 9 or
        // 10 whole minutes after start.
        assertTrue(String.valueOf(minutes), minutes == 9 || minutes == 10);

        // With days -2 the same time lands a day later, 1449 or 1450 minutes away.
        AlarmUtilsKt.scheduleAlarm(context, alarm(now + 10, -2), false);
        minutes = (next().getTriggerTime() - start) / 60000;
        assertTrue(String.valueOf(minutes), minutes == 24 * 60 + 9 || minutes == 24 * 60 + 10);

        // Today's weekday only, at a time already passed: next week
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // today maps Calendar's Sunday = 1 … Saturday = 7 to Monday = 0 … Sunday = 6, e.g. Monday
        // gives (2 + 5) % 7 = 0, the bit read as Mon above; now - 1 has already passed today.
        AlarmUtilsKt.scheduleAlarm(context, alarm(Math.max(0, now - 1), 1 << today), false);
        minutes = (next().getTriggerTime() - start) / 60000;
        assertTrue(String.valueOf(minutes), minutes > 6 * 24 * 60 && minutes <= 7 * 24 * 60);
    }

    @Test
    public void daysTextStartsOnSundayWhenAskedAndSortingFollowsTheSetting() {
        PrefStore.put("sunday_first", true);
        // 1 | 64 sets bit 0 (Monday) and bit 6 (Sunday in the same numbering), so with
        // sunday_first the text reads "Sun, Mon".
        AlertSettings early = alarm(5 * 60, 1 | 64);
        AlertSettings late = alarm(9 * 60, -1);
        AlarmUtilsKt.getAlarmStore(context).insertAlarm(late, AlarmUtilsKt.getAlarmStore(context).database);
        // The later alarm goes in first, so the 5:00 row coming first shows that sorting, not
        // insertion, sets the order.
        AlarmUtilsKt.getAlarmStore(context).insertAlarm(early, AlarmUtilsKt.getAlarmStore(context).database);
        PrefStore.put("alarms_sort_by", 1);
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals("5:00 a.m.", ((TextView) list.getChildAt(0).findViewById(R.id.alarm_time)).getText().toString());
        assertEquals("Sun, Mon", ((TextView) list.getChildAt(0).findViewById(R.id.alarm_days)).getText().toString());
    }
}
