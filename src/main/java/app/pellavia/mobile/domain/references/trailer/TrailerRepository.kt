package app.pellavia.mobile.domain.references.trailer

/**
 * Gives the trailer of a content, or null when it has none.
 */
interface TrailerRepository {
    suspend fun getTrailerByContentId(contentId: String): Trailer?
}
