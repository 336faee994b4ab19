package app.playlist

/**
 * Only contentId is required; the poster and title may be null.
 */
class ContentOpenEffect(
    val contentId: String,
    val poster: String?,
    val title: String?
) : DetailsMessage
