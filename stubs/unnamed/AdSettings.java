package unnamed;

/**
 * Stand-in for the ads SDK's request settings; there is nothing to refresh.
 */
public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();

    public void refresh() {
    }
}
