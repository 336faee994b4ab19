/*
 * An immutable playlist snapshot with position, last flag, previous and next StreamItem, subtitle
 * permission and error flag.
 */
package player2

import app.stream2.StreamItem

public data class PlaylistState internal constructor(
    val currentPosition: Int = 0,
    val isLast: Boolean = true,
    val prevEpisode: StreamItem? = null,
    val nextEpisode: StreamItem? = null,
    val allowedSubs: Boolean = false,
    val isError: Boolean = false
) {
    public companion object {
        /**
         * With JvmStatic, Java can call withError on the class; it returns a copy changing only
         * isError.
         */
        @JvmStatic
        public fun withError(playlistState: PlaylistState, isError: Boolean): PlaylistState = playlistState.copy(
            isError = isError
        )
    }
}
