/*
 * Stores "hide_line" as the inverse of a switch preference's value and mirrors it into the hosting
 * activity's view model when that activity is a ClockBaseActivity.
 */
package unnamed

import android.database.Cursor
import androidx.preference.Preference

class HideLinePreferenceListener(variant: Int) : Preference.OnPreferenceChangeListener {
    fun hasRows(value: Any): Boolean {
        // Throws ClassCastException unless value is a Cursor; otherwise true when it has at least
        // one row.
        val cursor = value as Cursor
        return cursor.count > 0
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        val currentValue = newValue as Boolean
        val hideLine = !currentValue
        PrefStore.put("hide_line", hideLine)
        (preference.context as? ClockBaseActivity)?.viewModel?.hideLine?.value = hideLine
        // Returning true lets the preference keep the new switch value.
        return true
    }

    // Shared instances; the variant argument is not used.
    companion object {
        @JvmField
        val CURSOR_CHECK = HideLinePreferenceListener(0)

        @JvmField
        val HIDE_LINE_CHANGE = HideLinePreferenceListener(1)
    }
}
