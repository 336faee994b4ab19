/*
 * Implements the trailer repository over a content service; getTrailerByContentId returns null for
 * any content id, so callers always receive no trailer.
 */
package app.pellavia.mobile.data.reference.trailer.repository

import app.pellavia.mobile.data.content.service.ContentService
import app.pellavia.mobile.domain.references.trailer.Trailer
import app.pellavia.mobile.domain.references.trailer.TrailerRepository

internal class TrailerRepositoryImpl(
    private val contentService: ContentService
) : TrailerRepository {

    override suspend fun getTrailerByContentId(contentId: String): Trailer? {
        return null
    }
}
