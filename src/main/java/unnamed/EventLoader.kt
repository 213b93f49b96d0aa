package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.SettingsActivity

/**
 * Each constructor fixes owner and key for one role, and each method casts them to that role's
 * types. Only the method matching the constructor used may be called; others throw
 * ClassCastException.
 */
class EventLoader :
	Preference.OnPreferenceChangeListener {
	@JvmField
	val owner: Any

	@JvmField
	val key: Any

	override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
		val seekBar = owner as SeekBarPreference
		val fragment = key as SettingsActivity.SettingsFragment
		seekBar.setSummary("$newValue mins")
		// Minutes to milliseconds, e.g. 25 gives 1,500,000.
		val millis = (newValue as Int) * 60000L
		val activity = fragment.activity
		// The view model is updated only when the fragment's activity is a SettingsActivity; the
		// preference is written either way.
		val breakDuration = (activity as? SettingsActivity)?.getViewModel()?.breakDuration
		breakDuration?.value = millis
		PrefStore.put("break_duration", millis)
		return true
	}

	constructor(seekBar: SeekBarPreference, fragment: SettingsActivity.SettingsFragment) {
		owner = seekBar
		key = fragment
	}
}
