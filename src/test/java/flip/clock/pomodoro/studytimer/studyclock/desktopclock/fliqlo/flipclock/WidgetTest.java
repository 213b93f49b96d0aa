/*
 * Widget tests build dark and light widgets through Robolectric's AppWidgetManager shadow and read
 * the views it inflated for each id. They check that the shown time matches formatClockText for
 * the current minute and that a widget update follows the hide_date key. They also check that the
 * minute receiver arms an alarm on a minute boundary and that the 24-hour key changes the clock
 * text. Values written to PrefStore are not undone in this class.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver.DateTimeWidgetUpdateReceiver;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.widget.ClockAppWidgetProviderDark;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.widget.ClockAppWidgetProviderLight;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AlarmUtilsKt;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Seconds of the day are built from hour and minute only, so the seconds are dropped: at
     * 13:05:40 this gives 47,100.
     */
    String now() {
        Calendar calendar = Calendar.getInstance();
        int seconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60;
        return AlarmUtilsKt.formatClockText(context, seconds, false, true).toString();
    }

    @Test
    public void widgetsShowTheTimeAndFollowTheSettings() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Each call inflates the layout, calls the provider's onUpdate for the new id and returns
        // that id.
        int dark = widgets.createWidget(ClockAppWidgetProviderDark.class, R.layout.layout_desktop_widget_dark);
        int light = widgets.createWidget(ClockAppWidgetProviderLight.class, R.layout.layout_desktop_widget_light);
        assertEquals(now(), ((TextView) widgets.getViewFor(dark).findViewById(R.id.widget_time)).getText().toString());
        assertEquals(now(), ((TextView) widgets.getViewFor(light).findViewById(R.id.widget_time)).getText().toString());
        assertEquals(View.VISIBLE, widgets.getViewFor(dark).findViewById(R.id.widget_date).getVisibility());

        PrefStore.put("hide_date", true);
        AlarmUtilsKt.sendWidgetUpdate(context);
        // Broadcasts are delivered through the paused main looper, so idling it lets the update
        // reach both providers before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, widgets.getViewFor(dark).findViewById(R.id.widget_date).getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(light).findViewById(R.id.widget_date).getVisibility());
    }

    @Test
    public void theMinuteReceiverArmsTheStartOfTheNextMinute() {
        shadowOf(AppWidgetManager.getInstance(context)).createWidget(ClockAppWidgetProviderDark.class, R.layout.layout_desktop_widget_dark);
        long before = System.currentTimeMillis();
        new DateTimeWidgetUpdateReceiver().onReceive(context, new Intent());
        long at = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().triggerAtTime;
        assertEquals(0, at % 60000);
        // The expected trigger is the next whole minute after before: at 125,000 ms, 125,000 /
        // 60,000 = 2, so the trigger is 3 × 60,000 = 180,000.
        assertEquals((before / 60000 + 1) * 60000, at);
    }

    @Test
    public void clockTextFollowsThe24HourSetting() {
        // 13 × 3600 + 5 × 60 = 47,100 s gives the 12-hour form, and midnight shows as 12.
        assertEquals("1:05 p.m.", AlarmUtilsKt.formatClockText(context, 13 * 3600 + 5 * 60, false, true).toString());
        assertEquals("12:00 a.m.", AlarmUtilsKt.formatClockText(context, 0, false, false).toString());
        // With the 24-hour key set, the call whose third argument is true expects seconds (47,109
        // s gives 13:05:09), and midnight gives a two-digit 00.
        PrefStore.put("is_24_hour", true);
        assertEquals("13:05:09", AlarmUtilsKt.formatClockText(context, 13 * 3600 + 5 * 60 + 9, true, false).toString());
        assertEquals("00:00", AlarmUtilsKt.formatClockText(context, 0, false, false).toString());
    }
}
