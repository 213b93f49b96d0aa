package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The clock's current time, posted each second by the ticker.
 */
class TimeViewModel : ViewModel() {
    val timeLiveData = MutableLiveData<TimeStamp>()

    fun tickerState(): TimeViewModel = this
}
