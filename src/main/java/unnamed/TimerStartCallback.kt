package unnamed

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.ReminderActivity

/**
 * The snooze picker was cancelled: the alarm rings again and can be dragged again.
 */
class TimerStartCallback(val activity: ReminderActivity) : () -> Unit {
    override fun invoke() {
        activity.actionDone = false
        activity.alarm?.let { AlertPlayer.getInstance(activity).play(it) }
    }
}
