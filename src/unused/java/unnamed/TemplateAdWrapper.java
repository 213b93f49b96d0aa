/*
 * Exposes one ad's assets and click controls through the NativeAdStub interface by delegating to
 * an AdState and an AdWrapper supplied at construction. Asset getters read from adState, several
 * of them while holding adState's monitor. Click, gesture, listener and reset calls are forwarded
 * to the wrapper's delegate or event relay while holding the wrapper's monitor, so they are
 * serialized with other code that locks the same wrapper object.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TemplateAdWrapper extends NativeAdStub {

    public final AdState adState;
    public final String templateId;
    public final AdWrapper adWrapper;

    public TemplateAdWrapper(String templateId, AdWrapper adWrapper, AdState adState) {
        this.templateId = templateId;
        this.adWrapper = adWrapper;
        this.adState = adState;
    }

    @Override
    public final WrappedObject getWrappedContent() {
        return adState.getWrappedContent();
    }

    public final boolean hasMuteReasons() {
        // True only when there is at least one mute reason and a mute config is set; for example,
        // reasons with a null config give false.
        return (adState.getMuteReasons().isEmpty() || adState.getMuteConfig() == null) ? false : true;
    }

    public final void setClickCallback(ClickCallback callback) {
        synchronized (adWrapper) {
            adWrapper.delegate.setClickCallback(callback);
        }
    }

    public final void setClickHandler(ClickHandler handler) {
        synchronized (adWrapper) {
            adWrapper.delegate.setClickHandler(handler);
        }
    }

    public final void clearClickHandler() {
        synchronized (adWrapper) {
            adWrapper.delegate.clearClickHandler();
        }
    }

    public final void recordCustomClickGesture() {
        synchronized (adWrapper) {
            AdViewHolder viewHolder = adWrapper.viewHolder;
            // Without a view holder, the method logs and schedules nothing, so the ad must be tied
            // to a view first.
            if (viewHolder == null) {
                LogUtil.d("Ad should be associated with an ad view before calling recordCustomClickGesture()");
            } else {
                // The instanceof result for the holder is passed to CustomClickTask, which then
                // runs on the wrapper's executor rather than on the caller's thread, after the
                // lock has been released.
                boolean z = viewHolder instanceof com.google.android.gms.internal.ads.x2;
                adWrapper.executor.execute(new CustomClickTask(adWrapper, z));
            }
        }
    }

    public final boolean isClickHandlingEnabled() {
        boolean enabled;
        synchronized (adWrapper) {
            enabled = adWrapper.delegate.isClickHandlingEnabled();
        }
        return enabled;
    }

    public final void setEventListener(EventListener listener) {
        synchronized (adWrapper) {
            // The event listener is stored in the event relay's reference rather than passed to
            // the delegate like the other handlers.
            adWrapper.eventRelay.listenerRef.set(listener);
        }
    }

    public final void setGestureListener(GestureListener listener) {
        synchronized (adWrapper) {
            adWrapper.delegate.setGestureListener(listener);
        }
    }

    public final void reset() {
        synchronized (this.adWrapper) {
            this.adWrapper.delegate.reset();
        }
    }

    @Override
    public final String getHeadline() {
        return adState.getHeadline();
    }

    @Override
    public final List<?> getImages() {
        return adState.getImages();
    }

    @Override
    public final String getBody() {
        return adState.getBody();
    }

    @Override
    public final ITileInfo getIcon() {
        // Icon and star rating are read as fields under the adState lock instead of through getter
        // methods.
        ITileInfo iTileInfo;
        synchronized (adState) {
            iTileInfo = adState.icon;
        }
        return iTileInfo;
    }

    @Override
    public final String getCallToAction() {
        return adState.getCallToAction();
    }

    @Override
    public final String getAdvertiser() {
        String s;
        synchronized (adState) {
            // Advertiser, price and store are looked up by string key under the adState lock.
            s = adState.getStringAsset("advertiser");
        }
        return s;
    }

    @Override
    public final double getStarRating() {
        double d;
        synchronized (adState) {
            d = adState.starRating;
        }
        return d;
    }

    @Override
    public final String getPrice() {
        String s;
        synchronized (adState) {
            s = adState.getStringAsset("price");
        }
        return s;
    }

    @Override
    public final String getStore() {
        String s;
        synchronized (this.adState) {
            s = this.adState.getStringAsset("store");
        }
        return s;
    }

    @Override
    public final AttributionInfo getAttribution() {
        return adState.getAttribution();
    }

    @Override
    public final MediaControl getMediaControl() {
        return adState.getMediaControl();
    }

    @Override
    public final List<?> getMuteReasons() {
        // Falls back to an empty list whenever hasMuteReasons is false, including when reasons
        // exist but no mute config is set.
        return hasMuteReasons() ? adState.getMuteReasons() : Collections.emptyList();
    }
}
