/*
 * Supplies the cartoon list as a cold flow; nothing runs until collection, and then the "cartoons"
 * request is fetched once and emitted.
 */
package app.pellavia.mobile.domain.home

import app.catalog.model.VideoListItem
import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.content.model.ContentRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCartoonUseCase(
    private val contentRepository: ContentRepository
) {

    /**
     * Each new collector triggers a fresh repository call, because results are not cached between
     * collections.
     */
    operator fun invoke(): Flow<List<VideoListItem>> = flow {
        emit(
            contentRepository.getVideoListItemsByContentRequest(
                ContentRequest("cartoons", null, "watching", 0)
            )
        )
    }
}
