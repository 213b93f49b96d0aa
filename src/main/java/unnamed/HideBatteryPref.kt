/*
 * Stores the inverse of a switch under "hide_battery", mirrors it to the view model, and offers a
 * cursor-advance helper.
 */
package unnamed

import android.database.Cursor
import androidx.preference.Preference

class HideBatteryPref(s: Int) : Preference.OnPreferenceChangeListener {
	override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
		PrefStore.put("hide_battery", !(newValue as Boolean))
		(preference.context as? ClockBaseActivity)?.viewModel?.hideBattery?.value = !newValue

		return true
	}

	/**
	 * True while rows remain; moves the cursor one row.
	 */
	fun apply(input: Cursor): Boolean = input.moveToNext()

	companion object {
		@JvmField
		val instanceZero: HideBatteryPref = HideBatteryPref(0)

		@JvmField
		val instanceOne: HideBatteryPref = HideBatteryPref(1)
	}
}
