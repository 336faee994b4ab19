/*
 * A playback state carrying media content, playlist state and subtitles, constructible only within
 * its module.
 */
package player2

import app.pellavia.mobile.feat.player.model.MediaContent

public class PlaylistContent internal constructor(
    val mediaContent: MediaContent,
    val playlistState: PlaylistState,
    val subtitles: List<Any>,
) : PlaybackState()
