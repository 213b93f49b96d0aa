/*
 * Binds one int-valued property to a preferences entry. Reads call getInt with defaultValue as the
 * fallback. Writes store the value's int form and save through BuildUtils.save, passing the commit
 * flag along. Both paths cast the preferences to WrappedPreferences and use getPreferenceKey()
 * rather than key directly.
 */
package unnamed;

import android.content.SharedPreferences;

public final class IntPreference
extends PreferenceProperty {
    public final int defaultValue;
    public final String key;
    public final boolean commit;

    public IntPreference(int defaultValue, String key, boolean commit) {
        this.defaultValue = defaultValue;
        this.key = key;
        this.commit = commit;
    }

    @Override
    public Object getValue(PropertyInfo property, SharedPreferences preference) {
        String preferenceKey = this.getPreferenceKey();
        int defaultValue = this.defaultValue;
        return ((WrappedPreferences) preference).getInt(preferenceKey, defaultValue);
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public void setValue(PropertyInfo property, Object value, SharedPreferences preferences) {
        // Any Number is accepted and narrowed by intValue, so 3.9 is stored as 3.
        int intValue = ((Number) value).intValue();
        SharedPreferences.Editor editor = ((WrappedPreferences) preferences).edit();
        String preferenceKey = this.getPreferenceKey();
        SharedPreferences.Editor updated = ((WrappedPreferences.EditorImpl) editor).putInt(preferenceKey, intValue);
        BuildUtils.save(updated, this.commit);
    }
}
