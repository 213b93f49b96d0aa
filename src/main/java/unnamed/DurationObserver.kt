package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

/**
 * Keeps a pomodoro length (kind 0 focus, 1 break) in seconds from its setting in milliseconds.
 */
class DurationObserver(val box: Ref.LongRef, val kind: Int) : Observer<Long> {
    override fun onChanged(value: Long) {
        box.element = value / 1000
    }
}
