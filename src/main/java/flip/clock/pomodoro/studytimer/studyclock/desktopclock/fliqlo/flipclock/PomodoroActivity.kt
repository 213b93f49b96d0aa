package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import unnamed.ClockBaseActivity
import unnamed.TomatoFragment

/**
 * The pomodoro screen: focus and break periods on two flip cards.
 */
class PomodoroActivity : ClockBaseActivity() {
    override fun getLayoutId() = R.layout.activity_timer

    override fun initViews(bundle: Bundle?) {
        if (bundle == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, TomatoFragment()).commit()
        }
    }

    /** Keeps the screen on while a period counts down. */
    fun updateTimer() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** The close button passes a null event: back leaves the screen. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun refreshUi() {}
}
