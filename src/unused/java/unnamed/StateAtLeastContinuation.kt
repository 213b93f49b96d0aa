/*
 * Runs a suspending block on a DispatchQueue dispatcher whose LifecycleController is built from
 * this lifecycle, the target state and the caller's Job.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

suspend fun <T> Lifecycle.whenStateAtLeast(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T {
    val job = coroutineContext[Job]
        ?: throw IllegalStateException("when[State] methods should have a parent job".toString())
    val dispatcher = DispatchQueue()
    val controller = LifecycleController(this, state, dispatcher.dispatchQueue, job)
    try {
        return withContext(dispatcher) { block() }
    } finally {
        // Runs on return, exception or cancellation, so the controller is finished on every path.
        controller.finish()
    }
}
