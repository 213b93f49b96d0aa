/*
 * Wraps each keyed primitive set it is given in a new WrappedAeadCipher, and reports AeadCipher as
 * both its primitive class and its key class.
 */
package unnamed;

import java.util.logging.Logger;

public final class AeadKeyTypeManager implements PrimitiveSetWrapper {
    private static final Logger logger = Logger.getLogger(AeadKeyTypeManager.class.getName());

    @Override
    public final Object createPrimitive(KeyedPrimitiveSet primitiveProto) {
        return new WrappedAeadCipher(primitiveProto);
    }

    @Override
    public final Class<AeadCipher> getPrimitiveClass() {
        return AeadCipher.class;
    }

    @Override
    public final Class<AeadCipher> getKeyClass() {
        return AeadCipher.class;
    }

}
