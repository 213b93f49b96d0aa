/*
 * Enqueues a single work request by wrapping it in a one-item list and a ContinuationImpl. This
 * object must be a WorkScheduler, and the work goes to the scheduler's background executor only if
 * the continuation is not already enqueued.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkContinuationBase {
	public final WorkOperation enqueue(WorkItemRequest startWork) {
		List<WorkItemRequest> workList = Collections.singletonList(startWork);
		WorkScheduler impl = (WorkScheduler) this;

        if (workList.isEmpty()) throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        ContinuationImpl operationImpl =
                    new ContinuationImpl(impl, workList);

        // An already-enqueued continuation is only logged with its work ids, and its existing
        // operation is returned without running anything.
        if (!operationImpl.enqueued) {
            EnqueueRunnable runnable = new EnqueueRunnable(operationImpl);
            ((TaskExecutorImpl) impl.taskExecutor).backgroundExecutor.execute(runnable);
            operationImpl.operation = runnable.operation;
        } else {
            WorkLogger.get().log(ContinuationImpl.TAG,
                            String.format("Already enqueued work ids (%s)", TextUtils.join(", ", operationImpl.workIds)));
        }
        return operationImpl.operation;
	}
}
