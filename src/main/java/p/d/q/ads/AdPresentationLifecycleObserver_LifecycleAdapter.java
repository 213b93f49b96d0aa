/*
 * Lets the lifecycle library dispatch events to AdPresentationLifecycleObserver without
 * reflection. Only ON_START is forwarded, to observer.onStart(). ON_ANY passes and every other
 * event do nothing. When a MethodCallsLogger is supplied, it decides whether the call goes
 * through, which keeps onStart from running twice for one event.
 */
package p.d.q.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdPresentationLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {

    public final AdPresentationLifecycleObserver observer;

    public AdPresentationLifecycleObserver_LifecycleAdapter(AdPresentationLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger
    ) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always goes through. With a logger, approveCall must allow
            // "onStart" for this call type.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                observer.onStart();
            }
            return;
        }
    }
}
