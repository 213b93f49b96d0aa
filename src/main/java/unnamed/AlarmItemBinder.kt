/*
 * Fills one alarm row from an AlertSettings. Each invoke call takes the row view and reads the
 * adapter's selection set and context plus the shared Prefs. It then writes the selection state,
 * time, day summary, optional label and switch. The switch gets a new AlarmSwitchListener bound to
 * the same alarm, adapter and row.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs
import kotlin.jvm.internal.Lambda

class AlarmItemBinder(
    private val adapter: AlarmAdapter,
    private val alarm: AlertSettings
) : Lambda<Unit>(2), Function2<View, Int, Unit> {

    override fun invoke(viewHolder: View, position: Int) {
        val selected = adapter.selectedIds.contains(alarm.id)
        viewHolder.findViewById<FrameLayout>(R.id.alarm_frame).isSelected = selected

        val timeTextView = viewHolder.findViewById<TextView>(R.id.alarm_time)
        // timeInMinutes is multiplied by 60 because formatClockText is given seconds, e.g. 450
        // minutes becomes 27000.
        timeTextView.text = adapter.context.formatClockText(alarm.timeInMinutes * 60, false, true)

        val daysTextView = viewHolder.findViewById<TextView>(R.id.alarm_days)
        // -1 and -2 map to fixed words; any other value is a bitmask, one bit per weekday, paired
        // by position with the week_days_short labels.
        val daysText = when (alarm.days) {
            -1 -> adapter.context.getString(R.string.today)
            -2 -> adapter.context.getString(R.string.tomorrow)
            else -> {
                val weekValues = arrayListOf(1, 2, 4, 8, 16, 32, 64)
                val weekLabels = adapter.context.resources.getStringArray(R.array.week_days_short).toMutableList()
                // Both lists are rotated together, so each bit stays paired with its label and
                // the listing starts on Sunday.
                if (Prefs.INSTANCE.isSundayFirst) {
                    java.util.Collections.rotate(weekValues, 1)
                    java.util.Collections.rotate(weekLabels, 1)
                }

                // With days = 5 (bits 1 and 4) and no rotation, the loop appends the first and
                // third labels, giving "A, C, "; a mask of 0 leaves the text empty.
                var result = ""
                weekValues.forEachIndexed { index, value ->
                    if ((value and alarm.days) != 0) {
                        result += weekLabels[index] + ", "
                    }
                }
                // trim removes the trailing space and trimEnd the comma left by the last ", ", so
                // "A, C, " becomes "A, C".
                result.trim().trimEnd(',')
            }
        }
        daysTextView.text = daysText

        val descriptionTextView = viewHolder.findViewById<TextView>(R.id.alarm_label)
        descriptionTextView.text = alarm.label
        ViewVisibility.setVisible(descriptionTextView, alarm.label.isNotEmpty())

        val alarmSwitch = viewHolder.findViewById<SwitchCompat>(R.id.alarm_switch)
        alarmSwitch.isChecked = alarm.isEnabled
        alarmSwitch.setOnClickListener(AlarmSwitchListener(alarm, adapter, viewHolder))

        val layoutParams = alarmSwitch.layoutParams as RelativeLayout.LayoutParams
        // The switch's bottom aligns with the label while it shows and with the days line
        // otherwise; the label is hidden whenever alarm.label is empty.
        val anchorView = if (descriptionTextView.visibility == View.VISIBLE) {
            viewHolder.findViewById<TextView>(R.id.alarm_label)
        } else {
            viewHolder.findViewById<TextView>(R.id.alarm_days)
        }
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, anchorView.id)
    }
}
