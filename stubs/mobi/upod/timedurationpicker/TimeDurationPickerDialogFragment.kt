// Small working replacement for mobi.upod.timedurationpicker's dialog (not served): hours, minutes
// and seconds pickers; OK stores the duration in ms in the preference named by the "key" argument.
package mobi.upod.timedurationpicker

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceFragmentCompat

/**
 * Splits the target preference's millisecond duration into hours, minutes and seconds pickers; OK
 * recombines them (1:02:03 gives 3723000 ms) and stores that only if the change listener accepts
 * it.
 */
class TimeDurationPickerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val preference = (targetFragment as PreferenceFragmentCompat)
            .findPreference<TimeDurationPickerPreference>(requireArguments().getString("key")!!)!!
        val duration = preference.duration
        val layout = LinearLayout(requireContext())
        val pickers = listOf(duration / 3600000 to 23, duration / 60000 % 60 to 59, duration / 1000 % 60 to 59).map {
            NumberPicker(requireContext()).apply { maxValue = it.second; value = it.first.toInt() }
        }
        pickers.forEach { layout.addView(it) }
        return AlertDialog.Builder(requireContext())
            .setTitle(preference.title)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val millis = ((pickers[0].value * 60L + pickers[1].value) * 60 + pickers[2].value) * 1000
                if (preference.callChangeListener(millis)) preference.duration = millis
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
