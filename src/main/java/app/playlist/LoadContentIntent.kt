package app.playlist

/**
 * Only contentId is required; the poster and title, shown while the detail loads, may be null.
 */
class LoadContentIntent(
    val contentId: String,
    val poster: String?,
    val title: String?,
) : DetailsIntent()
