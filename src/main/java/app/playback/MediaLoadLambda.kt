/*
 * Loads a media item into the player. It publishes the item, fetches its stream list, marks the
 * current and neighbouring entries in the playlist state, then starts stream loading for the
 * current entry. The playlist error flag is cleared first and set again only when the fetch fails.
 * A null result leaves the state as it is.
 */
package app.playback

import app.pellavia.mobile.feat.player.model.MediaContent
import app.stream2.StreamRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import app.playback.state.TrackState
import player2.PlaylistState

internal suspend fun StreamViewModel.mediaLoadLambda(
    reload: Boolean,
    media: MediaContent,
) {
    // An item that is already loaded is kept unless reload is true; the first call always goes on
    // because urlsFlow is still null.
    if (urlsFlow.value != null && !reload) return

    playerStateFlow.update { PlaylistState.withError(it, false) }

    val request = StreamRequest(
        contentId = media.id,
        playlistId = media.playlistId,
        pritatorId = media.pritatorId,
        seasonId = media.seasonId,
        episodeId = media.episodeId,
        enginePayload = null,
    )
    isReady = false
    urlsFlow.emit(media)
    // Subtitles of the earlier media are dropped; the stream load lists the new media's own.
    subtitlesFlow.update { emptyList() }

    // -9223372036854775807 marks an unset position
    if (media.currentPosition != -9223372036854775807L) {
        trackStateFlow.emit(TrackState(media.duration, media.currentPosition))
    }

    currentRequest = request
    val result = streamsRepository.fetchSubtitlesData(request)

    if (result.isFailure) {
        playerStateFlow.update { PlaylistState.withError(it, true) }
        return
    }

    val value = result.getOrNull()
    selectedSource = value
    value ?: return

    val streamList = value.streams
    val currentIndex = value.currentPosition

    selectedFlow.emit(streamList[currentIndex])

    // getOrNull turns the list edges into null: with 3 streams and currentIndex 2, nextUrl is null
    // and isLast is true, while index 0 gives a null prevUrl.
    val nextUrl = streamList.getOrNull(currentIndex + 1)
    val prevUrl = streamList.getOrNull(currentIndex - 1)

    playerStateFlow.update {
        PlaylistState(
            currentPosition = currentIndex,
            isLast = nextUrl == null,
            nextEpisode = nextUrl,
            prevEpisode = prevUrl,
            allowedSubs = value.isAllowedSubtitles,
            isError = false,
        )
    }

    val currentItem = streamList[currentIndex]
    coroutineScope {
        LoadStreamsBlock(this@mediaLoadLambda, currentItem)(this)
    }
}
