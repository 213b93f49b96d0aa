package unnamed

import android.content.Context
import p.d.q.data.LocalConfig

/**
 * Events of a shown app-open ad: a show records its time and counts towards the daily cap; once
 * the ad is gone, the next one is loaded.
 */
class AdPresenterCallback(val manager: AppOpenAdManager, val context: Context) {

    fun onAdShowed() {
        val count = LocalConfig.INSTANCE.getDailyShowCount()
        LocalConfig.lastShowTimePref.setValue(LocalConfig.INSTANCE, LocalConfig.`$$delegatedProperties`[3], System.currentTimeMillis())
        LocalConfig.dailyShowCountPref.setValue(LocalConfig.INSTANCE, LocalConfig.`$$delegatedProperties`[4], count + 1)
    }

    fun onAdDismissed() {
        manager.presenter = null
        manager.loadAd(context)
    }
}
