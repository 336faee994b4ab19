package app.playlist

/**
 * Only contentId is required; the season and episode ids may be null.
 */
class ContentOpenEffect(
    val contentId: String,
    val seasonId: String?,
    val episodeId: String?
) : ServiceModules
