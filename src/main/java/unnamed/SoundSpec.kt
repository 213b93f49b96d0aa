package unnamed

/**
 * A flip sound: the file it was made from (blank for none). ClockBaseActivity loads it as the raw
 * resource flip_sound_<key>.
 */
class SoundSpec(@JvmField val file: String)
