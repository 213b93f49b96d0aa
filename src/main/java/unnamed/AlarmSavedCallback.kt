package unnamed

/**
 * After Save: the stored alarm is scheduled, the list reloads and the widgets update. A failed
 * insert (-1) changes nothing.
 */
class AlarmSavedCallback(val alarm: AlertSettings, val fragment: AlarmListFragment) {
    fun onSaved(id: Int) {
        if (id == -1) return
        alarm.id = id
        fragment.applyAlarmState(alarm)
        fragment.reloadAlarms()
        fragment.requireContext().sendWidgetUpdate()
    }
}
