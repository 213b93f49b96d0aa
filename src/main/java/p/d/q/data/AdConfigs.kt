package p.d.q.data

/**
 * The ad settings of the remote config; every field has its default.
 */
data class AdConfigs(
    @JvmField val appOpenAdsEnabled: Boolean = false,
    val enabled: Boolean = false,
    val showOnStart: Boolean = false,
    val frequency: AdFrequency = AdFrequency()
)

/**
 * How often the app-open ad may show: at least intervalMillis apart, at most maxDailyShows a day.
 */
data class AdFrequency(val intervalMillis: Long = 3_600_000L, val maxDailyShows: Int = 3)
