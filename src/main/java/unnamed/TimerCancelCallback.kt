package unnamed

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.ReminderActivity

/**
 * A snooze was picked: the alarm is set again after it (a time of day counts from now) and the
 * ringing screen closes.
 */
class TimerCancelCallback(val activity: ReminderActivity) : ReminderCallback {
    override fun onReminderPicked(seconds: Int) {
        val delay = if (seconds < 0) Math.floorMod(-seconds - BuildUtils.getCurrentMinuteOfDay() * 60, 86400) else seconds
        activity.setAlarmTimer(activity.alarm!!, delay)
        activity.finishReminder()
    }
}
