package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Dependencies are listed as Plugin classes, not as instances.
 */
public interface Plugin<T> {

    /**
     * Creates the plugin instance.
     */
    T create(Context context);

    /**
     * Gets all Plugin classes that current plugin depends on.
     */
    List<Class<? extends Plugin<?>>> getDependencies();

}
