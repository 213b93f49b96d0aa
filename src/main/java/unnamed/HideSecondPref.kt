package unnamed

import android.database.Cursor
import androidx.preference.Preference

class HideSecondPref(c: Int) : Preference.OnPreferenceChangeListener {
    /**
     * Reads the first column of the next row as a long, or null when there is no row
     */
    fun apply(input: Cursor): Long? {
        return if (!input.moveToNext()) null else input.getLong(0)
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Stored inverted: a checked preference (true) writes false under hide_second. A null or
        // non-Boolean newValue throws here.
        PrefStore.put("hide_second", !(newValue as Boolean))
        (preference.context as? ClockBaseActivity)?.viewModel?.hideSecond?.value = !newValue

        return true
    }

    companion object {
        @JvmField
        val instanceZero: HideSecondPref = HideSecondPref(0)

        @JvmField
        val instanceOne: HideSecondPref = HideSecondPref(1)
    }
}
