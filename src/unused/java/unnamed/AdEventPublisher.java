/*
 * Fans each AdEventListener callback out through the inherited V method, passing it a call object
 * built from the callback's arguments. The constructor hands the superclass the listener set, each
 * listener paired with an executor.
 */
package unnamed;

import java.util.Set;

public final class AdEventPublisher extends com.google.android.gms.internal.ads.p2<AdEventListener> implements AdEventListener {
    public AdEventPublisher(Set<ListenerWithExecutor<AdEventListener>> listeners) {
        super(listeners);
    }

    @Override
    public final void onVideoEnded() {
        this.V(AdEventListener::onVideoEnded);
    }

    @Override
    public final void setMuted(final boolean muted) {
        // Mute and playing changes share FlagEventCall and are told apart by its second argument:
        // 2 here and 1 in setPlaying.
        this.V(new FlagEventCall(muted, 2));
    }

    @Override
    public final void onAdClicked(AdEvent event) {
        this.V(new AdClickedCall(event, 0));
    }

    @Override
    public final void onAdImpression(AdEvent event) {
        this.V(new com.google.android.gms.internal.ads.i2(event));
    }

    @Override
    public final void onAdFailed(AdEvent event) {
        this.V(new AdFailedCall(event, 0));
    }

    @Override
    public final void setPlaying(final boolean playing) {
        this.V(new FlagEventCall(playing, 1));
    }
}
