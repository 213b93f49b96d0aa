/*
 * Handles the scheduled broadcast for one alarm. It looks the alarm up by its id extra and posts a
 * high-priority notification. Its full-screen and content intent open ReminderActivity, and its
 * two actions reach SnoozeService and HideAlarmReceiver. It then starts the sound, reschedules a
 * repeating alarm and refreshes the widgets. The alarm id is both the notification id and the
 * request code of all three PendingIntents.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.ReminderActivity
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.service.SnoozeService
import unnamed.AlertPlayer
import unnamed.AndroidUtils.withImmutableFlag
import unnamed.formatClockText
import unnamed.getAlarmStore
import unnamed.scheduleAlarm
import unnamed.sendWidgetUpdate

/**
 * An alarm's time has come: the notification with its ringing screen, Snooze and Dismiss, the
 * sound, and the next run of a repeating alarm.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra("alarm_id", -1)
        // An alarm deleted after it was scheduled is no longer found, and the broadcast is then
        // ignored.
        val alarm = context.getAlarmStore().getAlarm(id) ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26 on; creating the same channel id again does not add a second
        // channel, so this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel("alarm", context.getString(R.string.alarm), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val flags = withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        val screen = PendingIntent.getActivity(
            context, id, Intent(context, ReminderActivity::class.java).putExtra("alarm_id", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags
        )
        val snooze = PendingIntent.getService(context, id, Intent(context, SnoozeService::class.java).putExtra("alarm_id", id), flags)
        val dismiss = PendingIntent.getBroadcast(context, id, Intent(context, HideAlarmReceiver::class.java).putExtra("alarm_id", id), flags)
        val notification = NotificationCompat.Builder(context, "alarm")
            .setSmallIcon(R.drawable.ic_alarm)
            .setContentTitle(alarm.label.ifEmpty { context.getString(R.string.alarm) })
            .setContentText(context.formatClockText(alarm.timeInMinutes * 60, false, false))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setFullScreenIntent(screen, true)
            .setContentIntent(screen)
            .addAction(0, context.getString(R.string.snooze), snooze)
            .addAction(0, context.getString(R.string.dismiss), dismiss)
            .build()
        // Using the alarm id replaces an earlier notification of the same alarm, and lets
        // cancelNotification(id) remove it later.
        manager.notify(id, notification)
        AlertPlayer.getInstance(context).play(alarm)
        // A positive days value is a weekday bit mask, so the next matching day is set; the -1 and
        // -2 one-off forms are not rescheduled here.
        if (alarm.days > 0) context.scheduleAlarm(alarm, false)
        context.sendWidgetUpdate()
    }
}
