package app.stream2

/**
 * The stream quality the player starts with; [value] is the stored form.
 */
enum class StreamQuality(val value: String) {
    Auto("auto_quality"),
    SD("sd_quality"),
    HD("hd_quality");

    companion object {
        /** An unknown stored value falls back to the default quality. */
        fun of(value: String): StreamQuality =
            entries.firstOrNull { it.value == value } ?: StreamQualityDefaults.defaultQuality
    }
}

object StreamQualityDefaults {
    val defaultQuality = StreamQuality.Auto
}
