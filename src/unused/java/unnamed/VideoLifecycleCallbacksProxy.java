/*
 * Forwards video lifecycle callbacks across a binder to the IVideoLifecycleCallbacks interface,
 * one transaction code per event: start 1, end 2, pause 3, play 4 and mute change 5.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class VideoLifecycleCallbacksProxy extends BinderProxy implements VideoLifecycleListener {
	public VideoLifecycleCallbacksProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
    }

	@Override
	public final void onVideoStart() {
		sendTransaction(1, obtainParcel());
	}

	@Override
	public final void onVideoEnd() {
		sendTransaction(2, obtainParcel());
	}

	@Override
	public final void onVideoPause() {
		sendTransaction(3, obtainParcel());
	}

	@Override
	public final void onVideoPlay() {
		sendTransaction(4, obtainParcel());
	}

	@Override
	public final void onVideoMuteChanged(boolean isMuted) {
		Parcel parcel = obtainParcel();
		ClassLoader classLoader = ParcelCreators.classLoader;
		// The mute state travels as an int, 1 for muted and 0 otherwise.
		parcel.writeInt(isMuted ? 1 : 0);
		sendTransaction(5, parcel);
	}
}
