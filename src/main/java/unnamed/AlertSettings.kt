package unnamed

/**
 * One alarm. timeInMinutes is the minute of the day; days is -1 (today), -2 (tomorrow) or a
 * weekday bitmask with Monday as bit 0. Stored in AlarmStore and, as JSON, as the last used setup.
 */
data class AlertSettings(
    @JvmField var id: Int,
    @JvmField var timeInMinutes: Int,
    @JvmField var days: Int,
    @JvmField var isEnabled: Boolean,
    @JvmField var vibrate: Boolean,
    @JvmField var soundTitle: String,
    @JvmField var soundUri: String,
    @JvmField var label: String,
    @JvmField var soundEnabled: Boolean,
    @JvmField var inSilentMode: Boolean = false
)
