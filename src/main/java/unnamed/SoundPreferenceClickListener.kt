/*
 * Builds the sound choice dialog from ThemeAssets.sounds. Keys and labels share one index order,
 * so the tapped position maps straight back to a key, and the current sound's index starts out
 * checked.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.SettingsActivity

/**
 * Offers the flip sounds; the one picked plays, is stored and reaches the clock through the view
 * model.
 */
class SoundPreferenceClickListener(val fragment: SettingsActivity.SettingsFragment, val preference: Preference) :
    Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(clicked: Preference): Boolean {
        val activity = fragment.requireActivity() as SettingsActivity
        val keys = ThemeAssets.sounds.keys.toList()
        val labels = keys.map {
            // A key with no string resource named sound_<key> gets id 0, and getString then throws
            // Resources.NotFoundException.
            activity.getString(activity.resources.getIdentifier("sound_$it", "string", activity.packageName))
        }
        AlertDialog.Builder(activity)
            .setTitle(preference.title)
            .setSingleChoiceItems(labels.toTypedArray(), keys.indexOf(activity.viewModel.sound.value)) { dialog, which ->
                activity.playSound(activity, keys[which], true)
                PrefStore.put("sound", keys[which])
                activity.viewModel.sound.value = keys[which]
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        return true
    }
}
