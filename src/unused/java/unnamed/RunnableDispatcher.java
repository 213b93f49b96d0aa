/*
 * Dispatcher that either queues a task locally or sends it to the immediate main dispatcher,
 * wrapped together with the queue.
 */
package unnamed;

import java.util.Objects;

public final class RunnableDispatcher extends TaskDispatcher {
    public final RunnableQueue queue = new RunnableQueue();

    @Override
    public void dispatch(TaskContext context, Runnable runnable) {
        Checks.checkNotNullParameter(context, "context");
        RunnableQueue q = this.queue;
        Objects.requireNonNull(q);

        TaskDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        TaskDispatcher mainExecutor = MainDispatcherHolder.dispatcher.getImmediate();
        // The task is queued only when the main dispatcher needs no dispatch for this context and
        // the queue reports it cannot run; otherwise it is posted inside a QueuedRunnable.
        if (!mainExecutor.isDispatchNeeded(context) && !q.canRun()) {
            q.enqueue(runnable);
        } else {
            mainExecutor.dispatch(context, new QueuedRunnable(q, runnable));
        }
    }

    @Override
    public boolean isDispatchNeeded(TaskContext context) {
        Checks.checkNotNullParameter(context, "context");
        TaskDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        if (MainDispatcherHolder.dispatcher.getImmediate().isDispatchNeeded(context)) {
            return true;
        }
        // Mirrors dispatch: a dispatch is needed when the main dispatcher wants one or the queue
        // cannot run.
        return !queue.canRun();
    }
}
