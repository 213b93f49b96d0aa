/*
 * accept casts the incoming value to AdEntry in every variant and then returns with no further
 * effect, so a value of any other type throws ClassCastException. The variant fixed at
 * construction only selects which identical branch runs.
 */
package unnamed;

public final class IdDispatchingConsumer implements ObjectConsumer {
    public final int variant;

    public IdDispatchingConsumer(AdRequestInfo requestInfo, int variant) {
        this.variant = variant;
    }

    @Override
    public final void accept(Object value) {
        switch (variant) {
            case 0:
                {
                    AdEntry entry = (AdEntry) value;
                    return;
                }
            case 1:
                {
                    AdEntry entry = (AdEntry) value;
                    return;
                }
            case 2:
                {
                    AdEntry entry = (AdEntry) value;
                    return;
                }
            default:
                {
                    AdEntry entry = (AdEntry) value;
                    return;
                }
        }
    }
}
