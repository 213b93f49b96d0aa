/*
 * Gives out the wrapped provider's value cast to ModuleValue. get and provide behave identically,
 * and both throw NullPointerException with the shown message when the value is null.
 */
package unnamed;

import java.util.Objects;

public final class NullCheckedProvider implements ContextSupplier {
    public final ModuleProvider provider;

    public NullCheckedProvider(ModuleProvider moduleProvider) {
        this.provider = moduleProvider;
    }

    @Override
    public final Object get() {
        ModuleValue value = (ModuleValue) this.provider.value;
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public final ModuleValue provide() {
        ModuleValue value = (ModuleValue) this.provider.value;
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
