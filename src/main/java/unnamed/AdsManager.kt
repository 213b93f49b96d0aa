package unnamed

import p.d.q.data.LocalConfig
import p.d.q.data.RemoteConfig
import p.d.q.gift.GiftList

/**
 * Whether ads show (not when ads were removed or the app was bought, nor when the remote ad
 * config turns them off) and the recommended apps of the remote config.
 */
object AdsManager {

    fun isAdFree(): Boolean =
        LocalConfig.removeAdsPref.getValue(LocalConfig.INSTANCE, LocalConfig.`$$delegatedProperties`[0]) as Boolean ||
            LocalConfig.purchasedPref.getValue(LocalConfig.INSTANCE, LocalConfig.`$$delegatedProperties`[2]) as Boolean

    fun adsDisabled(): Boolean = !RemoteConfig.INSTANCE.getAdConfig().enabled

    val giftList: GiftList
        get() = RemoteConfig.INSTANCE.delegates["giftList"]!!.let {
            it.getValue(it.property, RemoteConfig.INSTANCE.remoteSource.value) as GiftList
        }

    val recommendedApps: GiftList
        get() = giftList
}
