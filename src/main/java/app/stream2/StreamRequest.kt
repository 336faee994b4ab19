package app.stream2

/**
 * Content, playlist and pritator ids are required; the rest may be null.
 */
data class StreamRequest(
    val contentId: String,
    val playlistId: String,
    val pritatorId: String,
    val seasonId: String?,
    val episodeId: String?,
    val enginePayload: String?,
)
