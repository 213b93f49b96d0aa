package unnamed

import android.app.Activity
import android.app.TimePickerDialog
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs

/**
 * The reminder picker's choice: -2 asks for a custom interval, -3 for a time of day, any other
 * value is the seconds themselves.
 */
class ReminderPickHandler(
    val activity: Activity,
    val allowCustom: Boolean,
    val currentSeconds: Int,
    val callback: ReminderCallback
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (value) {
            -2 -> IntervalPickerDialog(activity, currentSeconds, allowCustom) { callback.onReminderPicked(it) }
            -3 -> TimePickerDialog(activity, { _, hour, minute ->
                callback.onReminderPicked(-(hour * 3600 + minute * 60))
            }, 0, 0, Prefs.is24HourFormat()).show()
            else -> callback.onReminderPicked(value as Int)
        }
    }
}
