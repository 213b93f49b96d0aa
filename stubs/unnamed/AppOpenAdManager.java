package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's app-open ad loader. No ad SDK runs here: a load never completes, so
 * there is never an ad (presenter stays null) to show.
 */
public final class AppOpenAdManager {
    public Presenter presenter;
    public long loadTime;
    public int loadRequests;

    public void loadAd(Context context, Object callback) {
        loadRequests++;
        Log.i("Ads", "app-open ad requested: no ads in this build");
    }

    public void loadAd(Context context) {
        loadAd(context, null);
    }

    /** A loaded ad; the stand-in never has one. */
    public interface Presenter {
        void setCallback(Object callback);

        void show(Activity activity);
    }
}
