package unnamed;

/**
 * Stand-in for one ads SDK flag with its default value.
 */
public final class AdsFlag<T> {
    public final T defaultValue;

    public AdsFlag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
