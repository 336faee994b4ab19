/*
 * Supplies the series list as a cold flow, emitting the single list the repository returns for the
 * "series" request.
 */
package app.pellavia.mobile.domain.home

import app.catalog.model.VideoListItem
import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.content.model.ContentRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSerialUseCase(
    private val contentRepository: ContentRepository
) {

    /**
     * The suspend repository call runs inside the flow builder, so it executes in the collector's
     * coroutine context.
     */
    operator fun invoke(): Flow<List<VideoListItem>> = flow {
        emit(
            contentRepository.getVideoListItemsByContentRequest(
                ContentRequest("series", null, "watching", 0)
            )
        )
    }
}
