package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the billing events of an activity; the stand-in store only ever reports errors.
 */
public final class BillingCallback {
    public final Activity activity;

    public BillingCallback(Activity activity) {
        this.activity = activity;
    }

    public void onBillingError(int code) {
        Log.w("Billing", activity.getClass().getSimpleName() + ": billing error " + code);
    }
}
