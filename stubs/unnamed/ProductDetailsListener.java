package unnamed;

import android.app.Activity;

/**
 * Stand-in for the billing library's product details answer; the stand-in store never sends one.
 */
public final class ProductDetailsListener {
    public ProductDetailsListener(BillingHelper helper, ProductKind kind, String offer, String type,
                                  String developerPayload, Activity activity) {
    }
}
