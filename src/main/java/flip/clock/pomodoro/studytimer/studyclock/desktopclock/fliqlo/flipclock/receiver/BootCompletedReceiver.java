/*
 * Reschedules alarms when a broadcast arrives. onReceive passes the context to
 * rescheduleEnabledAlarms and never reads the intent's action or extras, so any broadcast
 * delivered to it has the same effect.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AlarmUtilsKt;
import unnamed.Checks;

public final class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(intent, "intent");
        AlarmUtilsKt.rescheduleEnabledAlarms(context);
    }
}
