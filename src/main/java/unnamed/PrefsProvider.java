/*
 * Supplies SharedPreferences for a given context, key and access mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public interface PrefsProvider {
    SharedPreferences getPreferences(Context context, String key, int mode);
}
