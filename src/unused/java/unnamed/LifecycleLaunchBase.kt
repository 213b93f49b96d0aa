/*
 * Launches a coroutine that runs block only while getLifecycle() is at least RESUMED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class LifecycleLaunchBase: CoroutineScope {
	fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) : Job {
		return launch {
			getLifecycle().whenStateAtLeast(Lifecycle.State.RESUMED, block)
		}
	}
	
	/**
	 * Subclasses also provide coroutineContext for launch.
	 */
	abstract fun getLifecycle(): Lifecycle
}
