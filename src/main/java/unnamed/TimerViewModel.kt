package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of a timer screen: the stamp it counts from, the state (0 reset, 1 paused, 2 running,
 * 3 resuming) and the time it was paused at.
 */
class TimerViewModel : ViewModel() {
    @JvmField val stamp = MutableLiveData<TimeStamp>()
    @JvmField val state = MutableLiveData(0)
    @JvmField var startTime = 0L

    /** The start button: reset or running-state 0 starts, running pauses, paused resumes. */
    fun toggle() {
        state.value = when (state.value) {
            2 -> 1
            1 -> 3
            else -> 2
        }
    }
}
