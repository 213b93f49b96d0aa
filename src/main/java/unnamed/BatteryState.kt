package unnamed

/**
 * The battery as the last battery broadcast gave it: charging or not, and the level in percent.
 */
data class BatteryState(@JvmField val charging: Boolean, @JvmField val level: Float)
