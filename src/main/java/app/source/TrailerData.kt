package app.source

/**
 * A trailer of a content: the picture shown for it and the link it opens.
 */
data class TrailerData(
    val displayUrl: String,
    val rawUrl: String,
)
