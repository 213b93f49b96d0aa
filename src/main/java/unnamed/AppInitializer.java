package unnamed;

import android.content.Context;

/**
 * Keeps the application context that the remote config reads its defaults with.
 */
public final class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();
    public static Context context;

    public void init(Context context) {
        AppInitializer.context = context.getApplicationContext();
    }
}
