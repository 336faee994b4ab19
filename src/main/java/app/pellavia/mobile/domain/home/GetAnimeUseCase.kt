/*
 * Supplies the anime list as a cold flow: each collection makes one repository call with an
 * "animation" request and emits the resulting list once.
 */
package app.pellavia.mobile.domain.home

import app.catalog.model.VideoListItem
import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.content.model.ContentRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAnimeUseCase(
    private val contentRepository: ContentRepository
) {

    operator fun invoke(): Flow<List<VideoListItem>> = flow {
        // Repository exceptions are not caught here, so they reach whoever collects the flow.
        emit(
            contentRepository.getVideoListItemsByContentRequest(
                ContentRequest("animation", null, "watching", 0)
            )
        )
    }
}
