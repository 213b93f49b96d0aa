/*
 * Supplies a Context by asking its source on each call; get and getContext return the same thing,
 * and the source must be an ApplicationContextSource or the cast throws.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements ContextSupplier {
    public final InstanceSource<Context> contextProvider;

    @Override
    public final Object get() {
        return ((ApplicationContextSource) contextProvider).provide();
    }

    public final Context getContext() {
        return ((ApplicationContextSource) contextProvider).provide();
    }

    public ContextProvider(ContextModule module, InstanceSource<Context> contextSource) {
        this.contextProvider = contextSource;
    }
}
