/*
 * Shows a StopwatchFragment inside the timer layout's fragment container.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock

import android.os.Bundle
import unnamed.ClockBaseActivity
import unnamed.StopwatchFragment

/**
 * The countdown timer screen.
 */
class CountdownTimerActivity : ClockBaseActivity() {
    override fun getLayoutId() = R.layout.activity_timer

    override fun initViews(bundle: Bundle?) {
        // Only on first creation; after a restore the fragment manager brings the fragment back
        // itself.
        if (bundle == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, StopwatchFragment()).commit()
        }
    }

    override fun refreshUi() {}
}
