package unnamed

import android.view.View
import androidx.lifecycle.Observer
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView

/**
 * Shows the time since the stamp on the count-up cards; zeros while the stamp is 0.
 */
class TimerStampObserver(val view: View, val fragment: TimerFragment) : Observer<TimeStamp> {
    override fun onChanged(value: TimeStamp) {
        val elapsed = if (value.millis == 0L) 0L else System.currentTimeMillis() - value.millis
        showHms(view, elapsed)
    }
}

/** Flips the timer cards to a span as HH MM SS. */
fun showHms(view: View, millis: Long) {
    val hms = TimeFormat.splitHms(millis)
    view.findViewById<FlipView>(R.id.timer_hour).flipToText(hms[0])
    view.findViewById<FlipView>(R.id.timer_minute).flipToText(hms[1])
    view.findViewById<FlipView>(R.id.timer_second).flipToText(hms[2])
}
