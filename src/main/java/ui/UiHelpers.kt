package ui

import app.pellavia.mobile.feat.player.model.MediaContent
import app.title.ContentDetail
import history.HistoryItem
import playlist.PlaylistSelected

object UiHelpers {
    /**
     * The animated stickers that the screens show (empty results, errors, success), fetched ahead
     * so that they show at once.
     */
    fun getStickerUrls(): List<String> = listOf(
        "https://cdn.example/stickers/empty.json",
        "https://cdn.example/stickers/error.json",
        "https://cdn.stickerhost.example/stickers/error.json",
        "https://cdn.app-assets.example/stickers/success.json",
        "https://cdn.app-assets.example/stickers/error.json",
    )

    /** What the player plays for a watched item: the same episode and dubber, from where it stopped. */
    fun toMediaContent(historyItem: HistoryItem) = MediaContent(
        id = historyItem.id,
        title = historyItem.title,
        mediaArt = historyItem.poster,
        stream = null,
        playlistId = historyItem.playlistId,
        pritatorId = historyItem.pritatorId,
        pritatorName = historyItem.pritatorName,
        seasonId = historyItem.season,
        episodeId = historyItem.episode,
        seasonNumber = historyItem.seasonNumber,
        episodeNumber = historyItem.episodeNumber,
        currentPosition = historyItem.currentPosition,
        duration = historyItem.duration,
        isAnime = historyItem.isAnime
    )

    /**
     * What the player plays for a title and the playlist choice made on its detail; the watched
     * position is kept when the same episode is chosen again.
     */
    fun toMediaContentWithConfig(detail: ContentDetail, config: PlaylistSelected) = MediaContent(
        id = detail.id,
        title = detail.title.title,
        mediaArt = detail.posters.big,
        playlistId = config.playlistId.orEmpty(),
        pritatorId = config.pritatorId.orEmpty(),
        pritatorName = detail.playlist?.dubbers?.firstOrNull { it.id == config.pritatorId }?.name
            ?: detail.defaultPritatorName.orEmpty(),
        seasonId = config.seasonId,
        episodeId = config.episodeId,
        currentPosition = detail.history?.takeIf { it.episode == config.episodeId }?.currentPosition ?: 0L,
        isAnime = detail.isAnime
    )
}
