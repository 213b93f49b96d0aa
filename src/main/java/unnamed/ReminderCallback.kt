package unnamed

/**
 * Told the picked reminder: seconds from now, or minus the second of the day for a time of day.
 */
fun interface ReminderCallback {
    fun onReminderPicked(seconds: Int)
}
