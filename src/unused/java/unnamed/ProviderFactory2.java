/*
 * Builds a new ListenerWithExecutor on each get, shaped by kind. Kind 0 pairs the provider's
 * AdEventSink with AdExecutors.defaultExecutor. Every other kind treats the provider's value as
 * the Executor and pairs it with a ComponentAdapter over the module's component. The provider is
 * read again on each call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderFactory2 implements ContextSupplier {
    public final ComponentModule module;
    public final int kind;
    public final Lazy<AdEventSink> provider;

    public ProviderFactory2(ComponentModule module, Lazy provider, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.module = module;
            this.provider = provider;
            return;
        }
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    AdEventSink sink = this.provider.get();
                    return new ListenerWithExecutor<>(sink, AdExecutors.defaultExecutor);
                }
            default:
                {
                    ComponentModule module = this.module;
                    Executor executor = (Executor) this.provider.get();
                    com.google.android.gms.internal.ads.y1 component = (com.google.android.gms.internal.ads.y1) module.component;
                    return new ListenerWithExecutor<>(new ComponentAdapter(component), executor);
                }
        }
    }
}
