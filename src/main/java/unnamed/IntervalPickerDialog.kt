/*
 * Shows a dialog for picking a time interval as a number plus a unit of seconds, minutes, hours or
 * days, and reports the result in seconds. The constructor splits the starting interval into the
 * largest unit that divides it evenly, fills the radio group and text field, builds the dialog and
 * hands it to showViewDialog, whose callback focuses the field. On OK, OkListener reads the same
 * content view, multiplies the typed number by the checked unit and passes the total to
 * onIntervalSet. Cancel has no listener, so onIntervalSet is not called then.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R

class IntervalPickerDialog(
    private val activity: Activity,
    private val interval: Int = 0,
    private val enabled: Boolean = false,
    private val onIntervalSet: (interval: Int) -> Unit) {

    /**
     * Both are set once in init and read later by the inner listener and callback classes.
     */
    private val dialog: AlertDialog
    private val contentView: ViewGroup

    init {
        // Load root view
        contentView = activity.layoutInflater.inflate(R.layout.dialog_custom_interval_picker, null) as ViewGroup

        // Setup seconds radio button
        val secondButton: AppCompatRadioButton = contentView.findViewById(R.id.dialog_radio_seconds)
        // The seconds unit can be picked by the user only when enabled is true.
        secondButton.isEnabled = enabled

        // Restore values
        if (interval == 0) { // Default
            val radioGroup = contentView.findViewById<RadioGroup>(R.id.dialog_radio_view)
            radioGroup.check(R.id.dialog_radio_minutes)
        } else if (interval % (24 * 60 * 60) == 0) { // Days
            val radioGroup = contentView.findViewById<RadioGroup>(R.id.dialog_radio_view)
            radioGroup.check(R.id.dialog_radio_days)

            val editText = contentView.findViewById<EditText>(R.id.dialog_custom_interval_value)
            editText.setText((interval / (24 * 60 * 60)).toString())
        } else if (interval % (60 * 60) == 0) { // Hours
            val radioGroup = contentView.findViewById<RadioGroup>(R.id.dialog_radio_view)
            radioGroup.check(R.id.dialog_radio_hours)

            val editText = contentView.findViewById<EditText>(R.id.dialog_custom_interval_value)
            editText.setText((interval / (60 * 60)).toString())
        } else if (interval % 60 == 0) { // Minutes
            val radioGroup = contentView.findViewById<RadioGroup>(R.id.dialog_radio_view)
            radioGroup.check(R.id.dialog_radio_minutes)

            val editText = contentView.findViewById<EditText>(R.id.dialog_custom_interval_value)
            editText.setText((interval / 60).toString())
        } else { // Seconds
            val radioGroup: RadioGroup = contentView.findViewById(R.id.dialog_radio_view)
            radioGroup.check(R.id.dialog_radio_seconds)

            val editText: EditText = contentView.findViewById(R.id.dialog_custom_interval_value)
            editText.setText(interval.toString())
        }

        // Build dialog
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setPositiveButton(
            R.string.ok,
            OkListener()
        )
        alertDialogBuilder.setNegativeButton(R.string.cancel, null)
        // create() does not show the dialog; showing it is left to showViewDialog below.
        dialog = alertDialogBuilder.create()


        // Show dialog
        showViewDialog(activity, contentView, dialog, 0, "", false, ViewDialogCallback(dialog))
    }

    /**
     * Runs once the dialog is shown: focuses the value field and brings up the keyboard.
     */
    private inner class ViewDialogCallback(private val dialog: AlertDialog) : () -> Unit {
        override fun invoke() {
            val editText = contentView.findViewById<EditText>(R.id.dialog_custom_interval_value)
            editText.requestFocus()
            // This asks the window to keep the soft keyboard visible once the field has focus.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * OK button listener.
     */
    private inner class OkListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            val radioGroup = contentView.findViewById<RadioGroup>(R.id.dialog_radio_view)
            val editText = contentView.findViewById<EditText>(R.id.dialog_custom_interval_value)
            // This stays 0 if no radio button is checked, since the when below has no else branch.
            var updatedWidgetSeconds = 0
            // Empty or non-numeric text counts as 0.
            val value = editText.text.toString().toIntOrNull() ?: 0

            // For example, 3 with hours checked gives 3 * 60 * 60 = 10800 seconds.
            when (radioGroup.checkedRadioButtonId) {
                // Products are Int and wrap past Int.MAX_VALUE, for example above 24855 days.
                R.id.dialog_radio_seconds -> updatedWidgetSeconds =
                    value
                R.id.dialog_radio_minutes -> updatedWidgetSeconds =
                    value * 60
                R.id.dialog_radio_hours -> updatedWidgetSeconds =
                    value * 60 * 60
                R.id.dialog_radio_days -> updatedWidgetSeconds =
                    value * 24 * 60 * 60
            }

            // AlertDialog buttons dismiss the dialog on their own, so only the result needs
            // passing on.
            onIntervalSet(updatedWidgetSeconds)
        }
    }
}
