/*
 * Supplies the Lazy's DefaultSignalSource as a SignalSource. It throws NullPointerException with
 * the given message when the Lazy yields null, rather than passing the null on.
 */
package unnamed;

import java.util.Objects;

public final class NonNullProvider implements ContextSupplier<SignalSource> {
    public final Lazy<DefaultSignalSource> provider;

    public NonNullProvider(ComponentModule module, Lazy<DefaultSignalSource> provider) {
        this.provider = provider;
    }

    @Override
    public final SignalSource get() {
        DefaultSignalSource source = this.provider.get();
        Objects.requireNonNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
