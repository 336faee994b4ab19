package app.playlist

/**
 * Only contentId is required; seasonId and episodeId may be null.
 */
class LoadContentIntent(
    val contentId: String,
    val seasonId: String?,
    val episodeId: String?,
) : DetailsIntent()
