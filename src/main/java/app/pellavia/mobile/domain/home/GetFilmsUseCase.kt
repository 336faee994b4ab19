/*
 * Supplies the film list as a cold flow that emits exactly one list, fetched for the "films"
 * request when collected.
 */
package app.pellavia.mobile.domain.home

import app.catalog.model.VideoListItem
import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.content.model.ContentRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetFilmsUseCase(
    private val contentRepository: ContentRepository
) {

    /**
     * Apart from the first argument, the request matches the other home use cases: null,
     * "watching" and 0.
     */
    operator fun invoke(): Flow<List<VideoListItem>> = flow {
        emit(
            contentRepository.getVideoListItemsByContentRequest(
                ContentRequest("films", null, "watching", 0)
            )
        )
    }
}
