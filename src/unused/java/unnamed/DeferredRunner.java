/*
 * When run, passes ListenerEvents::deliver to the dispatcher given at construction; it does
 * nothing else.
 */
package unnamed;

public final class DeferredRunner implements FifthCallbacks {
    public final ListenerDispatcher dispatcher;

    @Override
    public final void run() {
        dispatcher.dispatch(ListenerEvents::deliver);
    }

    public DeferredRunner(ListenerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
