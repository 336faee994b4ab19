package app.stream2

/**
 * Groups the streams for one pritator with a position and a subtitle permission.
 */
data class Streams(
    val pritatorId: String,
    val currentPosition: Int,
    val isSerial: Boolean,
    val streams: List<StreamItem>,
    val isAllowedSubtitles: Boolean,
)
