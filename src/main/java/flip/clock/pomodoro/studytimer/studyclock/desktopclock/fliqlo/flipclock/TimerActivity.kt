/*
 * Shows a TimerFragment in the timer layout's fragment container, adding it only on first creation
 * since a restore brings it back itself.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock

import android.os.Bundle
import unnamed.ClockBaseActivity
import unnamed.TimerFragment

/**
 * The count-up timer screen.
 */
class TimerActivity : ClockBaseActivity() {
    override fun getLayoutId() = R.layout.activity_timer

    override fun initViews(bundle: Bundle?) {
        if (bundle == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, TimerFragment()).commit()
        }
    }

    override fun refreshUi() {}
}
