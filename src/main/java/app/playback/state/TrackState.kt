package app.playback.state

/**
 * The playing item's duration and position in milliseconds.
 */
data class TrackState(
    val duration: Long = 0L,
    val position: Long = 0L,
)
