/*
 * Builds a flow for one item's detail. It fetches the base detail, can merge playback info into
 * it, emits it, and can then emit a second copy that adds similar items. A missing detail emits a
 * single null. Missing playback info emits the unmerged detail and ends the flow, so similar items
 * are not loaded in that case.
 */
package app.title

import app.source.ContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ContentDetailUseCase(
    private val contentRepository: ContentRepository
) {
    fun observeDetail(params: DetailParams): Flow<ContentDetail?> = flow {
        var currentDetail = contentRepository.fetchDetail(params.itemId)

        if (currentDetail == null) {
            emit(null)
            return@flow
        }

        if (params.loadPlaylists) {
            val playbackInfo = contentRepository.fetchPlaybackInfo(params.itemId)

            if (playbackInfo == null) {
                emit(currentDetail)
                return@flow
            }

            val hasSeasons = playbackInfo.seasons.isNotEmpty()
            val hasDubbers = playbackInfo.dubbers.isNotEmpty()

            // A default pritator is set only when exactly one exists. hasStream follows having any
            // pritator.
            currentDetail = currentDetail.copy(
                hasDubbers = hasDubbers,
                defaultPritatorId = playbackInfo.dubbers.takeIf { it.size == 1 }?.get(0)?.id,
                defaultPritatorName = playbackInfo.dubbers.takeIf { it.size == 1 }?.get(0)?.name,
                isSerial = hasSeasons,
                hasStream = hasDubbers,
                playlist = playbackInfo
            )
        }

        emit(currentDetail)

        // Similar items come in a second emission, so collectors first see the detail without
        // them; the page size is fixed at 15.
        if (params.loadSimilarContents) {
            val similarContents = contentRepository.fetchPage(
                contentId = params.itemId,
                size = 15
            )
            emit(currentDetail.copy(similarContents = similarContents))
        }
    }
}
