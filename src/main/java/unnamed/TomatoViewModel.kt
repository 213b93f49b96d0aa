package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the pomodoro screen: 0 stopped, 1 running, and the stamp the period started at (0 when
 * stopped).
 */
class TomatoViewModel : ViewModel() {
    val state = MutableLiveData(0)
    val startTime = MutableLiveData<TimeStamp>()

    fun reset() {
        startTime.value = TimeStamp(0)
    }
}
