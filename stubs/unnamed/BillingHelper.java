package unnamed;

import android.app.Activity;
import android.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store's billing client. There is no store here: it is never connected, owns no
 * purchase and answers every purchase as unpaid. Only a test's own call to setPurchased() may
 * record a purchase.
 */
public final class BillingHelper {
    public static final Date limitDate = new Date(0);
    static final Map<String, Boolean> purchases = new HashMap<>();
    public final PurchaseCache purchaseCache = new PurchaseCache();
    public Object billingClient;
    public final BillingCallback callback;

    public BillingHelper(Activity activity, String licenseKey, BillingCallback callback) {
        this.callback = callback;
    }

    public static void setPurchased(String productId) {
        purchases.put(productId, Boolean.TRUE);
    }

    public boolean isConnected() {
        return false;
    }

    public void fetchProductDetails(String productId, String type, ProductDetailsListener listener) {
        reportError(3, new IllegalStateException("no store"));
    }

    public void reportError(int code, Exception error) {
        Log.w("Billing", "error " + code, error);
        callback.onBillingError(code);
    }

    public void endConnection() {
    }
}
