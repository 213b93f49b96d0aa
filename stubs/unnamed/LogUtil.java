package unnamed;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger: writes to the Android log.
 */
public final class LogUtil {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
