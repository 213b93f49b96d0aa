/*
 * Hosts AlarmListFragment in the layout's fragment container.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock

import android.os.Bundle
import unnamed.AlarmListFragment
import unnamed.BaseAdActivity

/**
 * The alarms screen, the one screen that shows a banner.
 */
class AlarmActivity : BaseAdActivity() {
    override fun getLayoutId() = R.layout.activity_alarm

    override fun initViews(bundle: Bundle?) {
        // On a restore the fragment manager brings the fragment back itself, so replacing again
        // would build a second one.
        if (bundle == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, AlarmListFragment()).commit()
        }
    }

    override fun refreshUi() {}
}
