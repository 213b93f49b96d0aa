package unnamed

import android.content.DialogInterface

/**
 * A cancelled radio dialog runs its onDismiss callback.
 */
class RadioDialogCloseListener(val dialog: RadioChoiceDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(d: DialogInterface?) {
        dialog.onDismiss?.invoke()
    }
}
