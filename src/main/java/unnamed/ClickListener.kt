/*
 * Handles clicks on two alarm screens, with the behavior fixed by which public constructor built
 * the listener. One variant flips the silent-mode switch of the alarm being edited and copies the
 * switch's state into that alarm. The other creates an enabled alarm that repeats only on
 * tomorrow's weekday and opens an edit dialog for it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import java.util.Calendar

/**
 * mode is 0 or 1, as set by the public constructors, and onClick casts target and owner back to
 * the types that constructor took.
 */
class ClickListener private constructor(val mode: Int, val target: Any, val owner: Any) : View.OnClickListener{
    constructor(view: View, dialog: EditAlarmDialog) : this(0, view, dialog) {

    }
    constructor(container: ViewGroup, fragment: AlarmListFragment) : this(1, container, fragment) {

    }
    override fun onClick(v: View?) {
        when (this.mode) {
            0 -> {
                val root = target as View
                val dialog = owner as EditAlarmDialog
                root.findViewById<SwitchCompat>(R.id.edit_alarm_in_silent_mode).toggle()
                // The state is read after the toggle, so the alarm stores the switch's new value;
                // the clicked view v is not used.
                dialog.alarm.inSilentMode = root.findViewById<SwitchCompat>(R.id.edit_alarm_in_silent_mode).isChecked
            }
            1 -> {
                val container = target as ViewGroup
                val fragment = owner as AlarmListFragment
                val newAlarm = container.context.createAlarm(480, 0).apply {
                    isEnabled = true
                    // bit for tomorrow's weekday
                    var dayIndex = Calendar.getInstance().apply {
                        add(Calendar.DAY_OF_WEEK, 1)
                    }.get(Calendar.DAY_OF_WEEK)
                    // Calendar counts Sunday=1 through Saturday=7, and this maps Monday to 0 and
                    // Sunday to 6. Example: tomorrow Wednesday (4) gives 2, so days is 4.
                    dayIndex = (dayIndex + 5) % 7
                    // 2^dayIndex sets a single bit, the same as 1 shl dayIndex. If today is
                    // Saturday, tomorrow is Sunday (1), which gives index 6 and days 64.
                    days = Math.pow(2.0, dayIndex.toDouble()).toInt()
                }

                EditAlarmDialog(
                    fragment.activity as AppCompatActivity,
                    newAlarm,
                    AlarmSavedCallback(newAlarm, fragment)
                )
            }
        }

    }

}
