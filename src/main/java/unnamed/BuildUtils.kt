package unnamed

import android.os.Build
import java.util.Calendar

/**
 * Small helpers of the alarm code: the current minute of the day, background work and whether the
 * ringing notifications are cleared by hand.
 */
object BuildUtils {
    @JvmStatic
    fun getCurrentMinuteOfDay(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    @JvmStatic
    fun runInBackground(block: () -> Unit) {
        Thread { block() }.start()
    }

    /** From Android 10 a full-screen alarm notification stays after its activity closes. */
    @JvmStatic
    fun shouldCancelNotifications() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
