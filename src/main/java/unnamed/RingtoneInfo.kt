package unnamed

/**
 * A ringtone's id, title and uri.
 */
class RingtoneInfo(val id: Int, val title: String, val uri: String)
