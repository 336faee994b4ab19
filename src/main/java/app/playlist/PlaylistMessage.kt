package app.playlist

/**
 * What the playlist page asks of its store.
 */
sealed interface PlaylistCommand

/**
 * What the playlist store's handlers send to its reducer.
 */
sealed interface DetailsAction

/**
 * The content has no playlist.
 */
object PlaylistNotFound : DetailsAction

/**
 * What the playlist store publishes once.
 */
sealed interface PlaylistEffect
