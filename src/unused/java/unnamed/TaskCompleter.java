/*
 * Continuation that copies a finished task's outcome into a TaskSource. On success it sets the
 * task's result, otherwise it sets the task's exception, and it returns null either way.
 */
package unnamed;

import java.util.Objects;

public final class TaskCompleter implements TaskContinuation {
    public final TaskSource completer;
    public final int kind;

    public TaskCompleter(TaskSource taskCompletionSource, int i) {
        this.kind = i;
        this.completer = taskCompletionSource;
    }

    @Override
    public final Object onComplete(PendingTask task) {
        // Both branches do the same work, so every kind value gives the same behavior.
        switch (kind) {
            case 0 :
                TaskSource taskCompletionSource = this.completer;
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task that reports no exception throws NullPointerException here
                    // instead of passing null to setException.
                    Objects.requireNonNull(exception);
                    taskCompletionSource.setException(exception);
                }
                return null;
                
            default :
                TaskSource taskCompletionSource2 = this.completer;
                if (task.isSuccessful()) {
                    taskCompletionSource2.setResult(task.getResult());
                } else {
                    Exception exception2 = task.getException();
                    Objects.requireNonNull(exception2);
                    taskCompletionSource2.setException(exception2);
                }
                
                return null;
            }
    }
}
