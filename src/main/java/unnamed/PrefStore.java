/*
 * Reads and writes single values in the app's private shared preferences file, letting a Java
 * object's class choose the typed getter or putter. Each call opens the file anew through
 * preferences(), so get and put share nothing but the stored data.
 */
package unnamed;

import android.content.SharedPreferences;

import com.chibatching.kotpref.StaticContextProvider;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs;

/**
 * Typed reads and writes of the "flip_clock" preferences; the default's type picks the getter.
 */
public final class PrefStore {

    public static SharedPreferences preferences() {
        return StaticContextProvider.INSTANCE.getApplicationContext().getSharedPreferences(Prefs.prefsName, 0);
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences preferences = preferences();
        // A missing key returns the default as given, even a null one, without reaching a typed
        // getter.
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        // The default must match the stored type: SharedPreferences throws ClassCastException
        // when, say, an Integer written by put is read with a Long default.
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings and any other type go in as their toString(); a null value reaches putString
            // as null, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
