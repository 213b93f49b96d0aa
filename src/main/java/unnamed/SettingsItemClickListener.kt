/*
 * Handles the settings screen in two roles. As an Observer, it receives the chosen sound value and
 * shows it as the sound preference's summary, looked up from a string resource named after that
 * value. As a click listener, its action field picks the behaviour: 1 opens a support web page,
 * and any other value opens a share chooser. Both click paths report the click as handled.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Observer
import androidx.preference.Preference

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.SettingsActivity

class SettingsItemClickListener(val fragment: SettingsActivity.SettingsFragment, val action: Int) : Observer<Any?>,
    Preference.OnPreferenceClickListener {

    override fun onChanged(item: Any?) {
        // The observed value must be a String. The cast throws for any other type.
        val sound = item as String
        val context = fragment.getContext()!!
        // The summary shows the string resource named after the chosen sound
        val resId =
            context.resources.getIdentifier("sound_$sound", "string", context.packageName)
        val soundPref = fragment.findPreference<Preference>("sound")
        soundPref?.summary = fragment.requireActivity().getString(resId)
    }


    override fun onPreferenceClick(preference: Preference): Boolean {
        when (action) {
            1 -> {
                // Without an attached context nothing opens, but the click still counts as
                // handled.
                fragment.getContext()?.let {
                    try {
                        val support =
                            Intent(
                                Intent.ACTION_VIEW
                            )
                        support.data =
                            Uri.parse(
                                "https://links.example/support"
                            )
                        support.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        it.startActivity(support)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
                return true
            }

            else -> {
                fragment.getContext()?.let {
                    val text = fragment.getString(R.string.share_text)
                    val subject = fragment.getString(R.string.share_subject)
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    try {
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
                        // A null chooser title leaves the system's default heading, and the
                        // subject and text come from string resources.
                        it.startActivity(Intent.createChooser(sharingIntent, null))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
                return true
            }
        }
    }
}
