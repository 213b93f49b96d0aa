package unnamed

import android.view.View
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

/**
 * Shows the countdown's time left (its length in seconds, less the time since the stamp). At zero
 * a running countdown plays the end sound once and pauses at 00:00:00.
 */
class TickObserver(val view: View, val fragment: StopwatchFragment, val holder: Ref.LongRef) : Observer<TimeStamp> {
    override fun onChanged(value: TimeStamp) {
        val elapsed = if (value.millis == 0L) 0L else System.currentTimeMillis() - value.millis
        val left = holder.element * 1000 - elapsed
        // Whole seconds rounded up, so the cards reach 00:00:00 as the countdown ends.
        showHms(view, left + 999)
        if (left <= 0 && fragment.timerViewModel.state.value == 2) {
            fragment.endPlayer?.start()
            fragment.timerViewModel.state.value = 1
        }
    }
}
