/*
 * Supplier whose get reads the wrapped object's u field at each call and returns it cast to y1.
 */
package unnamed;

public final class ProviderFactory implements ContextSupplier {
    public final com.google.android.gms.internal.ads.q3 provider;

    public ProviderFactory(com.google.android.gms.internal.ads.q3 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return (com.google.android.gms.internal.ads.y1) this.provider.u;
    }
}
