package unnamed

import android.content.Context

/**
 * Shows a toast once it runs on the main thread.
 */
class ToastRunnable(val context: Context, val message: String, val duration: Int) : Runnable {
    override fun run() {
        context.showToast(message, duration)
    }
}
