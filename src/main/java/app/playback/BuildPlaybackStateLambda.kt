/*
 * Turns the loaded content, stream URL, episode info and track position into one PlaybackState for
 * the player screen, and pushes the same item to an active cast session on the way. With no
 * content the result is PlaylistInitial, an errored playlist yields PlaylistEnded, and otherwise
 * PlaylistContent carries the rebuilt media, playlist and subtitles.
 */
package app.playback

import app.cast.CastMediaItem
import app.cast.loadCastMedia
import app.pellavia.mobile.feat.player.model.MediaContent
import app.stream2.StreamItem
import app.playback.state.TrackState
import player2.PlaybackState
import player2.PlaylistContent
import player2.PlaylistEnded
import player2.PlaylistInitial
import player2.PlaylistState

internal suspend fun StreamViewModel.buildPlaybackStateLambda(
    content: MediaContent?,
    unwrapValue: String?,
    episodeInfo: StreamItem?,
    playlist: PlaylistState,
    track: TrackState,
    subtitles: List<Any>,
): PlaybackState {
    content ?: return PlaylistInitial(playlist)

    // Rebuilt rather than reused so the given stream URL, episode fields and track position
    // replace whatever the content carried.
    val mediaContent = MediaContent(
        id = content.id,
        title = content.title,
        mediaArt = content.mediaArt,
        stream = unwrapValue,
        playlistId = content.playlistId,
        pritatorId = content.pritatorId,
        pritatorName = content.pritatorName,
        seasonId = episodeInfo?.seasonId,
        episodeId = episodeInfo?.episodeId,
        seasonNumber = episodeInfo?.seasonNumber,
        episodeNumber = episodeInfo?.episodeNumber,
        currentPosition = track.position,
        duration = track.duration,
        isAnime = content.isAnime,
    )

    val castMedia = CastMediaItem(
        id = content.id,
        title = content.title,
    )
    // Loads cast media only while a cast session exists, and only when its receiver does not have
    // this content yet.
    castDelegate.castContext?.sessionManager?.currentCastSession
        ?.takeIf { it.remoteMediaClient?.mediaInfo?.contentId != castMedia.id }
        ?.let { loadCastMedia(it, castMedia) }

    // Checked after the cast load, so casting still happens when the playlist has ended.
    return when {
        playlist.isError -> PlaylistEnded
        else -> PlaylistContent(mediaContent, playlist, subtitles)
    }
}
