/*
 * A mutable, serializable float box whose toString prints only the bare value.
 */
package unnamed;

import java.io.Serializable;

public final class FloatHolder implements Serializable {
    public float value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
