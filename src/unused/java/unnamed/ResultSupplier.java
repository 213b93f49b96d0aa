/*
 * Supplies whatever holder.instance refers to at each call, cast to y1, rather than a value
 * captured at construction.
 */
package unnamed;

public final class ResultSupplier implements ContextSupplier {
    public final InstanceHolder holder;
    public ResultSupplier(InstanceHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object getValue() {
        return (com.google.android.gms.internal.ads.y1) this.holder.instance;
    }
}
