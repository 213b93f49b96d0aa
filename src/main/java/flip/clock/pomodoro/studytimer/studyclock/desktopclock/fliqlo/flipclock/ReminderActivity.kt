package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The ringing screen of an alarm.
 */
class ReminderActivity : AppCompatActivity() {
    private val viewCache = HashMap<Int, View?>()

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
