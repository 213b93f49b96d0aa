/*
 * Sets up the application process in onCreate, in a fixed order. It stores the instance statically
 * and hands the application context to Kotpref. It then runs AppInitializer and starts the Google
 * Mobile Ads SDK under the SDK manager's lock. Last, if the remote ad config enables app-open ads,
 * it creates the AppOpenAdManager, registers its lifecycle observer and starts the first load.
 * RemoteConfig is read only after the context provider and initializer have run.
 * Companion.getApplication returns the instance stored here, which is null until onCreate runs.
 */
package p.d.q;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.chibatching.kotpref.StaticContextProvider;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import p.d.q.ads.AdPresentationLifecycleObserver;
import p.d.q.data.RemoteConfig;

import unnamed.AdsEnvironment;
import unnamed.AdsFlag;
import unnamed.AdsFlagStore;
import unnamed.AdsFlags;
import unnamed.AdsInitCallback;
import unnamed.AppInitializer;
import unnamed.AppOpenAdManager;
import unnamed.Checks;
import unnamed.InitStatusProvider;
import unnamed.LogUtil;
import unnamed.ValueWrapper;

public abstract class RapidevApp extends Application {
    /**
     * Stays null unless the remote ad config enables app-open ads when onCreate runs.
     */
    public static AppOpenAdManager appOpenAdManager;
    public static Application instance;
    public static boolean initialized;
    public static final Companion companion = new Companion(null);

    public Activity currentActivity;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so anything reached from there or from the later steps
        // can already get the application through Companion.getApplication.
        instance = this;
        super.onCreate();
        Context applicationContext = this.getApplicationContext();
        Checks.checkNotNullValue(applicationContext, "context.applicationContext");
        // Kotpref models such as LocalConfig need this context before any of their preferences are
        // read, so it is set before the initializer and the RemoteConfig access below.
        StaticContextProvider.INSTANCE.setContext(applicationContext.getApplicationContext());
        AppInitializer.instance.init(this);
        // Initialize the Google Mobile Ads SDK once
        MobileAdsSettingManager mobileAds = MobileAdsSettingManager.getInstance();
        // The lock and the initializing and initialized flags make sure only the first caller
        // starts the SDK. A call made while it is starting, or after it has finished, skips the
        // whole block.
        synchronized (mobileAds.lock) {
            if (!mobileAds.initializing && !mobileAds.initialized) {
                mobileAds.initializing = true;
                try {
                    if (AdsEnvironment.instance == null) {
                        AdsEnvironment.instance = new AdsEnvironment();
                    }
                    AdsEnvironment.instance.initialize(this, null);
                    mobileAds.connect(this);
                    // The init listener is added before service.initialize() is called, so it is
                    // already registered when initialization starts.
                    mobileAds.service.addInitListener(new AdsInitCallback());
                    mobileAds.service.initialize();
                    mobileAds.service.configure(null, new ValueWrapper<>(null));
                    AdsFlags.initialize(this);
                    AdsFlag<Boolean> initFlag = AdsFlags.initEnabledFlag;
                    // When the init flag reads false and the SDK version string does not end in
                    // "0", startup logs that initialization is unavailable and replaces initStatus
                    // with an InitStatusProvider built on the manager.
                    if (!AdsFlagStore.instance.flagReader.get(initFlag).booleanValue()
                            && !mobileAds.getVersionString().endsWith("0")) {
                        LogUtil.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAds.initStatus = new InitStatusProvider(mobileAds);
                    }
                } catch (RemoteException e) {
                    LogUtil.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        if (RemoteConfig.INSTANCE.getAdConfig().appOpenAdsEnabled) {
            appOpenAdManager = new AppOpenAdManager();
            // The same observer receives activity callbacks and process lifecycle events. The
            // process ON_START event reaches its onStart through the generated lifecycle adapter.
            AdPresentationLifecycleObserver observer = new AdPresentationLifecycleObserver(this);
            registerActivityLifecycleCallbacks(observer);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
            AppOpenAdManager appOpenAdManager = RapidevApp.appOpenAdManager;
            Checks.checkNotNull(appOpenAdManager);
            Context appContext = this.getApplicationContext();
            Checks.checkNotNullValue(appContext, "this@RapidevApp.applicationContext");
            // The first ad load uses the application context, not an activity, so it does not
            // depend on which screen opens first.
            appOpenAdManager.loadAd(appContext, null);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @Keep
        public final Application getApplication() {
            return instance;
        }

        public Companion(DefaultConstructorMarker defaultArgs) {
        }
    }

}
