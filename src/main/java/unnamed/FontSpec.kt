package unnamed

/**
 * A clock font: its asset path (blank for the system font), text scale, letter spacing and
 * whether the font padding is trimmed.
 */
class FontSpec @JvmOverloads constructor(
    @JvmField val path: String,
    @JvmField val scale: Float = 1f,
    @JvmField val letterSpacing: Float = 0f,
    @JvmField val trimFontPadding: Boolean = false
)
