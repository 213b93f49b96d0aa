/*
 * Builds an AlertDialog of radio buttons, one per choice, preselecting the choice whose id equals
 * checkedId; tapping a button hands that choice's value to onChoose and dismisses.
 */
package unnamed

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R

class RadioChoiceDialog(
	val activity: Activity,
	val choices: ArrayList<RadioItem>,
	val checkedId: Int = -1,
	val style: Int = 0,
	showOk: Boolean = false,
	@JvmField val onDismiss: (() -> Unit)? = null,
	@JvmField val onChoose: (Any) -> Unit) {
	/**
	 * Index into choices of the preselected item, -1 when checkedId matches none; with duplicate
	 * ids the last match wins.
	 */
	var selectedIndex = -1
	/**
	 * Clicks arriving before init finishes are ignored by onItemPicked.
	 */
	var ready = false
	val dialog: AlertDialog
	init {
		selectedIndex = -1
		val view = activity.layoutInflater.inflate(R.layout.dialog_radio_group, null)

		val radioGroup = view.findViewById<RadioGroup>(R.id.dialog_radio_group)

		for (i in choices.indices) {
			val radioButton =
				activity.layoutInflater.inflate(R.layout.radio_button, null) as RadioButton
			radioButton.text = choices.get(i).title
			radioButton.isChecked = choices.get(i).id == checkedId
			// Button ids are list indices, so radioGroup.check and onItemPicked use indices, not
			// choice ids.
			radioButton.id = i
			radioButton.setOnClickListener { onItemPicked(i) }
			if (choices.get(i).id == checkedId)
				selectedIndex = i

			val radioParam = RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.MATCH_PARENT,
				RadioGroup.LayoutParams.WRAP_CONTENT,
			)
			radioGroup.addView(radioButton, radioParam)
		}
		
		val builder = AlertDialog.Builder(activity)
		builder.setOnCancelListener(RadioDialogCloseListener(this))
		// An OK button appears only when showOk is set and some choice is preselected.
		if(selectedIndex != -1 && showOk)
			builder.setPositiveButton(R.string.ok, ExitDialogClickListener(this))
		
		dialog = builder.create()
		showViewDialog(activity, view, dialog, style)
		// Checking is deferred through onGlobalLayout on the scroll holder rather than done
		// directly.
		if (selectedIndex != -1) {
			view.findViewById<ScrollView>(R.id.dialog_radio_holder).onGlobalLayout {
				radioGroup.check(selectedIndex)
			}
		}
		
		ready = true
	}

	fun onItemPicked(id: Int) {
		if(ready) {
			// id is the list index, so choices[id] is the tapped choice.
			onChoose.invoke(choices[id].value)
			dialog.dismiss()
		}
	}
}
