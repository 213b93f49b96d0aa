/*
 * Supplies a new empty ArrayDeque on every get call, so no two callers share one.
 */
package unnamed;

import java.util.ArrayDeque;

public class ArrayDequeSupplier implements ObjectFactory<Object> {

    public ArrayDequeSupplier(ConstructorConstructor constructorConstructor) {
    }

    @Override
    public Object get() {
        return new ArrayDeque<>();
    }
}
