/*
 * Runs a Callable on the thread that calls run and posts its result to the callback on the
 * Handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallableResultPoster<T> implements Runnable {

    public Callable<T> task;
    public ResultCallback<T> callback;
    public Handler handler;

    public CallableResultPoster(Handler handler, Callable<T> task, ResultCallback<T> callback) {
        this.task = task;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        T bg;
        try {
            bg = task.call();
        } catch (final Exception ex) {
            bg = null;
        }
        // Copied into finals so the posted Runnable uses this callback and value even if the
        // public fields change before it runs.
        final ResultCallback<T> target = callback;
        final T value = bg;
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onResult(value);
            }
        });
    }
}
