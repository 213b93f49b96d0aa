/*
 * Implements AdLifecycleListener by wrapping each incoming event in a notifier object and passing
 * it to the inherited V method; the set of listener bindings goes to the superclass constructor.
 */
package unnamed;

import java.util.Set;

public final class ReadyObserverSet extends com.google.android.gms.internal.ads.p2<AdLifecycleListener> implements AdLifecycleListener {
    public ReadyObserverSet(Set<ListenerBinding<AdLifecycleListener>> set) {
        super(set);
    }

    @Override
    public final void onCompleted(com.google.android.gms.internal.ads.e1 event) {
        V(new com.google.android.gms.internal.ads.i2(event));

    }

    @Override
    public final void onRequest(AdRequestInfo requestInfo) {
        V(new RequestNotifier(requestInfo));
    }

}
