package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flags: only the start-up flag, which is off.
 */
public final class AdsFlags {
    public static final AdsFlag<Boolean> initEnabledFlag = new AdsFlag<>(Boolean.FALSE);

    public static void initialize(Context context) {
    }
}
