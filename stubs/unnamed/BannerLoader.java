package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the ads SDK's banner loader: no ad is served, so nothing is added to the container
 * and the listener is never called.
 */
public final class BannerLoader {
    public static final BannerLoader INSTANCE = new BannerLoader();

    public void load(Context context, ViewGroup container, String adUnit, int kind, String placement,
                     boolean collapsible, BannerSize size, BannerListener listener) {
        Log.i("Ads", "banner " + size.width + "x" + size.height + ": no ads in this build");
    }
}
