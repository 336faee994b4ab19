/*
 * Builds a content detail stream for one item. It reads the item and its playlist, and emits null
 * if either is missing. Otherwise it emits a copy with serial and translation flags taken from the
 * playlist. It then emits a second copy that adds similar content, fetched with a count of 15, so
 * collectors may receive two values in order.
 */
package app.pellavia.mobile.domain.content.detail

import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.references.trailer.TrailerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetContentDetailUseCase(private val contentRepository: ContentRepository,
                              private val trailerRepository: TrailerRepository) {

    operator fun invoke(itemId: String): Flow<ContentDetailDTO?> = flow {
        val item = contentRepository.getContentDetailById(itemId)
        val playlist = contentRepository.getContentPlaylist(itemId)

        // If either lookup returns null, the flow ends after a single null and the similar-content
        // fetch is skipped.
        if (item == null || playlist == null) {
            emit(null)
            return@flow
        }

        // With several dubbers the user must choose and no id is set. With exactly one, that
        // dubber's id is preselected. With none, both flags are false.
        val contentDetailDTO = item.copy(
            isSerial = playlist.seasons.isNotEmpty(),
            isNeedSelectTranslation = playlist.dubbers.size > 1,
            isAutoSelectTranslation = playlist.dubbers.size == 1,
            firstTranslationId = if (playlist.dubbers.size == 1) playlist.dubbers[0].id else null, // Auto select the only translation id for content
            playlist = playlist
        )

        // Emitted before the similar-content fetch, so collectors get the detail without waiting.
        emit(contentDetailDTO)

        val similarContent = contentRepository.getSimilarContent(itemId, 15)
        val contentWithSimilar = contentDetailDTO.copy(similarContents = similarContent)

        emit(contentWithSimilar)
    }
}
