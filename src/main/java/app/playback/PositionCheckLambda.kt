/*
 * Saves a watch-history entry for the media shown in the player, using the reported position and
 * duration in place of the ones stored on the media. The save runs in its own coroutine on
 * viewModelScope, so this function returns without waiting for it.
 */
package app.playback

import androidx.lifecycle.viewModelScope
import history.HistoryItem
import kotlinx.coroutines.launch
import player2.PlaylistContent
import app.playback.state.TrackState

internal suspend fun StreamViewModel.positionCheckLambda(
    position: Long,
    duration: Long,
): Unit {
    // At or below 60000, a save happens only while isReady is set, which the next and previous
    // paths set and a media load clears.
    if (position <= 60000L && !isReady) return
    val curr = uiState.value
    if (curr !is PlaylistContent) return
    val info = curr.mediaContent
    val track = TrackState(duration, position)

    viewModelScope.launch {
        val historyItem = HistoryItem(
            id = info.id,
            title = info.title,
            isDeleted = false,
            poster = info.mediaArt,
            duration = info.duration,
            playlistId = info.playlistId,
            currentPosition = info.currentPosition,
            pritatorId = info.pritatorId,
            season = info.seasonId,
            episode = info.episodeId,
            episodeNumber = info.episodeNumber,
            seasonNumber = info.seasonNumber,
            description = null,
            isAnime = info.isAnime,
            pritatorName = info.pritatorName,
        )

        addToWatchHistoryUseCase.syncEntry(
            historyItem.copy(
                duration = track.duration,
                currentPosition = track.position,
            ),
        )
    }
}
