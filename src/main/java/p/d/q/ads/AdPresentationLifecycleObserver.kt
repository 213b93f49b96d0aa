/*
 * Tracks the app's current activity through activity lifecycle callbacks and, when the process
 * lifecycle reaches ON_START, decides whether to show a loaded app-open ad or only load one.
 * onStart reads the ad settings from RemoteConfig and the last show time and daily count from
 * LocalConfig. The activity it shows on is the one these callbacks stored on RapidevApp. The
 * constructor context must be a RapidevApp, because every callback casts it and any other type
 * throws ClassCastException.
 */
package p.d.q.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import java.util.Date
import p.d.q.RapidevApp
import p.d.q.data.LocalConfig
import p.d.q.data.RemoteConfig
import unnamed.AdPresenterCallback
import unnamed.BillingProvider
import androidx.lifecycle.LifecycleObserver

class AdPresentationLifecycleObserver(val context: Context) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        (context as RapidevApp).currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        (context as RapidevApp).currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Clears the reference on any destroy, so onStart returns without showing until another
     * activity starts or resumes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        (context as RapidevApp).currentActivity = null
    }

    /**
     * Called when the app moves to the foreground; shows a loaded ad or loads a new one.
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val application = context as RapidevApp

        val spConfig = RemoteConfig.INSTANCE.getAdConfig()

        if (!spConfig.enabled) {
            return
        }
        val interval = spConfig.frequency.intervalMillis
        val maxDailyShow = spConfig.frequency.maxDailyShows
        val showOnStart = spConfig.showOnStart

        // Any one of these conditions leads to a plain load. Example: with an interval of 60000
        // and a last show 30000 ms ago, 30000 <= 60000, so the ad is loaded, not shown.
        if (RapidevApp.initialized ||
            !showOnStart ||
            System.currentTimeMillis() - LocalConfig.INSTANCE.getLastShowTime() <= interval ||
            LocalConfig.INSTANCE.getDailyShowCount() >= maxDailyShow) {

            RapidevApp.appOpenAdManager!!.loadAd(application.applicationContext)

            return
        }

        // The age limit below is 3600 * 4 * 1000 = 14,400,000 ms; an ad loaded that long ago or
        // earlier, a missing presenter or LocalConfig.adsEnabled being false all lead to a reload
        // instead of a show.
        RapidevApp.appOpenAdManager!!.also { ai ->
            // only show an ad that was loaded less than four hours ago
            if (!LocalConfig.adsEnabled || ai.presenter == null || Date().time - ai.loadTime >= 3600 * 4L * 1000) {
                RapidevApp.appOpenAdManager!!.loadAd(application.applicationContext)
                return
            }
            val applicationContext = application.applicationContext
            val activity = (applicationContext.applicationContext as RapidevApp).currentActivity
            if (activity == null) {
                return
            }
            // Premium or subscribed users return here, with neither a show nor a reload.
            if (BillingProvider.isPremium() || BillingProvider.isSubscribed()) {
                return
            }
            ai.presenter!!.setCallback(AdPresenterCallback(ai, applicationContext))
            ai.presenter!!.show(activity)
        }
    }
}
