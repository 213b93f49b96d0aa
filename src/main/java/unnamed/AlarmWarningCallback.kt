package unnamed

import android.view.View

/**
 * The alarm warning was read: it is not shown again, and the Save click goes on.
 */
class AlarmWarningCallback(val view: View) : () -> Unit {
    override fun invoke() {
        PrefStore.put("was_alarm_warning_shown", true)
        view.performClick()
    }
}
