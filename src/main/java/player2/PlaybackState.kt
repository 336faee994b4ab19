package player2

/**
 * What the player screen shows: the playlist before any media is chosen, the chosen media with its
 * playlist, or the end after a failed load.
 */
sealed class PlaybackState

/** A failed load: the screen shows its loading view. */
object PlaylistEnded : PlaybackState()
