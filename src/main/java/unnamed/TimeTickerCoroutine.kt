package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Publishes the current time right away and then once per second, forever.
fun timeTickerCoroutine(viewModel: TimeViewModel): suspend CoroutineScope.() -> Unit = {
    withContext(AppDispatchers.background) {
        viewModel.tickerState().timeLiveData.setValue(TimeStamp(System.currentTimeMillis()))
        // The loop ends only when the coroutine is cancelled, at the delay call.
        while (true) {
            delay(1000L)
            viewModel.tickerState().timeLiveData.setValue(TimeStamp(System.currentTimeMillis()))
        }
    }
}
