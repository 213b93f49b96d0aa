/*
 * Consumer that keeps only the int passed to its constructor and discards the source and
 * exception. Accepting anything that is neither null nor an EventTarget throws ClassCastException.
 */
package unnamed;

public final class SwitchCallback implements EventConsumer {
    public final int kind;
    public SwitchCallback(EventSource source, Exception exception, int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        // both branches only check the type of the received object
        switch (this.kind) {
            case 0: {
                EventTarget target = (EventTarget) obj;
                return;
            }
            default: {
                EventTarget target = (EventTarget) obj;
                return;
            }
        }
    }
}
