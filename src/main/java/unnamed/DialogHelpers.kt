/*
 * Hides the soft keyboard and shows dialogs for choosing a reminder offset in seconds.
 * showReminderPicker first hides the keyboard. It then builds a sorted, duplicate-free set of
 * offsets that always includes the caller's current value and turns each offset into a labelled
 * RadioItem. These go to RadioChoiceDialog with the current index, and a ReminderPickHandler
 * receives the choice. showViewDialog puts a view into a built AlertDialog, shows it, and tints
 * its background from Prefs.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.graphics.PorterDuff
import androidx.appcompat.app.AlertDialog
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs
import java.util.TreeSet

fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a new View is made so the call still has a view to take a window
    // token from.
    val view = activity.currentFocus ?: View(activity)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    activity.window!!.setSoftInputMode(3)
    activity.currentFocus?.clearFocus()
}

fun showViewDialog(
    activity: Activity,
    view: View,
    dialog: AlertDialog,
    layoutResId: Int,
    titleText: String = "",
    cancelable: Boolean = true,
    dismiss: DismissCallback? = null
) {
    // Nothing happens, not even the dismiss callback, when the activity is destroyed or finishing.
    if (!activity.isDestroyed && !activity.isFinishing) {
        dialog.setView(view)
        dialog.requestWindowFeature(1)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.show()

        val resources = activity.resources
        val color = Prefs.INSTANCE.backgroundColor
        val drawable = resources.getDrawable(R.drawable.dialog_bg)
        // mutate keeps the tint from reaching other users of the same drawable resource; SRC_IN
        // keeps the drawable's shape and replaces its colour with backgroundColor.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        drawable.mutate().alpha = 255
        dialog.window?.setBackgroundDrawable(drawable)

        // The callback runs right after the dialog is shown, not when it is dismissed.
        dismiss?.invoke()
    }
}

fun showReminderPicker(
    activity: Activity,
    currentSeconds: Int,
    allowOnTime: Boolean = false,
    allowCustom: Boolean = false,
    allowOnDayTime: Boolean = false,
    onDismiss: DismissCallback? = null,
    callback: ReminderCallback
) {
    hideKeyboard(activity)

    // A TreeSet keeps the offsets ascending and drops a currentSeconds equal to a preset, so each
    // offset is listed once; -1 and 0 are offered only when allowOnTime is false.
    val timeOptions = TreeSet<Int>()
    if (!allowOnTime) {
        timeOptions.add(-1)
        timeOptions.add(0)
    }

    timeOptions.add(60)
    timeOptions.add(300)
    timeOptions.add(600)
    timeOptions.add(1800)
    timeOptions.add(3600)
    timeOptions.add(currentSeconds)

    val options = timeOptions.mapIndexed { index, seconds ->
        val timeText = when {
            seconds == -1 -> activity.getString(R.string.no_reminder)
            seconds == 0 -> activity.getString(R.string.at_start)
            // Other negatives above -86400 are times of day: -30600 gives 510 minutes, shown as 8
            // and 30.
            seconds < 0 && seconds > -86400 -> {
                val timeOfDay = -seconds / 60
                String.format(activity.getString(R.string.during_day_at), timeOfDay / 60, timeOfDay % 60)
            }
            seconds % 31536000 == 0 -> {
                val amount = seconds / 31536000
                val plurals = if (!allowOnTime) R.plurals.years_before else R.plurals.by_years
                activity.resources.getQuantityString(plurals, amount, amount)
            }
            seconds % 2592000 == 0 -> {
                val amount = seconds / 2592000
                val plurals = if (!allowOnTime) R.plurals.months_before else R.plurals.by_months
                activity.resources.getQuantityString(plurals, amount, amount)
            }
            seconds % 604800 == 0 -> {
                val amount = seconds / 604800
                val plurals = if (!allowOnTime) R.plurals.weeks_before else R.plurals.by_weeks
                activity.resources.getQuantityString(plurals, amount, amount)
            }
            seconds % 86400 == 0 -> {
                val amount = seconds / 86400
                val plurals = if (!allowOnTime) R.plurals.days_before else R.plurals.by_days
                activity.resources.getQuantityString(plurals, amount, amount)
            }
            seconds % 3600 == 0 -> {
                val amount = seconds / 3600
                val plurals = if (!allowOnTime) R.plurals.hours_before else R.plurals.by_hours
                activity.resources.getQuantityString(plurals, amount, amount)
            }
            seconds % 60 == 0 -> {
                val amount = seconds / 60
                val plurals = if (!allowOnTime) R.plurals.minutes_before else R.plurals.by_minutes
                activity.resources.getQuantityString(plurals, amount, amount)
            }
            else -> {
                // Offsets that are not whole minutes, e.g. 90, are shown as a plain seconds count.
                val plurals = if (!allowOnTime) R.plurals.seconds_before else R.plurals.by_seconds
                activity.resources.getQuantityString(plurals, seconds, seconds)
            }
        }
        RadioItem(index, timeText, seconds)
    }.toCollection(ArrayList())

    // This matches the RadioItem index because mapIndexed walked the same sorted set, and it is
    // never -1 since currentSeconds was added to the set.
    val currentIndex = timeOptions.indexOfFirst { it == currentSeconds }

    // The custom and during-day entries use ids -2 and -3, outside the 0-based indexes of the
    // preset offsets.
    options.add(RadioItem(-2, activity.getString(R.string.custom)))

    if (allowOnDayTime) {
        options.add(RadioItem(-3, activity.getString(R.string.during_day_at_hh_mm)))
    }

    val handler = ReminderPickHandler(activity, allowCustom, currentSeconds, callback)
    RadioChoiceDialog(
        activity,
        options,
        currentIndex,
        showOk = allowOnTime,
        onDismiss = onDismiss,
        onChoose = handler
    )
}
