/*
 * Holds runnables in a FIFO queue and runs them on enqueue while canRun allows it. A running flag
 * stops drain from nesting: a runnable that enqueues more work adds to the queue, and the outer
 * loop runs that work.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class RunnableQueue {
    /**
     * Starts true, so queued work is held until active is cleared or forced is set.
     */
    public boolean active = true;
    public boolean forced;
    public boolean looping;
    public final Queue<Runnable> queue = new ArrayDeque<>();

    public final void enqueue(Runnable runnable) {
        if (this.queue.offer(runnable)) {
            drain();
            return;
        }
        throw new IllegalStateException("cannot enqueue any more runnables".toString());
    }

    public final boolean canRun() {
        // Example: active true and forced false give false, so drain stops and the items stay
        // queued.
        return this.forced || !this.active;
    }

    public final void drain() {
        // If drain is called from inside a running runnable, it returns at once, and the outer
        // loop picks up anything new.
        if (!this.looping) {
            try {
                this.looping = true;
                while (!this.queue.isEmpty() && canRun()) {
                    Runnable runnable = this.queue.poll();
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            } finally {
                // The flag is reset even when a runnable throws, so a later enqueue can drain the
                // items that are still queued.
                this.looping = false;
            }
        }
    }
}
