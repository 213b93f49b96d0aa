package unnamed

import android.app.Activity
import android.content.DialogInterface

/**
 * Made with an activity, the exit dialog's yes: closes every screen of the app. Made with a radio
 * dialog, its OK: picks the checked choice.
 */
class ExitDialogClickListener private constructor(val activity: Activity?, val radioDialog: RadioChoiceDialog?) :
    DialogInterface.OnClickListener {
    constructor(activity: Activity) : this(activity, null)
    constructor(radioDialog: RadioChoiceDialog) : this(null, radioDialog)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity?.finishAffinity()
        radioDialog?.let { it.onItemPicked(it.selectedIndex) }
    }
}
