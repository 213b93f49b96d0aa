package unnamed;

/**
 * Stand-in for the ads SDK's initialization status holder; nothing reads it here.
 */
public final class InitStatusProvider {
    public final Object owner;

    public InitStatusProvider(Object owner) {
        this.owner = owner;
    }
}
