/*
 * Forwards ad callbacks to up to five optional listeners, and each callback goes to exactly one of
 * them. thirdListener receives impressions, open and close, load failures and video events. The
 * others each take one callback: fourthListener J, secondListener h, fifthListener
 * left-application and firstListener pause. Every method is synchronized on this instance and
 * drops the event when its target listener is null.
 */
package unnamed;

import android.os.Bundle;

public final class DelegatingCallbacks implements FirstCallbacks, com.google.android.gms.internal.ads.l0, ThirdCallbacks, com.google.android.gms.internal.ads.m0, FifthCallbacks {
    /**
     * The fields are public and assigned directly by callers; a null field means that callback
     * goes nowhere.
     */
    public FirstCallbacks firstListener;
    public com.google.android.gms.internal.ads.l0 secondListener;
    public ThirdCallbacks thirdListener;
    public com.google.android.gms.internal.ads.m0 fourthListener;
    public FifthCallbacks fifthListener;

    @Override
    public final synchronized void J(String name, String data) {
        if (this.fourthListener != null) {
            this.fourthListener.J(name, data);
        }
    }

    @Override
    public synchronized final void onAdImpression() {
        if (this.thirdListener != null) {
            this.thirdListener.onAdImpression();
        }
    }

    @Override
    public synchronized final void onAdClosed() {
        if (this.thirdListener != null) {
            this.thirdListener.onAdClosed();
        }
    }

    @Override
    public synchronized final void onAdOpened() {
        if (this.thirdListener != null) {
            this.thirdListener.onAdOpened();
        }
    }

    @Override
    public synchronized final void onAdLeftApplication() {
        // Left-application goes to fifthListener, unlike the other ad lifecycle events, which go
        // to thirdListener.
        if (this.fifthListener != null) {
            this.fifthListener.onAdLeftApplication();
        }
    }

    @Override
    public synchronized final void onAdFailedToLoad(int i) {
        // The error code is passed through unchanged.
        if (this.thirdListener != null) {
            this.thirdListener.onAdFailedToLoad(i);
        }
    }

    @Override
    public synchronized final void h(String string, Bundle bundle) {
        if (this.secondListener != null) {
            this.secondListener.h(string, bundle);
        }
    }

    @Override
    public synchronized final void onPause() {
        // Pause goes only to firstListener, so no other listener sees it.
        if (this.firstListener != null) {
            this.firstListener.onPause();
        }
    }

    @Override
    public final synchronized void onVideoPlay() {
        if (this.thirdListener != null) {
            this.thirdListener.onVideoPlay();
        }
    }

    @Override
    public final synchronized void onVideoStart() {
        if (this.thirdListener != null) {
            this.thirdListener.onVideoStart();
        }
    }
}
