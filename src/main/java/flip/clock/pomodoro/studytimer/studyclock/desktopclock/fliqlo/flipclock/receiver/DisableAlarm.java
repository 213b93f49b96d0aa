/*
 * Callback object that HideAlarmReceiver passes to runInBackground. It carries the context and
 * alarm id it needs when invoked.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver;

import android.content.Context;

import unnamed.AlarmUtilsKt;
import unnamed.AlertSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Disables a one-time alarm once it has been dismissed.
public final class DisableAlarm extends Lambda implements Function0 {
    public final Context context;
    public final int alarmId;

    public DisableAlarm(Context context, int i) {
        super(0);
        this.context = context;
        this.alarmId = i;
    }

    @Override
    public Object invoke() {
        AlertSettings alarm = AlarmUtilsKt.getAlarmStore(this.context).getAlarm(this.alarmId);
        // A missing alarm, such as id -1 from an intent without alarm_id, leads to nothing. Only
        // an alarm with a negative days value is switched off, and the widget update is sent after
        // the store change.
        if (alarm != null && alarm.days < 0) {
            AlarmUtilsKt.getAlarmStore(this.context).updateAlarmEnabledState(alarm.id, false);
            AlarmUtilsKt.sendWidgetUpdate(this.context);
        }
        return Unit.INSTANCE;
    }
}
