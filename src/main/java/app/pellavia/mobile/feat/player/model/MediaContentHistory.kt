package app.pellavia.mobile.feat.player.model

import app.pellavia.mobile.domain.history.model.HistoryItemDTO

/**
 * The watch-history entry for what is playing: the same title, dubber, season and episode, with
 * the position reached.
 */
fun MediaContent.toHistoryItemDTO() = HistoryItemDTO(
    id = id,
    title = title,
    poster = mediaArt,
    duration = duration,
    playlistId = playlistId,
    currentPosition = currentPosition,
    pritatorId = pritatorId,
    season = seasonId,
    episode = episodeId,
    episodeNumber = episodeNumber,
    seasonNumber = seasonNumber,
    description = null
)

/**
 * What the player plays for a watch-history entry: the same episode and dubber, from where it
 * stopped.
 */
fun HistoryItemDTO.toMediaContent() = MediaContent(
    id = id,
    title = title,
    mediaArt = poster,
    playlistId = playlistId,
    pritatorId = pritatorId,
    pritatorName = "",
    seasonId = season,
    episodeId = episode,
    currentPosition = currentPosition,
    isAnime = false
)
