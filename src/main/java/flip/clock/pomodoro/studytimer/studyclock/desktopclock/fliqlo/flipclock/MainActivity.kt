/*
 * Sets up the launcher clock screen. The background takes the theme's screen color, and a
 * ClockFragment fills the container on first creation. Four buttons open the timer, pomodoro,
 * alarm and settings screens, and system UI visibility goes through a listener on the decor view.
 * Once creation is finished, onPostCreate launches a time ticker coroutine on mainScope that feeds
 * this activity's TimeViewModel.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch
import unnamed.ClockBaseActivity
import unnamed.ClockFragment
import unnamed.SystemUiVisibilityListener
import unnamed.ThemeColors
import unnamed.TimeViewModel
import unnamed.VisibilityRunnable
import unnamed.timeTickerCoroutine

/**
 * The launcher screen: the flip clock in full screen, with the control buttons that a tap shows.
 */
class MainActivity : ClockBaseActivity() {
    val mainScope = MainScope()

    override fun getLayoutId() = R.layout.activity_main

    override fun initViews(bundle: Bundle?) {
        findViewById<View>(R.id.main_root).setBackgroundColor(ThemeColors.screenColor(this))
        if (bundle == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ClockFragment()).commit()
        }
        // mainScope is added as a lifecycle observer; the note in onPostCreate depends on this
        // before anything is launched on it.
        lifecycle.addObserver(mainScope)
        findViewById<View>(R.id.btn_timer).setOnClickListener { startActivity(Intent(this, TimerActivity::class.java)) }
        findViewById<View>(R.id.btn_pomodoro).setOnClickListener { startActivity(Intent(this, PomodoroActivity::class.java)) }
        findViewById<View>(R.id.btn_alarm).setOnClickListener { startActivity(Intent(this, AlarmActivity::class.java)) }
        findViewById<View>(R.id.btn_settings).setOnClickListener { startActivity(Intent(this, SettingsActivity::class.java)) }
        val decorView = window.decorView
        decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(decorView, this))
        // Runs the visibility runnable once directly rather than waiting for the listener to be
        // called.
        VisibilityRunnable(this).run()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // mainScope's job exists once ON_CREATE has reached it, after onCreate
        mainScope.launch(block = timeTickerCoroutine(ViewModelProvider(this).get(TimeViewModel::class.java)))
    }

    override fun refreshUi() {}
}
