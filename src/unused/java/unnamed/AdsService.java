/*
 * Binder interface (it extends IInterface) through which ad settings, listeners, callbacks and
 * configuration objects are handed over; getAdInfo is its only method that returns a value.
 */
package unnamed;

import android.os.IInterface;

public interface AdsService extends IInterface {
    
    void setAdRequest(AdRequestData request, AdRequestCallback callback);
    
    void setAdListener(com.google.android.gms.internal.ads.o0 listener);
    
    void setSettings(AdSettings settings);
    
    void setCallback(Notifier callback);
    
    void notifyEvent(EventSink sink);
    
    void setAppEvent(AppEventHandler handler);
    
    void setVideo(VideoConfig video);
    
    void setCustomClick(ClickHandler handler);
    
    AdInfo getAdInfo();
    
    /**
     * Registers a callback for one ad entry under the given ad name.
     */
    void addNamedListener(String adName, AdEntry ad, ListenerCallback callback);
    
    void setOverlay(OverlayConfig overlay);
    
    void setInfo(AdInfoOptions info);
    
    void setPayload(Payload payload);
    
}
