package app.paging2

import app.content.model.ContentDataResponse
import app.catalog.model.VideoListItem

/**
 * Suspending mapper that maps each item to its list card.
 */
class ItemTransformLambda : suspend (ContentDataResponse) -> VideoListItem {
    override suspend fun invoke(response: ContentDataResponse): VideoListItem {
        return response.toVideoListItem()
    }
}
