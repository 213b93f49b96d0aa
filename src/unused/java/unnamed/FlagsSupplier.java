/*
 * Singleton supplier whose get returns the config held by ConfigHolder's shared instance.
 */
package unnamed;

public final class FlagsSupplier implements ValueSupplier {
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    @Override
    public final Object get() {
        ConfigSource source = ConfigSources.DEFAULT;
        return ConfigHolder.INSTANCE.get().getConfig();
    }

}
