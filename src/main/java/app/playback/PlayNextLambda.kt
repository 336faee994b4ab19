/*
 * Moves the selected source to the next stream. It resets the track to zero, rebuilds the playlist
 * state around the new index, clears old subtitles and loads streams for the new item.
 */
package app.playback

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import app.playback.state.TrackState
import player2.PlaylistState

internal suspend fun StreamViewModel.playNextLambda(): Unit {
    isReady = true
    trackStateFlow.emit(TrackState(0L, 0L))
    // The track reset above happens even with no source or no next item, and then nothing else
    // changes.
    val state = selectedSource ?: return
    val nextIndex = state.currentPosition + 1
    val streams = state.streams
    val nextItem = streams.getOrNull(nextIndex) ?: return
    selectedFlow.update {
        nextItem
    }

    selectedSource = state.copy(currentPosition = nextIndex)

    // Offsets count from the old index: with old index 2, the new index is 3, peekAfter reads 4
    // and peekBefore reads 2.
    val peekAfter = streams.getOrNull(state.currentPosition + 2)
    val peekBefore = streams.getOrNull(state.currentPosition)
    playerStateFlow.update {
        PlaylistState(
            currentPosition = nextIndex,
            isLast = peekAfter == null,
            prevEpisode = peekBefore,
            nextEpisode = peekAfter,
            allowedSubs = selectedSource?.isAllowedSubtitles ?: false,
            isError = false,
        )
    }
    subtitlesFlow.update { emptyList() }
    coroutineScope { LoadStreamsBlock(this@playNextLambda, nextItem)(this) }
}
