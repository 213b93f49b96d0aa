/*
 * Dismisses a ringing alarm: it reads alarm_id (-1 if missing), cancels that notification and
 * stops the shared AlertPlayer right away. It then hands DisableAlarm to runInBackground to switch
 * off a one-time alarm in the store.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AlarmUtilsKt;
import unnamed.AlertPlayer;
import unnamed.BuildUtils;
import unnamed.Checks;

public final class HideAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(intent, "intent");
        int intExtra = intent.getIntExtra("alarm_id", -1);
        AlarmUtilsKt.cancelNotification(context, intExtra);
        AlertPlayer.Companion.getInstance(context).stop();
        BuildUtils.runInBackground(new DisableAlarm(context, intExtra));
    }
}
