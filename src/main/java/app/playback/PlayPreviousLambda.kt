/*
 * Steps the selected source back one stream, in the same way as the next-stream path. The track is
 * reset to zero, the playlist state is rebuilt around the new index, subtitles are cleared and
 * stream loading starts.
 */
package app.playback

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import app.playback.state.TrackState
import player2.PlaylistState

internal suspend fun StreamViewModel.playPreviousLambda(): Unit {
    isReady = true
    trackStateFlow.emit(TrackState(0L, 0L))
    val state = selectedSource ?: return
    val prevIndex = state.currentPosition - 1
    val streams = state.streams
    // At index 0, prevIndex is -1, getOrNull gives null, and the function returns after only
    // resetting the track.
    val prevItem = streams.getOrNull(prevIndex) ?: return
    selectedFlow.update {
        prevItem
    }

    selectedSource = state.copy(currentPosition = prevIndex)

    // With old index 2, the new index is 1, peekAfter reads 2 and peekBefore reads 0.
    val peekAfter = streams.getOrNull(state.currentPosition)
    val peekBefore = streams.getOrNull(state.currentPosition - 2)
    playerStateFlow.update {
        PlaylistState(
            currentPosition = prevIndex,
            isLast = peekAfter == null,
            prevEpisode = peekBefore,
            nextEpisode = peekAfter,
            allowedSubs = selectedSource?.isAllowedSubtitles ?: false,
            isError = false,
        )
    }
    subtitlesFlow.update { emptyList() }
    coroutineScope { LoadStreamsBlock(this@playPreviousLambda, prevItem)(this) }
}
