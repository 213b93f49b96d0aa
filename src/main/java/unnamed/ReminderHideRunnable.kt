/*
 * When run, animates the guide TextView from the activity's view cache to alpha 0; the view keeps
 * its layout space, since alpha leaves visibility unchanged.
 */
package unnamed

import android.widget.TextView
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.ReminderActivity

/**
 * Fades out the ringing screen's drag guide.
 */
class ReminderHideRunnable(val activity: ReminderActivity, val kind: Int) : Runnable {
    override fun run() {
        (activity.findCachedViewById(R.id.reminder_guide) as TextView).animate().alpha(0f).start()
    }
}
