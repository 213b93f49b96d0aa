/*
 * Decides whether an activity runs in a window smaller than the screen, gated by flags read from
 * ClientSingletons. With the check disabled it answers false, and with USE_MULTI_WINDOW_MODE on it
 * defers to the platform's multi-window state. Otherwise it compares the app size from the
 * configuration, plus the status bar, against the full display size within a tolerance. It returns
 * true when either dimension falls outside that tolerance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

@TargetApi(24)
public class MultiWindowScreenHelper extends ActivityScreenHelper {
    @Override
    public final boolean isCompactScreen(Activity activity, Configuration configuration) {
        ConfigFlag<Boolean> flag = AdFlags.MULTI_WINDOW_CHECK_ENABLED;
        ClientSingletons instance = ClientSingletons.instance;
        if (!((Boolean) instance.flagReader.read(flag)).booleanValue()) {
            return false;
        }
        ConfigFlag<Boolean> candId = AdFlags.USE_MULTI_WINDOW_MODE;
        if (((Boolean) instance.flagReader.read(candId)).booleanValue()) {
            return activity.isInMultiWindowMode();
        }
        DisplayUtil metrics = ClientRegistry.instance.displayUtil;
        int i = configuration.screenHeightDp;
        int appH = DisplayUtil.dpToPixels(activity.getResources().getDisplayMetrics(), i);
        int j = configuration.screenWidthDp;
        int appW = DisplayUtil.dpToPixels(activity.getResources().getDisplayMetrics(), j);
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService("window");
        com.google.android.gms.ads.internal.util.g adUtil = AdRuntime.instance.util;
        DisplayMetrics displayMetrics = com.google.android.gms.ads.internal.util.g.M(windowManager);
        int realH = displayMetrics.heightPixels;
        int realW = displayMetrics.widthPixels;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without a status_bar_height resource, the status bar counts as 0 px.
        int statusBarH = resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
        // Math.round(density + 0.5) turns density 2.0 into 3 and 2.75 into 3. alertH is the
        // tolerance flag times this, so a flag of 5 at density 2.0 allows 15 px in each dimension.
        long densityRounded = Math.round(activity.getResources().getDisplayMetrics().density + 0.5);
        int alertH = ClientSingletons.instance.flagReader.read(AdFlags.SCREEN_SIZE_TOLERANCE).intValue() * (int) densityRounded;
        boolean heightMatches = Math.abs(realH - (statusBarH + appH)) <= alertH;
        boolean widthMatches = Math.abs(realW - appW) <= alertH;
        // true when the app window differs from the full screen in either dimension
        return !(heightMatches && widthMatches);
    }
}
