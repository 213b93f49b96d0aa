package unnamed

import android.app.Dialog
import android.view.View
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.SettingsActivity

/**
 * A row of the font dialog: stores its font, hands it to the view model and closes the dialog.
 */
class FontChoiceListener(
    val dialog: ValueHolder<Dialog>,
    val index: Int,
    val activity: SettingsActivity,
    val fontKeys: List<String>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val font = fontKeys[index]
        PrefStore.put("font", font)
        activity.viewModel.font.value = font
        dialog.value?.dismiss()
    }
}
