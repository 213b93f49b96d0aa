package unnamed

import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.SettingsActivity

/**
 * The focus-minutes twin of EventLoader: shows "N mins" and stores the focus length in ms.
 */
class FocusDurationChangeListener(val seekBar: SeekBarPreference?, val fragment: SettingsActivity.SettingsFragment) :
    Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        seekBar?.summary = "$newValue mins"
        val millis = (newValue as Int) * 60000L
        (fragment.activity as? SettingsActivity)?.viewModel?.focusDuration?.value = millis
        PrefStore.put("focus_duration", millis)
        return true
    }
}
