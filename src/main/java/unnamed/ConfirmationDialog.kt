package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A message (text, else the messageId string) with a positive button that calls back, and a
 * negative button when negativeId is not 0.
 */
class ConfirmationDialog(
    activity: Activity,
    message: String,
    messageId: Int,
    positiveId: Int,
    negativeId: Int,
    callback: () -> Unit
) {
    init {
        val builder = AlertDialog.Builder(activity)
            .setMessage(if (message.isEmpty()) activity.getString(messageId) else message)
            .setPositiveButton(positiveId) { _, _ -> callback() }
        if (negativeId != 0) builder.setNegativeButton(negativeId, null)
        builder.show()
    }
}
