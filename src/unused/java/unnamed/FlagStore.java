/*
 * Keeps flag entries keyed by string, iterating in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FlagStore extends FlagStoreBase {

    public final Map<String, FlagEntry> flagMap = new LinkedHashMap<>();
}
