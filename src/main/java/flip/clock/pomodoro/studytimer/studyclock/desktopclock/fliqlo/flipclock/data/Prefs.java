/*
 * Holds the app's settings in one singleton, INSTANCE, which is a Kotpref model named
 * "flip_clock". Two boolean flags are Kotpref delegates bound in the static initializer. Every
 * other setting is read from PrefStore by key, with a fallback passed in each call, and
 * snooze_delay is the only PrefStore key written here. Getters null-check the fetched value and
 * cast it to Number, Boolean or String, so each key must hold a value of that kind. Static getters
 * work without INSTANCE. The instance getters, including the two colour getters that need the
 * model's context, go through Prefs.INSTANCE.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import unnamed.Checks;
import unnamed.PrefStore;

public final class Prefs extends KotprefModel {

    /**
     * Property references for the two Kotpref flags: index 0 is wasAhaRatingNotShown and index 1
     * is hasEnteredSecondLevelPages. setHasEnteredSecondLevelPages depends on that order.
     */
    public static final KProperty[] propertyDelegates;

    public static final Prefs INSTANCE;

    public static final String prefsName;

    public static final ReadWriteProperty wasAhaRatingNotShown;

    public static final ReadWriteProperty hasEnteredSecondLevelPages;

    static {
        // Order matters here: the references are built before INSTANCE, and INSTANCE before the
        // delegates, because booleanPref and provideDelegate are called on the instance with those
        // references.
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl wasAhaRatingNotShownRef = new MutablePropertyReference1Impl(Prefs.class, "wasAhaRatingNotShown",
                "getWasAhaRatingNotShown()Z", 0);
        Reflection.mutableProperty1(wasAhaRatingNotShownRef);
        properties[0] = wasAhaRatingNotShownRef;
        properties[1] = new MutablePropertyReference1Impl(Prefs.class, "hasEnteredSecondLevelPages",
                "getHasEnteredSecondLevelPages()Z", 0);
        propertyDelegates = properties;

        INSTANCE = new Prefs();
        prefsName = "flip_clock";

        // The first argument is the default, true here. No explicit key is passed, and the commit
        // mode follows the model's default.
        AbstractPref wasAhaRatingNotShownDelegate = INSTANCE.booleanPref(true, (String) null, INSTANCE.getCommitAllPropertiesByDefault());
        wasAhaRatingNotShownDelegate.provideDelegate(INSTANCE, propertyDelegates[0]);
        wasAhaRatingNotShown = wasAhaRatingNotShownDelegate;

        AbstractPref hasEnteredSecondLevelPagesDelegate = INSTANCE.booleanPref(false, (String) null, INSTANCE.getCommitAllPropertiesByDefault());
        hasEnteredSecondLevelPagesDelegate.provideDelegate(INSTANCE, propertyDelegates[1]);
        hasEnteredSecondLevelPages = hasEnteredSecondLevelPagesDelegate;
    }

    private Prefs() {
        super();
    }

    public static final long getBreakDuration() {
        Object a = PrefStore.get("break_duration", 300000L);
        Checks.checkNotNullExpressionValue(a, "a(BREAK_DURATION, 300000L)");
        // Casting to Number rather than Long accepts any numeric type stored under the key and
        // converts it with longValue. The same holds for the int getters with intValue.
        return ((Number) a).longValue();
    }

    public static final int getFlipCardCornerRadius() {
        Object a = PrefStore.get("flip_card_corner_radius", 16);
        Checks.checkNotNullExpressionValue(a, "a(FLIP_CARD_CORNER_RADIUS, 16)");
        return ((Number) a).intValue();
    }

    public static final long getFocusDuration() {
        Object a = PrefStore.get("focus_duration", 1500000L);
        Checks.checkNotNullExpressionValue(a, "a(FOCUS_DURATION, 1500000L)");
        return ((Number) a).longValue();
    }

    public static final String getFont() {
        Object a = PrefStore.get("font", "BebasNeue");
        Checks.checkNotNull(a);
        return (String) a;
    }

    public static final String getRotation() {
        Object a = PrefStore.get("rotation", "system");
        Checks.checkNotNull(a);
        return (String) a;
    }

    public static final String getThemeKey() {
        Object a = PrefStore.get("theme_key", "dark");
        Checks.checkNotNull(a);
        return (String) a;
    }

    public static final boolean is24HourFormat() {
        Object a = PrefStore.get("is_24_hour", Boolean.FALSE);
        Checks.checkNotNullExpressionValue(a, "a(USE_24_HOUR_FORMAT, false)");
        return (Boolean) a;
    }

    /**
     * Writes through the delegate using propertyDelegates[1], the same reference the delegate was
     * bound with in the static initializer. The boolean is boxed for setValue.
     */
    public static final void setHasEnteredSecondLevelPages(boolean z) {
        ReadWriteProperty property = hasEnteredSecondLevelPages;
        Prefs prefs = Prefs.INSTANCE;
        KProperty kProperty = propertyDelegates[1];
        Boolean value = z;
        property.setValue(prefs, kProperty, value);
    }

    @Override
    public String getKotprefName() {
        // Supplies the preferences name Kotpref uses for this model's delegated flags.
        return prefsName;
    }

    public final int getAlarmMaxReminderSecs() {
        Object a = PrefStore.get("alarm_max_reminder_secs", 300);
        Checks.checkNotNullExpressionValue(a, "a(ALARM_MAX_REMINDER_SEC…_MAX_ALARM_REMINDER_SECS)");
        return ((Number) a).intValue();
    }

    public final int getAlarmsSortBy() {
        Object a = PrefStore.get("alarms_sort_by", 0);
        Checks.checkNotNullExpressionValue(a, "a(ALARMS_SORT_BY, SORT_BY_CREATION_ORDER)");
        return ((Number) a).intValue();
    }

    public final int getBackgroundColor() {
        // The fallback colour is looked up in resources on every call, before PrefStore is asked.
        // So this needs the model's context even when a colour is already stored.
        Object a = PrefStore.get("background_color", getContext().getResources().getColor(R.color.default_background_color));
        Checks.checkNotNullExpressionValue(a, "a(BACKGROUND_COLOR, cont…efault_background_color))");
        return ((Number) a).intValue();
    }

    public final boolean isIncreaseVolumeGradually() {
        Object a = PrefStore.get("increase_volume_gradually", Boolean.TRUE);
        Checks.checkNotNullExpressionValue(a, "a(INCREASE_VOLUME_GRADUALLY, true)");
        return (Boolean) a;
    }

    public final int getSnoozeDelay() {
        Object a = PrefStore.get("snooze_delay", 10);
        Checks.checkNotNullExpressionValue(a, "a(SNOOZE_TIME, 10)");
        return ((Number) a).intValue();
    }

    public final int getTextColor() {
        Object a = PrefStore.get("text_color", getContext().getResources().getColor(R.color.default_text_color));
        Checks.checkNotNullExpressionValue(a, "a(TEXT_COLOR, context.re…olor.default_text_color))");
        return ((Number) a).intValue();
    }

    public final boolean isUseSameSnooze() {
        Object a = PrefStore.get("use_same_snooze", Boolean.TRUE);
        Checks.checkNotNullExpressionValue(a, "a(USE_SAME_SNOOZE, true)");
        return (Boolean) a;
    }

    public final boolean isSundayFirst() {
        // The fallback follows the default locale. Calendar.SUNDAY is 1, so a locale whose week
        // starts on Sunday gives true and one starting on Monday (2) gives false, unless a value
        // is stored.
        Object a = PrefStore.get("sunday_first", Calendar.getInstance(Locale.getDefault()).getFirstDayOfWeek() == 1);
        Checks.checkNotNullExpressionValue(a, "a(SUNDAY_FIRST, isSundayFirst)");
        return (Boolean) a;
    }

    public final void setSnoozeDelay(int snoozeDelay) {
        // There is no range check: any int, including zero or a negative, is stored as is and
        // later multiplied by 60 in SnoozeService.
        PrefStore.put("snooze_delay", snoozeDelay);
    }
}
