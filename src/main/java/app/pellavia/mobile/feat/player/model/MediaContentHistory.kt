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
