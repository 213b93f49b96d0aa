/*
 * Serves the settings screen in two ways: it observes the font name, and it handles clicks on
 * preference entries.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.preference.Preference
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.SettingsActivity

/**
 * Kind 0 shows the chosen font under the font entry; kind 1 opens the feedback mail, kind 2 the
 * rating dialog.
 */
class ActionClickListener(val fragment: SettingsActivity.SettingsFragment, val kind: Int) : Observer<String>,
    Preference.OnPreferenceClickListener {

    override fun onChanged(font: String?) {
        // If the screen has no font entry, there is nothing to update.
        fragment.findPreference<Preference>("font")?.summary = font
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = fragment.requireActivity()
        // Any kind other than 1 falls through to the rating dialog.
        if (kind == 1) {
            AndroidUtils.sendEmail(context, context.getString(R.string.feedback_email), context.getString(R.string.feedback), "")
        } else {
            AndroidUtils.showRatingDialog(context, true, true)
        }
        return true
    }
}
