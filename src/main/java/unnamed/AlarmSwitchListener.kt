package unnamed

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R

/**
 * A row's switch: turns its alarm on or off through the list.
 */
class AlarmSwitchListener(val alarm: AlertSettings, val adapter: AlarmAdapter, val row: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listCallbacks.setAlarmEnabled(alarm.id, row.findViewById<SwitchCompat>(R.id.alarm_switch).isChecked)
    }
}
