/*
 * A shared supplier of MeasurementConfig: get forwards to a delegate made by SupplierUtils.memoize
 * and casts its result.
 */
package unnamed;

public final class ProviderSupplier implements ValueSupplier {
    public static final ProviderSupplier INSTANCE = new ProviderSupplier();
    public final ValueSupplier delegate;

    public ProviderSupplier() {
        this.delegate = SupplierUtils.memoize(new com.google.android.gms.internal.measurement.o(new MeasurementConfigImpl()));
    }

    @Override
    public final MeasurementConfig get() {
        return (MeasurementConfig) delegate.get();
    }
}
