package app.paging2

import app.content.model.ContentDataResponse
import app.catalog.model.VideoListItem

/**
 * Suspending handler that maps each item to its list card.
 */
class ItemHandlerLambda : suspend (ContentDataResponse) -> VideoListItem {
    override suspend fun invoke(response: ContentDataResponse): VideoListItem {
        return response.toVideoListItem()
    }
}
