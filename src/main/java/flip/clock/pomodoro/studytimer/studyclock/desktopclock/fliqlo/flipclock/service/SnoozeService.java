/*
 * Snoozes an alarm from an IntentService, which handles each intent on its worker thread. It looks
 * up alarm_id and, only if the alarm exists, cancels its notification, stops the player and sets a
 * new timer.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.service;

import android.app.IntentService;
import android.content.Intent;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs;

import unnamed.AlarmUtilsKt;
import unnamed.AlertPlayer;
import unnamed.AlertSettings;
import unnamed.Checks;

public final class SnoozeService extends IntentService {
    public SnoozeService() {
        super("Snooze");
    }

    @Override // android.app.IntentService
    public void onHandleIntent(Intent intent) {
        Checks.checkNotNull(intent);
        int intExtra = intent.getIntExtra("alarm_id", -1);
        AlertSettings alarm = AlarmUtilsKt.getAlarmStore(this).getAlarm(intExtra);
        if (alarm == null) {
            return;
        }
        AlarmUtilsKt.cancelNotification(this, intExtra);
        AlertPlayer.Companion.getInstance(this).stop();
        // The stored snooze delay is multiplied by 60 before it reaches setAlarmTimer, so the
        // default 10 becomes 600.
        AlarmUtilsKt.setAlarmTimer(this, alarm, Prefs.INSTANCE.getSnoozeDelay() * 60);
    }
}
