package unnamed;

/**
 * Stand-in for the ads SDK's flag store: every flag reads its default.
 */
public final class AdsFlagStore {
    public static final AdsFlagStore instance = new AdsFlagStore();
    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public <T> T get(AdsFlag<T> flag) {
            return flag.defaultValue;
        }
    }
}
