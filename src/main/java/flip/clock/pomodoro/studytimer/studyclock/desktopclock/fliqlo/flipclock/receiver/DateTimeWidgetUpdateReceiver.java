/*
 * Refreshes widgets on each broadcast it receives by calling sendWidgetUpdate and then
 * scheduleWidgetUpdate. The intent is only null-checked, so its action and extras make no
 * difference.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AlarmUtilsKt;
import unnamed.Checks;

public final class DateTimeWidgetUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(intent, "intent");
        AlarmUtilsKt.sendWidgetUpdate(context);
        AlarmUtilsKt.scheduleWidgetUpdate(context);
    }
}
