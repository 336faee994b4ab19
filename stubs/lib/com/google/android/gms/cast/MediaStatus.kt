// Stand-in for com.google.android.gms.cast.MediaStatus (play-services-cast, not served by the
// registry): the state a Cast receiver last reported for its media.
package com.google.android.gms.cast

class MediaStatus(val playerState: Int, val currentItem: MediaQueueItem?) {
    companion object {
        const val PLAYER_STATE_UNKNOWN = 0
        const val PLAYER_STATE_IDLE = 1
        const val PLAYER_STATE_PLAYING = 2
        const val PLAYER_STATE_PAUSED = 3
        const val PLAYER_STATE_BUFFERING = 4
    }
}
