package p.d.q.ads;

import androidx.lifecycle.b;
import androidx.lifecycle.c;

import unnamed.CallLogger;
import unnamed.LifecycleHost;

/**
 * Forwards lifecycle events to the observer; only ON_START reaches it.
 */
public class AdPresentationLifecycleObserver_LifecycleAdapter implements b {

    public final AdPresentationLifecycleObserver observer;

    public AdPresentationLifecycleObserver_LifecycleAdapter(AdPresentationLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void a(LifecycleHost owner, c.b event, boolean onAny, CallLogger logger
    ) {
        boolean hasLogger = logger != null;
        // The onAny pass is ignored.
        if (onAny) {
            return;
        }
        if (event == c.b.ON_START) {
            // With a logger present, onStart runs only when approveCall allows it.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                observer.onStart();
            }
            return;
        }
    }
}
