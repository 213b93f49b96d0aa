/*
 * A shared supplier whose get forwards to a delegate built by SupplierUtils.memoize and casts the
 * delegate's result to MeasurementFlags.
 */
package unnamed;

public final class CachedSupplier implements ValueSupplier {
    public static final CachedSupplier INSTANCE;
    public final ValueSupplier delegate;

    static {
        CachedSupplier instance = new CachedSupplier();
        INSTANCE = instance;
    }

    public CachedSupplier() {
        this.delegate = SupplierUtils.memoize(new com.google.android.gms.internal.measurement.o(new MeasurementFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (MeasurementFlags) delegate.get();
    }
}
