/*
 * Rings one alarm in front of the lock screen. onCreate loads the alarm by the id in its intent,
 * fills in its time and label, and hooks a drag listener to the handle. The drag bounds are
 * measured after layout into FloatHolder objects shared with ReminderDragListener, and a
 * ReminderHideRunnable is posted to run two seconds later. finishReminder and stopAlert are the
 * exits the rest of the screen calls.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver.DisableAlarm
import unnamed.AlertPlayer
import unnamed.AlertSettings
import unnamed.BuildUtils
import unnamed.FloatHolder
import unnamed.ReminderDragListener
import unnamed.ReminderHideRunnable
import unnamed.cancelNotification
import unnamed.formatClockText
import unnamed.getAlarmStore
import unnamed.onGlobalLayout

/**
 * The ringing screen of an alarm, shown over the lock screen: drag the handle right to dismiss,
 * left to snooze.
 */
class ReminderActivity : AppCompatActivity() {
    private val viewCache = HashMap<Int, View?>()
    var alarm: AlertSettings? = null
    val handler = Handler(Looper.getMainLooper())
    var touchOffsetX = 0f
    var actionDone = false

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 27 added activity methods for showing over the lock screen and turning the screen
        // on; older versions use the equivalent window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        setContentView(R.layout.activity_reminder)
        // A missing extra (default -1) or an alarm no longer stored finishes the screen before
        // anything is bound.
        val alarm = getAlarmStore().getAlarm(intent.getIntExtra("alarm_id", -1)) ?: return finish()
        this.alarm = alarm
        (findCachedViewById(R.id.reminder_time) as TextView).text = formatClockText(alarm.timeInMinutes * 60, false, true)
        (findCachedViewById(R.id.reminder_label) as TextView).text = alarm.label
        val draggable = findCachedViewById(R.id.reminder_draggable)!!
        val track = findCachedViewById(R.id.reminder_draggable_background)!!
        val start = FloatHolder()
        val max = FloatHolder()
        val min = FloatHolder()
        // View positions are only known after layout, so they are read there: min is the track's
        // left edge, and max is the x at which the handle's right edge meets the track's right
        // edge.
        draggable.onGlobalLayout {
            start.value = draggable.x
            min.value = track.x
            max.value = track.x + track.width - draggable.width
        }
        draggable.setOnTouchListener(ReminderDragListener(this, start, max, min))
        handler.postDelayed(ReminderHideRunnable(this, 1), 2000)
    }

    /** Dismiss: the sound stops, the notification goes and a one-time alarm is turned off. */
    fun finishReminder() {
        stopAlert()
        alarm?.let {
            cancelNotification(it.id)
            BuildUtils.runInBackground { DisableAlarm(this, it.id).invoke() }
        }
        finish()
    }

    fun stopAlert() {
        AlertPlayer.getInstance(this).stop()
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
