package unnamed;

public final class FlagValueSupplier implements ValueSupplier {
    public static final FlagValueSupplier INSTANCE = new FlagValueSupplier();

    @Override
    public final Object getValue() {
        // Reading the field makes sure the holder class is initialized.
        final ConfigFlags flags = ConfigHolder.flags;
        // Reads from the current source on every call; nothing is cached here.
        return ValueSources.source.get().value();
    }
}
