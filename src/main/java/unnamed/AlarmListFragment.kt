/*
 * Shows the stored alarms in a recycler list and lets the user toggle or edit them. onStart wires
 * the add button and calls reloadAlarms, which reads the alarms from the store, sorts them by the
 * saved preference, turns off passed alarms and hands the list to a new or existing AlarmAdapter.
 * The adapter calls back into setAlarmEnabled, which persists the new state first and only then
 * updates the in-memory alarm and schedules or cancels it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.MyRecyclerView
import java.util.Collections

class AlarmListFragment : Fragment(), AlarmListCallbacks {
    private var alarms: ArrayList<AlertSettings> = ArrayList()
    /**
     * Set in onCreateView; calling getRootView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: ViewGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_alarm, container, false) as ViewGroup

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        getRootView().apply {
            findViewById<FloatingActionButton>(R.id.alarm_fab).setOnClickListener(ClickListener(this, this@AlarmListFragment))
        }

        reloadAlarms()
    }

    /**
     * Reads the sort preference on every comparison: value 1 orders by timeInMinutes and any other
     * value by id, both ascending. Example: times 600 and 480 with sort value 1 put the 480 alarm
     * first.
     */
    private class AlarmComparator : Comparator<AlertSettings> {
        override fun compare(first: AlertSettings, second: AlertSettings): Int {
            val prefs = Prefs.INSTANCE

            val firstValue = if (prefs.getAlarmsSortBy() == 1) first.timeInMinutes else first.id
            val secondValue = if (prefs.getAlarmsSortBy() == 1) second.timeInMinutes else second.id
            return compareValues(firstValue, secondValue)
        }
    }

    fun reloadAlarms() {
        // Returns early, leaving the list and adapter unchanged, when the fragment has no context
        // or the store gives no list.
        alarms = context?.getAlarmStore()?.getAlarms() ?: return

        if (alarms.size > 1) {
            Collections.sort(alarms, AlarmComparator())
        }

        // disable enabled one-time alarms whose time has passed when the next alarm text is empty
        val nextAlarmInMinutes = context?.getNextAlarmText()?.isEmpty() == true && context != null
        if (nextAlarmInMinutes) {
            for (alarm in alarms.filter { it.days == -1 && it.isEnabled }) {
                // Example: an alarm at 480 (08:00) with the current minute at 600 has passed and
                // is disabled; an alarm at exactly the current minute is disabled too, since the
                // test is <=.
                if (alarm.timeInMinutes <= BuildUtils.getCurrentMinuteOfDay()) {
                    // The in-memory flag changes at once so the adapter shows it; the store write
                    // runs in the background and is not awaited.
                    alarm.isEnabled = false
                    BuildUtils.runInBackground {
                        context?.getAlarmStore()?.updateAlarmEnabledState(alarm.id, false)
                    }
                }
            }
        }

        // The first call after the view is created builds the adapter; later calls hand it the new
        // list instance and refresh the whole list.
        if (getRootView().findViewById<MyRecyclerView>(R.id.alarms_list).adapter == null) {
            initAlarmsAdapter()
        } else {
            val alarmAdapter = getRootView().findViewById<MyRecyclerView>(R.id.alarms_list).adapter as AlarmAdapter
            alarmAdapter.alarmItems = alarms
            alarmAdapter.notifyDataSetChanged()
            alarmAdapter.onItemsUpdated()
        }
    }

    private fun initAlarmsAdapter() {
        AlarmAdapter(
            activity = activity as AppCompatActivity,
            alarmItems = alarms,
            listCallbacks = this,
            recyclerView = getRootView().findViewById<MyRecyclerView>(R.id.alarms_list),
            onItemClick = {
                // The dialog edits a copy, so Cancel leaves the list's alarm as stored
                val alarm = it.copy()
                EditAlarmDialog(activity as AppCompatActivity, alarm, AlarmSavedCallback(alarm, this@AlarmListFragment))
            }
        ).apply {
            getRootView().findViewById<MyRecyclerView>(R.id.alarms_list).adapter = this
        }
    }

    override fun setAlarmEnabled(id: Int, enabled: Boolean) {
        if (requireContext().getAlarmStore().updateAlarmEnabledState(id, enabled)) {
            // A successful store update for an id missing from the current list changes nothing
            // locally.
            val alarm = alarms.firstOrNull { it.id == id } ?: return
            alarm.isEnabled = enabled
            applyAlarmState(alarm)
        } else {
            requireActivity().showToastFromResource(R.string.unknown_error_occurred)
        }
        // Runs after both a successful and a failed store write.
        requireContext().sendWidgetUpdate()
    }

    fun applyAlarmState(alarm: AlertSettings) {
        // Enabled alarms are scheduled and disabled ones cancelled; without a context neither
        // happens.
        if (alarm.isEnabled) {
            context?.let { requireContext ->
                requireContext.scheduleAlarm(alarm, true)
            }
        } else {
            context?.let { requireContext ->
                requireContext.cancelAlarm(alarm)
            }
        }
    }

    fun getRootView() = rootView

    companion object {
        const val initialIndex = 0
    }
}
