package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the billing library's cache of owned products, read again from the stand-in store.
 */
public final class PurchaseCache {
    public final Map<String, Boolean> entries = new HashMap<>();

    public void reload() {
        entries.clear();
        entries.putAll(BillingHelper.purchases);
    }
}
