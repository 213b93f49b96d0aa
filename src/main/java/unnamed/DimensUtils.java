package unnamed;

import android.content.res.Resources;

/**
 * Converts dp to whole pixels at the device density.
 */
public final class DimensUtils {

    public static int toPixels(Number dp) {
        return Math.round(dp.floatValue() * Resources.getSystem().getDisplayMetrics().density);
    }
}
