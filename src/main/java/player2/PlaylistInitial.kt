/*
 * A playback state carrying only a playlist state, without media content or subtitles.
 */
package player2

public class PlaylistInitial internal constructor(
    val playlistState: PlaylistState
) : PlaybackState()
