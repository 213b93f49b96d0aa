/*
 * Holds two shared executors, a SerialExecutor and a WorkerExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor EXECUTOR = new SerialExecutor();
    public static final Executor SECONDARY_EXECUTOR = new WorkerExecutor();
}
