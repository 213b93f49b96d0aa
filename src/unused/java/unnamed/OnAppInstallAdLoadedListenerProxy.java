/*
 * Client-side binder proxy for the remote app-install ad listener named in its descriptor. Its one
 * callback writes the ad delegate into a parcel as an interface and sends it as transaction code
 * 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OnAppInstallAdLoadedListenerProxy extends RemoteProxy implements OnAppInstallAdLoadedListener {
    public OnAppInstallAdLoadedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener", 0);
    }

    @Override
    public final void onAppInstallAdLoaded(AppInstallAdDelegate ad) {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, ad);
        transact(1, data);
    }
}
