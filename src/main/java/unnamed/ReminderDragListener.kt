/*
 * Drives a reminder screen's slide-to-act knob from touch events. ACTION_DOWN records the grip
 * offset in activity.touchOffsetX, which each ACTION_MOVE subtracts from rawX before clamping the
 * knob between the two FloatHolder bounds. Reaching within 50 px of the right bound finishes the
 * reminder, and the left bound snoozes it. The activity's actionDone flag lets only one of these
 * actions run. Releasing before any action slides the knob back and schedules a delayed hide.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.max
import kotlin.math.min

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.ReminderActivity
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs

@SuppressLint("ClickableViewAccessibility")
internal class ReminderDragListener(val activity: ReminderActivity, val initialDraggableX: FloatHolder, val maxDragX: FloatHolder, val minDragX: FloatHolder):View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        var activity = activity
        var initialDraggableX = initialDraggableX
        var maxDragX = maxDragX
        var minDragX = minDragX
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the finger's position inside the knob so that later moves drag the knob
                // without jumping under the finger.
                activity.touchOffsetX = event.x
                (activity.findCachedViewById(R.id.reminder_draggable_background) as ImageView).animate().alpha(0f)
            }

            // Example: minDragX 0, maxDragX 600, rawX 700, offset 40 gives 660, clamped to 600.
            // That is at least 550, so the right-end branch runs.
            MotionEvent.ACTION_MOVE -> {
                (activity.findCachedViewById(R.id.reminder_draggable) as ImageView).x = min(
                        maxDragX.value, max(
                        minDragX.value, event.rawX - activity.touchOffsetX
                )
                )
                // Dragged to the right end
                if ((activity.findCachedViewById(R.id.reminder_draggable) as ImageView).x >= maxDragX.value - 50) {
                    // actionDone is set just below and not cleared in this listener, so later
                    // moves inside the end zone skip the action.
                    if (!activity.actionDone) {
                        (activity.findCachedViewById(R.id.reminder_draggable) as ImageView).performHapticFeedback(
                                HapticFeedbackConstants.VIRTUAL_KEY
                        )
                        activity.actionDone = true
                        activity.finishReminder()
                    }

                    // This sits outside the actionDone check, so it runs on every move event
                    // inside the right end zone.
                    if (BuildUtils.shouldCancelNotifications()) {
                        (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                    }
                // Dragged to the left end: snooze
                } else if ((activity.findCachedViewById(R.id.reminder_draggable) as ImageView).x <= minDragX.value + 50) {
                    if (!activity.actionDone) {
                        (activity.findCachedViewById(R.id.reminder_draggable) as ImageView).performHapticFeedback(
                                HapticFeedbackConstants.VIRTUAL_KEY
                        )
                        activity.actionDone = true
                        activity.stopAlert()
                        val p = Prefs.INSTANCE
                        // With the shared snooze setting, the alarm is rescheduled at once with
                        // the delay times 60, so a delay of 5 gives 300.
                        if (p.isUseSameSnooze()) {
                            activity.setAlarmTimer(activity.alarm!!, p.getSnoozeDelay() * 60)
                            activity.finishReminder()
                        } else {
                            // Otherwise a picker opens, preset to that same scaled delay, with
                            // start and cancel callbacks bound to the activity.
                            showReminderPicker(
                                    activity, p.getSnoozeDelay() * 60, true, false,
                                    false, TimerStartCallback(activity),
                                    TimerCancelCallback(activity)
                            )
                        }
                    }

                    if (BuildUtils.shouldCancelNotifications()) {
                        (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activity.touchOffsetX = 0f
                // Only a release that reached neither end returns the knob to initialDraggableX
                // and fades the guide text back in.
                if (!activity.actionDone) {
                    (activity.findCachedViewById(R.id.reminder_draggable) as ImageView).animate().x(
                            initialDraggableX.value
                    ).withEndAction(TaskDispatcher(activity))
                    (activity.findCachedViewById(R.id.reminder_guide) as TextView).animate().alpha(1f).start()
                    // Clearing pending messages first means only one hide runnable is queued, 2000
                    // ms after the latest release.
                    activity.handler.removeCallbacksAndMessages(null)
                    activity.handler.postDelayed(
                            ReminderHideRunnable(activity,1),
                            2000
                    )
                }
            }
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this
        // listener.
        return true
    }

}
