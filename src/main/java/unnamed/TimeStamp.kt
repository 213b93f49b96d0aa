package unnamed

/**
 * A point or span of time in milliseconds, as the tickers post it.
 */
data class TimeStamp(@JvmField val millis: Long = 0)
