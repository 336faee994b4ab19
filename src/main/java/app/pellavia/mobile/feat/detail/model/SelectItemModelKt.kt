@file:JvmName("SelectItemModelKt")

package app.pellavia.mobile.feat.detail.model

import app.pellavia.mobile.feat.player.model.MediaContent

/**
 * A null pritatorId is passed on as an empty string.
 */
fun SelectItemModel.toMediaContent() = MediaContent(
    contentId = contentId,
    title = title,
    poster = poster,
    pritatorId = pritatorId ?: "",
    episodeId = episodeId,
    playlistId = playlistId,
    seasonId = seasonId
)
