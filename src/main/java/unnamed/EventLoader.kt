/*
 * Listener wired to a seek bar preference and its settings fragment, converting the chosen minutes
 * for both the summary and the stored break value.
 */
package unnamed

import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.SettingsActivity

/**
 * The break-minutes preference: shows "N mins" and stores the break length in ms.
 */
class EventLoader :
	Preference.OnPreferenceChangeListener {
	@JvmField
	val seekBar: SeekBarPreference

	@JvmField
	val fragment: SettingsActivity.SettingsFragment

	override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
		seekBar.setSummary("$newValue mins")
		// newValue must be an Int of minutes; Long math avoids overflow, e.g. 5 gives 300000 ms.
		val millis = (newValue as Int) * 60000L
		val activity = fragment.activity
		// When the fragment is detached or its activity is not a SettingsActivity, the live value
		// is skipped but PrefStore still gets the new length.
		val breakDuration = (activity as? SettingsActivity)?.getViewModel()?.breakDuration
		breakDuration?.value = millis
		PrefStore.put("break_duration", millis)
		return true
	}

	constructor(seekBar: SeekBarPreference, fragment: SettingsActivity.SettingsFragment) {
		this.seekBar = seekBar
		this.fragment = fragment
	}
}
