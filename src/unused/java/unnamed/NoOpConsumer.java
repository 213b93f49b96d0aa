/*
 * Shared consumer whose handle only casts the value to ConsumedEvent, so any other type throws
 * ClassCastException.
 */
package unnamed;

public final class NoOpConsumer implements EventConsumer {
    public static final EventConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void handle(Object value) {
        ConsumedEvent event = (ConsumedEvent) value;
    }
}
