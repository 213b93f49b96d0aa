/*
 * Robolectric tests of remote ad values and the app-open ad. The first test checks that missing or
 * unparsable JSON falls back to defaults. The second checks that the observer loads on start and
 * shows only inside its interval and daily cap, with remote values put straight into
 * RemoteConfigServer and local counters set through LocalConfig's property delegates.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import p.d.q.RapidevApp;
import p.d.q.ads.AdPresentationLifecycleObserver;
import p.d.q.data.LocalConfig;
import p.d.q.data.RemoteConfig;
import unnamed.AdsManager;
import unnamed.AppOpenAdManager;
import unnamed.RemoteConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    int shown;

    /**
     * Clears both keys after each test, since getInstance returns one server object that the next
     * test would otherwise read.
     */
    @After
    public void emptyServer() {
        RemoteConfigServer.getInstance().put("gift_list", null);
        RemoteConfigServer.getInstance().put("ad_config", null);
    }

    @Test
    public void remoteValuesFallBackToTheirDefaults() {
        assertTrue(AdsManager.INSTANCE.getGiftList().isEmpty());
        // An unparsable gift_list must still leave getRecommendedApps empty rather than throwing.
        RemoteConfigServer.getInstance().put("gift_list", "not json");
        assertTrue(AdsManager.INSTANCE.getRecommendedApps().isEmpty());
        assertFalse(RemoteConfig.INSTANCE.getAdConfig().getEnabled());
        RemoteConfigServer.getInstance().put("ad_config", "{\"enabled\":true}");
        assertTrue(RemoteConfig.INSTANCE.getAdConfig().getEnabled());
    }

    /** On each start the observer asks for an ad, and shows a loaded one only past the interval and under the daily cap. */
    @Test
    public void theAppOpenAdFollowsItsIntervalAndDailyCap() {
        RemoteConfigServer.getInstance().put("ad_config",
                "{\"enabled\":true,\"showOnStart\":true,\"frequency\":{\"intervalMillis\":60000,\"maxDailyShows\":2}}");
        RapidevApp app = (RapidevApp) RuntimeEnvironment.getApplication();
        RapidevApp.initialized = false;
        AppOpenAdManager ads = new AppOpenAdManager();
        RapidevApp.appOpenAdManager = ads;
        AdPresentationLifecycleObserver observer = new AdPresentationLifecycleObserver(app);
        observer.onStart();
        // With no ad loaded, the first start only asks for one.
        assertEquals(1, ads.loadRequests);

        app.currentActivity = Robolectric.buildActivity(Activity.class).get();
        // A load time of now marks the ad as fresh, and the stub presenter counts shows in place
        // of a real ad.
        ads.loadTime = System.currentTimeMillis();
        ads.presenter = new AppOpenAdManager.Presenter() {
            public void setCallback(Object callback) {}
            public void show(Activity activity) { shown++; }
        };
        // Index 3 of $$delegatedProperties is the metadata for the last-show time and 4 for the
        // daily count; 30 s since the last show is under the 60000 ms interval.
        LocalConfig.lastShowTimePref.setValue(LocalConfig.INSTANCE, LocalConfig.$$delegatedProperties[3], System.currentTimeMillis() - 30000);
        observer.onStart();
        assertEquals(0, shown);
        LocalConfig.lastShowTimePref.setValue(LocalConfig.INSTANCE, LocalConfig.$$delegatedProperties[3], System.currentTimeMillis() - 120000);
        LocalConfig.dailyShowCountPref.setValue(LocalConfig.INSTANCE, LocalConfig.$$delegatedProperties[4], 2L);
        observer.onStart();
        // 120 s clears the interval, but a count of 2 already equals maxDailyShows.
        assertEquals(0, shown);
        LocalConfig.dailyShowCountPref.setValue(LocalConfig.INSTANCE, LocalConfig.$$delegatedProperties[4], 1L);
        observer.onStart();
        // Past the interval and with a count of 1 under the cap of 2, the ad shows once.
        assertEquals(1, shown);
        // A day after the last show the daily count starts over
        LocalConfig.lastShowTimePref.setValue(LocalConfig.INSTANCE, LocalConfig.$$delegatedProperties[3], System.currentTimeMillis() - 86_400_000L);
        assertEquals(0, LocalConfig.INSTANCE.getDailyShowCount());
    }
}
