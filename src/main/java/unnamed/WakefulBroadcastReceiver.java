/*
 * Deprecated receiver base keeping static wake locks by integer id, with a next-id counter that
 * starts at 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
    public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
    public static int nextRequestId = 1;
}
