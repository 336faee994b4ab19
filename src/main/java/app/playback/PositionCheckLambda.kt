package app.playback

import androidx.lifecycle.viewModelScope
import history.HistoryItem
import kotlinx.coroutines.launch
import player2.PlaylistContent
import playerstate.PositionInfo

internal suspend fun StreamViewModel.positionCheckLambda(
    position: Long,
    duration: Long,
): Unit {
    // Skips history writes within the first 60000 ms (one minute) unless isReady is set. Example:
    // position 30000 with isReady false records nothing.
    if (position <= 60000L && !isReady) return
    val curr = uiState.value
    // Only PlaylistContent carries the media to record.
    if (curr !is PlaylistContent) return
    val info = curr.mediaContent
    // Captured before launch, so the coroutine records the values passed to this call.
    val track = PositionInfo(duration, position)

    // The write does not suspend the caller and is cancelled with the ViewModel scope.
    viewModelScope.launch {
        val historyItem = HistoryItem(
            id = info.mediaId,
            title = info.title,
            isFavorite = false,
            image = info.mediaArt,
            duration = info.duration,
            resource = info.playlistId,
            position = info.currentPosition,
            pritatorId = info.pritatorId,
            seasonId = info.seasonId,
            episodeId = info.episodeId,
            episode = info.episodeNumber,
            season = info.seasonNumber,
            favoriteCreation = null,
            isAnime = info.isAnime,
            pritatorName = info.pritatorName,
        )

        // The reported duration and position replace the values stored in mediaContent.
        addToWatchHistory.syncEntry(
            historyItem.copy(
                duration = track.duration,
                position = track.position,
            ),
        )
    }
}
