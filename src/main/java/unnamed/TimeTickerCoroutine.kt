package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Publishes the current time right away and then once per second, forever; postValue hands
// each stamp to the main thread.
fun timeTickerCoroutine(viewModel: TimeViewModel): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Default) {
        viewModel.tickerState().timeLiveData.postValue(TimeStamp(System.currentTimeMillis()))
        // The loop ends only when the coroutine is cancelled, at the delay call.
        while (true) {
            delay(1000L)
            viewModel.tickerState().timeLiveData.postValue(TimeStamp(System.currentTimeMillis()))
        }
    }
}
