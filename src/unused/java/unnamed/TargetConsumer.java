/*
 * Delivers the stored payload to the accepted object. Type 0 calls onPayload on it as a
 * PayloadListener, and any other type calls receive on it as a PayloadReceiver. The object must
 * match the type, or the cast throws.
 */
package unnamed;

public final class TargetConsumer implements PayloadAction, PayloadCallback {
    public final int type;
    public final EventPayload target;

    public TargetConsumer(EventPayload session, int id) {
        this.type = id;
        if (id != 1) {
            this.target = session;
            return;
        }
        this.target = session;
    }

    @Override
    public final void accept(Object item) {
        switch (this.type) {
            case 0:
                EventPayload security = this.target;
                ((PayloadListener) item).onPayload(security);
                return;
            default:
                EventPayload friend = this.target;
                ((PayloadReceiver) item).receive(friend);
                return;
        }
    }
}
