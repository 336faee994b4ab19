@file:JvmName("SelectItemModelKt")

package app.pellavia.mobile.feat.detail.model

import app.pellavia.mobile.feat.player.model.MediaContent

/**
 * A null pritatorId is passed on as an empty string.
 */
fun SelectItemModel.toMediaContent() = MediaContent(
    id = contentId,
    title = title,
    mediaArt = poster,
    pritatorId = pritatorId ?: "",
    pritatorName = pritatorName ?: "",
    episodeId = episodeId,
    playlistId = playlistId,
    seasonId = seasonId,
    currentPosition = 0L,
    isAnime = isAnime
)
