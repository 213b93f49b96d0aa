/*
 * Ties a coroutine scope to an Android lifecycle: the ON_CREATE callback installs a new job,
 * coroutines started in the scope run on the main dispatcher under that job, and ON_DESTROY
 * cancels it along with them.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class MainScope implements CoroutineScope, LifecycleObserver {

    /**
     * Null until ON_CREATE runs.
     */
    public Job job;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        // Each ON_CREATE makes a fresh job; getCoroutineContext() and destroy() throw until this has run.
        this.job = JobKt.Job(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        Job job = this.job;
        if (job != null) {
            // A null cause means a plain cancellation, and it reaches every coroutine started
            // under this job.
            job.cancel(null);
        } else {
            // This call throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Job job = this.job;
        if (job != null) {
                        // Each call pairs the current job with the main dispatcher.
            return job.plus(Dispatchers.getMain());
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        throw null;
    }
}
