/*
 * get returns a new FallbackProvider on each call when caseId is 0 and null for any other caseId.
 */
package unnamed;

public final class SwitchProvider implements ContextSupplier {
    public final int caseId;

    public SwitchProvider(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object get() {
        if (this.caseId != 0) {
            return null;
        }
        return new FallbackProvider();
    }
}
