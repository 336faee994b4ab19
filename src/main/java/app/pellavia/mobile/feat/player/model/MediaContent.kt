/*
 * Parcelable data class that carries one media item, with its playlist, season, episode and
 * playback position, into the player screen as its navigation argument. The secondary constructor
 * serves callers that have no stream, season number, episode number or duration yet.
 */
package app.pellavia.mobile.feat.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaContent(
    val id: String,
    val title: String,
    val mediaArt: String,
    val stream: String?,
    val playlistId: String,
    val pritatorId: String,
    val pritatorName: String,
    val seasonId: String?,
    val episodeId: String?,
    val seasonNumber: String?,
    val episodeNumber: String?,
    val currentPosition: Long,
    val duration: Long,
    val isAnime: Boolean
) : Parcelable {

    /**
     * Fills `stream`, `seasonNumber` and `episodeNumber` with null and sets `duration` to 0, so a
     * caller passing `currentPosition` 5000 gets a `MediaContent` with position 5000 and duration
     * 0.
     */
    constructor(
        id: String,
        title: String,
        mediaArt: String,
        playlistId: String,
        pritatorId: String,
        pritatorName: String,
        seasonId: String?,
        episodeId: String?,
        currentPosition: Long,
        isAnime: Boolean
    ) : this(
        id = id,
        title = title,
        mediaArt = mediaArt,
        stream = null,
        playlistId = playlistId,
        pritatorId = pritatorId,
        pritatorName = pritatorName,
        seasonId = seasonId,
        episodeId = episodeId,
        seasonNumber = null,
        episodeNumber = null,
        currentPosition = currentPosition,
        duration = 0L,
        isAnime = isAnime
    )
}
