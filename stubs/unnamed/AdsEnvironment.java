package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's process environment; initializing it does nothing.
 */
public final class AdsEnvironment {
    public static AdsEnvironment instance;

    public void initialize(Context context, Object options) {
    }
}
