/*
 * Edits the passed AlertSettings in place: the time, vibrate and day listeners write into alarm as
 * the user changes them. The label field and the silent switch are only filled in from the alarm
 * here. Constructing the object inflates the layout, builds the dialog and shows it. Save goes
 * through AlarmClickHandler, which stores the alarm and closes the dialog.
 */
package unnamed

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R

/**
 * Adds or edits an alarm: time, label, weekdays, vibrate and ring in silent mode; Save stores it.
 */
class EditAlarmDialog(
    @JvmField val activity: AppCompatActivity,
    @JvmField val alarm: AlertSettings,
    @JvmField val callback: AlarmSavedCallback
) {
    @JvmField
    val layout: View = activity.layoutInflater.inflate(R.layout.dialog_edit_alarm, null)

    @JvmField
    val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
        alarm.timeInMinutes = hour * 60 + minute
        showTime()
    }

    init {
        showTime()
        val timeView = layout.findViewById<TextView>(R.id.edit_alarm_time)
        timeView.setOnClickListener(AlarmClickHandler(timeView, this))
        layout.findViewById<EditText>(R.id.edit_alarm_label).setText(alarm.label)
        val silent = layout.findViewById<SwitchCompat>(R.id.edit_alarm_in_silent_mode)
        silent.isChecked = alarm.inSilentMode
        // The switch ignores direct taps; the holder row's ClickListener handles them, so the
        // whole row acts as the toggle.
        silent.isClickable = false
        layout.findViewById<View>(R.id.edit_alarm_in_silent_mode_holder).setOnClickListener(ClickListener(layout, this))
        val vibrate = layout.findViewById<SwitchCompat>(R.id.edit_alarm_vibrate)
        vibrate.isChecked = alarm.vibrate
        vibrate.setOnCheckedChangeListener { _, checked -> alarm.vibrate = checked }
        // One box a weekday, Monday first, each with its bit of the days mask
        val dayLabels = activity.resources.getStringArray(R.array.week_days_short)
        val daysHolder = layout.findViewById<LinearLayout>(R.id.edit_alarm_days_holder)
        for (day in 0..6) {
            val box = CheckBox(activity)
            box.text = dayLabels[day]
            // A negative days value (today or tomorrow) checks no box. Days 5 (binary 101) checks
            // Monday and Wednesday.
            box.isChecked = alarm.days > 0 && alarm.days and (1 shl day) != 0
            box.setOnCheckedChangeListener { _, checked ->
                val mask = if (alarm.days > 0) alarm.days else 0
                alarm.days = if (checked) mask or (1 shl day) else mask and (1 shl day).inv()
            }
            daysHolder.addView(box)
        }
        val dialog = AlertDialog.Builder(activity)
            .setView(layout)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // getButton returns null until the dialog is shown, so show must come first. The listener
        // set afterwards replaces the default one that would dismiss on every tap.
        dialog.show()
        // Save closes the dialog itself, once the alarm is stored
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(AlarmClickHandler(this, dialog))
    }

    private fun showTime() {
        // Minutes times 60 gives the seconds that formatClockText takes: 450 becomes 27000.
        layout.findViewById<TextView>(R.id.edit_alarm_time).text = activity.formatClockText(alarm.timeInMinutes * 60, false, true)
    }
}
