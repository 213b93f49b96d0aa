// Stand-in for the maker's billing client (a service that is not rebuilt): there is no store, so
// every purchase flow answers unpaid and nothing is bought.
package unnamed

import android.content.Context

class Billing private constructor(val context: Context) {

    fun startPurchaseFlow(productId: String, callback: (Boolean, String?) -> Unit) {
        callback(false, "no store for $productId")
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = Billing(context.applicationContext)
    }
}

enum class BillingType(val value: String) {
    ACTION_REMOVE_ADS("flip.clock.remove.ads")
}
