package unnamed

/**
 * What the alarm rows ask of their list.
 */
interface AlarmListCallbacks {
    fun setAlarmEnabled(id: Int, enabled: Boolean)
}
