/*
 * Shows a dialog of three NumberPickers prefilled from length, split by TimeFormat.splitHms. OK
 * turns the picker values into milliseconds with toMillis, saves them through PrefStore as a Long,
 * then passes them to the callback; Cancel closes without doing either.
 */
package unnamed

import android.app.Activity
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R

/**
 * Sets the countdown's length as hours, minutes and seconds: OK stores it under
 * countdown_duration_ms and hands it to the callback.
 */
class SettingsDialog(val activity: Activity, val callback: Callback, val length: Long) {

    interface Callback {
        fun onDurationSet(millis: Long)
    }

    fun show(): AlertDialog {
        val view = activity.layoutInflater.inflate(R.layout.dialog_countdown, null)
        val hms = TimeFormat.splitHms(length)
        val pickers = listOf(R.id.countdown_hours to 99, R.id.countdown_minutes to 59, R.id.countdown_seconds to 59)
            .mapIndexed { i, (id, max) ->
                view.findViewById<NumberPicker>(id).apply {
                    maxValue = max
                    // hms[i] lines up with the id list order of hours, minutes, seconds; maxValue
                    // is set first because a NumberPicker clamps value to its current range.
                    value = hms[i].toInt()
                }
            }
        return AlertDialog.Builder(activity)
            .setTitle(R.string.countdown_duration)
            .setView(view)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                val millis = toMillis(pickers[0].value, pickers[1].value, pickers[2].value)
                PrefStore.put("countdown_duration_ms", millis)
                callback.onDurationSet(millis)
            }
            .show()
    }

    companion object {
        /**
         * For example 1 h 2 min 3 s gives ((60 + 2) * 60 + 3) * 1000 = 3,723,000 ms; the 60L
         * literal makes the whole sum Long.
         */
        fun toMillis(hours: Int, minutes: Int, seconds: Int): Long = ((hours * 60L + minutes) * 60 + seconds) * 1000
    }
}
