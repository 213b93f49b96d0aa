package unnamed;

/**
 * Stand-in for the ads SDK's object wrapper.
 */
public final class ValueWrapper<T> {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
