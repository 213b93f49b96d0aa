/*
 * Base activity that ties a banner ad and a billing helper into the activity lifecycle. onCreate
 * sets the layout and initializes shared context holders. For AlarmActivity instances it requests
 * an adaptive banner unless ads are disabled or the user is ad-free. It then calls the subclass
 * initViews and creates the BillingHelper last. The banner view arrives later through the
 * listener's onAdLoaded, and from then on is paused, resumed and destroyed with the activity.
 * handleRemoveAds either starts fetching the ad-removal product or, when that product is already
 * owned, re-runs loadAdBanner and refreshes the subclass UI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.StaticContextProvider;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.AlarmActivity;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import p.d.q.RapidevApp;

public abstract class BaseAdActivity extends AppCompatActivity {
    /**
     * Set only by the banner listener's onAdLoaded, so it stays null until a banner loads; every
     * lifecycle method null-checks it.
     */
    public BannerView adView;
    public boolean adReady;
    /**
     * Assigned at the end of onCreate; handleRemoveAds and onDestroy throw while it is still null.
     */
    public BillingHelper billingHelper;
    /**
     * Views keyed by resource id, filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Starts the purchase of the ad removal product, or refreshes the banner
     * when it is already owned.
     */
    public static final void handleRemoveAds(BaseAdActivity activity) {
        // A null helper ends here with an exception, because throw null follows the check even if
        // the check returns.
        BillingHelper helper = activity.billingHelper;
        if (helper == null) {
            Checks.throwUninitialized("");
            throw null;
        }
        PurchaseCache cache = helper.purchaseCache;
        // Purchases are reloaded first so the ownership check below sees the current state.
        cache.reload();
        if (!cache.entries.containsKey("flip.clock.remove.ads")) {
            BillingHelper helper2 = activity.billingHelper;
            if (helper2 == null) {
                Checks.throwUninitialized("");
                throw null;
            }
            ProductKind kind = ProductKind.DEFAULT;
            // When the billing client is not connected nothing happens: no fetch starts and no
            // error is reported.
            if (helper2.isConnected() && !TextUtils.isEmpty("flip.clock.remove.ads") && !TextUtils.isEmpty("inapp")) {
                try {
                    // The listener gets the helper, the DEFAULT kind, the "inapp" type and this
                    // activity.
                    helper2.fetchProductDetails("flip.clock.remove.ads", "inapp", new ProductDetailsListener(helper2, kind, null, "inapp", null, activity));
                } catch (Exception e) {
                    Log.e("", "Error in purchase", e);
                    // Failures while requesting details are logged and passed to the helper with
                    // error code 110.
                    helper2.reportError(110, e);
                }
            }
        } else {
            // The product is already owned: the banner state is re-evaluated, and the subclass
            // redraws only if AdsManager now reports ad-free.
            activity.loadAdBanner();
            if (AdsManager.INSTANCE.isAdFree()) {
                activity.refreshUi();
            }
        }
    }

    /**
     * Acts only for AlarmActivity instances. When ads should show, a new load starts only if a
     * banner view exists and is not already loading, so a null adView just makes the container
     * visible.
     */
    public final void loadAdBanner() {
        if (isAlarmActivity()) {
            try {
                // The literals 0 and 8 passed to setVisibility below are View.VISIBLE and
                // View.GONE.
                if (!AdsManager.INSTANCE.isAdFree()) {
                    BannerView bVar = this.adView;
                    boolean needsLoad = bVar != null && !bVar.isLoading();
                    if (needsLoad) {
                        bVar.loadAd();
                    }
                    ((LinearLayout) findCachedView(R.id.adLayout)).setVisibility(0);
                } else {
                    ((LinearLayout) findCachedView(R.id.adLayout)).setVisibility(8);
                }
            } catch (Exception e2) {
                // Any failure here, such as a null from findCachedView when the layout has no
                // adLayout, is logged and does not reach the caller.
                Log.e("BaseAdActivity", "banner", e2);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean z;
        super.onCreate(bundle);
        // Must come before any findCachedView call, since those lookups search the hierarchy set
        // up here.
        setContentView(getLayoutId());
        // The application context is handed to Kotpref only when it has no context yet.
        z = StaticContextProvider.INSTANCE.isInitialized();
        if (!z) {
            Context applicationContext = getApplicationContext();
            Checks.checkNotNullExpression(applicationContext, "context.applicationContext");
            StaticContextProvider.INSTANCE.setContext(applicationContext.getApplicationContext());
        }
        AppInitializer initializer = AppInitializer.instance;
        // A non-null static context counts as already initialized, so init runs only when it is
        // null.
        if (AppInitializer.context != null) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            initializer.init(this);
        }
        if (isAlarmActivity()) {
            AdsManager adsManager = AdsManager.INSTANCE;
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.adLayout);
            Checks.checkNotNullExpression(linearLayout, "adLayout");
            // Only onAdLoaded has an effect: it stores the banner so the lifecycle methods can
            // manage it; the other callbacks only run a parameter check.
            BannerListener listener = new BannerListener() {
                @Override
                public void onAdClicked() {
                    Checks.checkNotNullParameter(this, "this");
                }

                @Override
                public void onAdClosed() {
                    Checks.checkNotNullParameter(this, "this");
                }

                @Override
                public void onAdFailedToLoad() {
                    Checks.checkNotNullParameter(this, "this");
                }

                @Override
                public void onAdImpression() {
                    Checks.checkNotNullParameter(this, "this");
                }

                @Override
                public void onAdLoaded(BannerView adView) {
                    Checks.checkNotNullParameter(adView, "adView");
                    BaseAdActivity.this.adView = adView;
                }

                @Override
                public void onAdOpened() {
                    Checks.checkNotNullParameter(this, "this");
                }
            };
            // Settings are refreshed before the disabled and ad-free checks read them.
            AdSettings.INSTANCE.refresh();
            if (!(adsManager.adsDisabled() || adsManager.isAdFree())) {
                Context applicationContext2 = getApplicationContext();
                RapidevApp application = (RapidevApp) RapidevApp.companion.getApplication();
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // Screen width in dp, truncated by the int cast; e.g. 1080 px at density 2.625
                // gives 411.
                int i = (int) (((float) displayMetrics.widthPixels) / displayMetrics.density);
                BannerSize standardSize = BannerSize.BANNER;
                // Height comes from the application context's resources when there is one, else
                // the activity's; missing metrics or configuration give -1 and so an INVALID size.
                Resources resources2 = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
                DisplayMetrics displayMetrics2;
                int round;
                if (resources2 != null && (displayMetrics2 = resources2.getDisplayMetrics()) != null && resources2.getConfiguration() != null) {
                    round = Math.round(((float) displayMetrics2.heightPixels) / displayMetrics2.density);
                } else {
                    round = -1;
                }
                BannerSize size;
                if (round == -1) {
                    size = BannerSize.INVALID;
                } else {
                    // Banner height is capped at 15% of the screen height and never below 50dp
                    int min = Math.min(90, Math.round(((float) round) * 0.15f));
                    // The width picks a base height from bands, which is then limited by the
                    // 15%/90 cap and raised to at least 50. E.g. width 640 gives 81; a 400dp-tall
                    // screen caps it at 60; a 300dp-tall screen caps it at 45, and the floor lifts
                    // that to 50.
                    int max = Math.max(Math.min(i > 655 ? SizeMath.scaleHeight(i, 728.0f, 90.0f)
                            : i > 632 ? 81
                            : i > 526 ? SizeMath.scaleHeight(i, 468.0f, 60.0f) : i > 432 ? 68 : SizeMath.scaleHeight(i, 320.0f, 50.0f), min), 50);
                    size = new BannerSize(i, max);
                }
                // The adaptive flag is set on whichever size was chosen, INVALID included.
                size.adaptive = true;
                String str = "";
                BannerLoader.INSTANCE.load(applicationContext2, linearLayout, null, 2, str, true, size, listener);
            }
        }
        // initViews runs after the banner request but before billingHelper exists, so it must not
        // use billingHelper.
        initViews(bundle);
        // If no banner has loaded yet, adView is null and this only sets the container's
        // visibility.
        loadAdBanner();
        Date limitDate = BillingHelper.limitDate;
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Looks for any service answering the billing bind intent in com.android.vending; a null
        // or empty result is only logged, and the helper is still created.
        List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
        if (queryIntentServices == null || queryIntentServices.size() <= 0) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            Analytics.log("IBillingHandler", "isIabServiceNotAvailable");
        }
        this.billingHelper = new BillingHelper(this, "", new BillingCallback(this));
    }

    @Override
    public void onDestroy() {
        BannerView bVar = this.adView;
        if (bVar != null) {
            bVar.destroy();
        }
        BillingHelper helper = this.billingHelper;
        if (helper == null) {
            Checks.throwUninitialized("");
            throw null;
        }
        // The connection is ended and the client dropped only when connected; billingHelper itself
        // stays assigned.
        if (helper.isConnected()) {
            // Ends the billing client connection
            helper.endConnection();
            helper.billingClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass pause; onResume resumes it after the superclass
        // resume.
        BannerView bVar = this.adView;
        if (bVar != null) {
            bVar.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerView bVar = this.adView;
        if (bVar != null) {
            bVar.resume();
        }
    }

    /**
     * Returns a cached view, or looks it up and caches it. Ids with no view are not cached, so
     * later calls repeat findViewById for them, and this method never removes entries.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(id, view);
            }
        }
        return view;
    }

    public boolean isAlarmActivity() {
        // Gates all banner handling: only AlarmActivity and its subclasses get ads from this
        // class.
        return this instanceof AlarmActivity;
    }

    /**
     * Inflated first in onCreate; for AlarmActivity it must contain adLayout or the null check in
     * onCreate fails.
     */
    public abstract int getLayoutId();

    public abstract void initViews(Bundle bundle);

    /**
     * Called by handleRemoveAds once the product is owned and AdsManager reports ad-free.
     */
    public abstract void refreshUi();

}
