package p.d.q.data;

import java.util.Objects;

import unnamed.IntPreference;
import unnamed.MutableDelegate;
import unnamed.MutablePropertyRef;
import unnamed.PrefDelegate;
import unnamed.PreferencesProxy;
import unnamed.PrefsConfig;
import unnamed.PropertyRef;
import unnamed.ReflectionSupport;

/**
 * Preference-backed purchase flags, gift icon index and app-open ad counters, stored under the
 * "rapidev" prefs name.
 */
public final class LocalConfig extends PrefsConfig {
    public static final PropertyRef[] $$delegatedProperties;
    public static final LocalConfig INSTANCE;
    public static final String prefsName;
    public static final MutableDelegate removeAdsPref;
    public static final MutableDelegate purchasedPref;
    public static final MutableDelegate lastShowTimePref;
    public static final MutableDelegate dailyShowCountPref;
    public static final boolean adsEnabled;

    static {
        // Slot order must match the bind() and getValue calls below: 0 remove ads, 1 gift icon, 2
        // purchased, 3 last show time, 4 daily count.
        PropertyRef[] properties = new PropertyRef[5];
        MutablePropertyRef removeAdsProperty = new MutablePropertyRef(LocalConfig.class, "isRemoveAds", "isRemoveAds()Z", 0);
        Objects.requireNonNull(ReflectionSupport.factory);
        properties[0] = removeAdsProperty;
        properties[1] = new MutablePropertyRef(LocalConfig.class, "giftIconIndex", "getGiftIconIndex()I", 0);
        properties[2] = new MutablePropertyRef(LocalConfig.class, "isPurchased", "isPurchased()Z", 0);
        properties[3] = new MutablePropertyRef(LocalConfig.class, "appOpenAdsLastShowTime", "getAppOpenAdsLastShowTime()J", 0);
        properties[4] = new MutablePropertyRef(LocalConfig.class, "_appOpenAdsCurrentDailyShowCount",
                "get_appOpenAdsCurrentDailyShowCount()J", 0);
        $$delegatedProperties = properties;
        INSTANCE = new LocalConfig();
        prefsName = "rapidev";
        PrefDelegate removeAdsPref2 = PrefsConfig.booleanPref(INSTANCE, false, "IS_ADS_REMOVED", false, 4, null);
        removeAdsPref2.bind(INSTANCE, $$delegatedProperties[0]);
        removeAdsPref = removeAdsPref2;
        // Bound to its property but not kept in a field of this class.
        new IntPreference(0, "GIFT_ICON_INDEX", false).bind(INSTANCE, $$delegatedProperties[1]);
        PrefDelegate purchasedPref2 = PrefsConfig.booleanPref(INSTANCE, false, "IS_PURCHASED", false, 4, null);
        purchasedPref2.bind(INSTANCE, $$delegatedProperties[2]);
        purchasedPref = purchasedPref2;
        PrefDelegate lastShowTimePref2 = PrefsConfig.longPref(INSTANCE, 0L, "APP_OPEN_ADS_LAST_SHOW_TIME", false, 4, null);
        lastShowTimePref2.bind(INSTANCE, $$delegatedProperties[3]);
        lastShowTimePref = lastShowTimePref2;
        PrefDelegate dailyShowCountPref2 = PrefsConfig.longPref(INSTANCE, 0L, "APP_OPEN_ADS_CURRENT_DAILY_SHOW_COUNT", false, 4, null);
        dailyShowCountPref2.bind(INSTANCE, $$delegatedProperties[4]);
        dailyShowCountPref = dailyShowCountPref2;
        // Computed once when the class loads, so a later purchase or remove-ads change is not seen
        // until the process restarts.
        adsEnabled = !((Boolean) ((PrefDelegate) removeAdsPref).getValue(INSTANCE, $$delegatedProperties[0])).booleanValue()
                && !((Boolean) ((PrefDelegate) purchasedPref).getValue(INSTANCE, $$delegatedProperties[2])).booleanValue();
    }

    private LocalConfig() {
        super(null, null, 3);
    }

    @Override
    public String getPrefsName() {
        return prefsName;
    }

    /**
     * apply() writes asynchronously; this returns before the value reaches disk.
     */
    public void putString(String key, String value) {
        ((PreferencesProxy.EditorProxy) getPreferences().edit()).editor.putString(key, value).apply();
    }

    public final long getLastShowTime() {
        return ((Number) ((PrefDelegate) lastShowTimePref).getValue(this, $$delegatedProperties[3])).longValue();
    }

    public final long getDailyShowCount() {
        long count = ((Number) ((PrefDelegate) dailyShowCountPref).getValue(this, $$delegatedProperties[4])).longValue();
        // The daily count starts over once a day has passed since the last show
        if (System.currentTimeMillis() - getLastShowTime() >= 86_400_000) {
            // The zero is written back, so later reads agree without repeating the check.
            count = 0;
            ((PrefDelegate) dailyShowCountPref).setValue(INSTANCE, $$delegatedProperties[4], count);
        }

        return count;
    }

}
