/*
 * Keeps the app's local ad and purchase state in the Kotpref preferences file "rapidev" as a
 * singleton. The static block fills the five-slot property array first, then creates INSTANCE,
 * then binds each preference to its slot in that array. That order is required because every later
 * read and write passes the matching slot. adsEnabled is derived once from the stored remove-ads
 * and purchased flags. The app-open ad helpers read the last show time and a per-day show count,
 * and the count resets itself after a day.
 */
package p.d.q.data;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LocalConfig extends KotprefModel {
    public static final KProperty[] $$delegatedProperties;
    public static final LocalConfig INSTANCE;
    public static final String prefsName;
    public static final ReadWriteProperty removeAdsPref;
    public static final ReadWriteProperty purchasedPref;
    public static final ReadWriteProperty lastShowTimePref;
    public static final ReadWriteProperty dailyShowCountPref;
    /**
     * Computed once during class initialization: true only when neither the remove-ads flag nor
     * the purchased flag is stored as true. Later writes to those preferences do not change it
     * while the class stays loaded.
     */
    public static final boolean adsEnabled;

    static {
        // Slot order must match the provideDelegate() and getValue calls below: 0 remove ads, 1 gift icon, 2
        // purchased, 3 last show time, 4 daily count.
        KProperty[] properties = new KProperty[5];
        MutablePropertyReference1Impl removeAdsProperty = new MutablePropertyReference1Impl(LocalConfig.class, "isRemoveAds", "isRemoveAds()Z", 0);
        Reflection.mutableProperty1(removeAdsProperty);
        properties[0] = removeAdsProperty;
        properties[1] = new MutablePropertyReference1Impl(LocalConfig.class, "giftIconIndex", "getGiftIconIndex()I", 0);
        properties[2] = new MutablePropertyReference1Impl(LocalConfig.class, "isPurchased", "isPurchased()Z", 0);
        properties[3] = new MutablePropertyReference1Impl(LocalConfig.class, "appOpenAdsLastShowTime", "getAppOpenAdsLastShowTime()J", 0);
        properties[4] = new MutablePropertyReference1Impl(LocalConfig.class, "_appOpenAdsCurrentDailyShowCount",
                "get_appOpenAdsCurrentDailyShowCount()J", 0);
        $$delegatedProperties = properties;
        INSTANCE = new LocalConfig();
        prefsName = "rapidev";
        // Defaults to false when the key has never been written. Its commit behaviour follows the
        // model's commit-all default.
        AbstractPref removeAdsPref2 = INSTANCE.booleanPref(false, "IS_ADS_REMOVED", INSTANCE.getCommitAllPropertiesByDefault());
        removeAdsPref2.provideDelegate(INSTANCE, $$delegatedProperties[0]);
        removeAdsPref = removeAdsPref2;
        // The gift icon index defaults to 0 and never commits. Its delegate is registered but kept
        // in no field, so nothing in this class reads it.
        INSTANCE.intPref(0, "GIFT_ICON_INDEX", false).provideDelegate(INSTANCE, $$delegatedProperties[1]);
        AbstractPref purchasedPref2 = INSTANCE.booleanPref(false, "IS_PURCHASED", INSTANCE.getCommitAllPropertiesByDefault());
        purchasedPref2.provideDelegate(INSTANCE, $$delegatedProperties[2]);
        purchasedPref = purchasedPref2;
        AbstractPref lastShowTimePref2 = INSTANCE.longPref(0L, "APP_OPEN_ADS_LAST_SHOW_TIME", INSTANCE.getCommitAllPropertiesByDefault());
        lastShowTimePref2.provideDelegate(INSTANCE, $$delegatedProperties[3]);
        lastShowTimePref = lastShowTimePref2;
        AbstractPref dailyShowCountPref2 = INSTANCE.longPref(0L, "APP_OPEN_ADS_CURRENT_DAILY_SHOW_COUNT", INSTANCE.getCommitAllPropertiesByDefault());
        dailyShowCountPref2.provideDelegate(INSTANCE, $$delegatedProperties[4]);
        dailyShowCountPref = dailyShowCountPref2;
        // Reading these preferences during class initialization needs Kotpref's context to be set
        // first, which RapidevApp.onCreate does before any config is touched.
        adsEnabled = !((Boolean) removeAdsPref.getValue(INSTANCE, $$delegatedProperties[0])).booleanValue()
                && !((Boolean) purchasedPref.getValue(INSTANCE, $$delegatedProperties[2])).booleanValue();
    }

    private LocalConfig() {
        super();
    }

    @Override
    public String getKotprefName() {
        return prefsName;
    }

    /**
     * Writes straight through the SharedPreferences editor with apply(), which saves in the
     * background and goes around the delegated properties.
     */
    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public final long getLastShowTime() {
        // Returns 0 when no show time has been stored yet.
        return ((Number) lastShowTimePref.getValue(this, $$delegatedProperties[3])).longValue();
    }

    /**
     * Returns the stored count unless a full day (86,400,000 ms) has passed since the last show.
     * In that case it stores 0 and returns 0. Example: last show at 1,000 ms and now at 86,401,000
     * ms gives a gap of 86,400,000 ms, so the count resets. With the default last show time of 0,
     * any current clock value past one day after the epoch also resets it.
     */
    public final long getDailyShowCount() {
        long count = ((Number) dailyShowCountPref.getValue(this, $$delegatedProperties[4])).longValue();
        // The daily count starts over once a day has passed since the last show
        if (System.currentTimeMillis() - getLastShowTime() >= 86_400_000) {
            count = 0;
            dailyShowCountPref.setValue(INSTANCE, $$delegatedProperties[4], count);
        }

        return count;
    }

}
