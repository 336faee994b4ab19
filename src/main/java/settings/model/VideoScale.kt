package settings.model

/**
 * How the video fills the player; [value] is the stored form.
 */
enum class VideoScale(val value: String) {
    FIT("fit"),
    FILL("fill"),
    ZOOM("zoom");

    companion object {
        /** An unknown stored value falls back to the default scale. */
        fun of(value: String): VideoScale =
            entries.firstOrNull { it.value == value } ?: ExoPlayerVideoScaleDefaults.defaultVideoScale
    }
}

object ExoPlayerVideoScaleDefaults {
    val defaultVideoScale = VideoScale.FIT
}
