/*
 * Builds a new ResultImpl from the current AdState on each call. The held reference must also be
 * an AdStateProvider, or the cast fails.
 */
package unnamed;

public final class ResultProvider implements ContextSupplier {
    public final Lazy<AdState> settingsRef;

    @Override
    public final Object createResult() {
        AdState adState = ((AdStateProvider) settingsRef).getAdState();
        return new ResultImpl(adState);
    }

    public ResultProvider(Lazy<AdState> settingsRef) {
        this.settingsRef = settingsRef;
    }
}
