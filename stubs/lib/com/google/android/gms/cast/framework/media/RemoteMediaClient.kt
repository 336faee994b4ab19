// Stand-in for com.google.android.gms.cast.framework.media.RemoteMediaClient
// (play-services-cast-framework, not served by the registry): drives the media of a Cast session
// and tells of its status and progress. Its state is the status the receiver last reported; until
// a receiver reports one, nothing plays and no callback or progress listener hears anything.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RemoteMediaClient internal constructor() {

    abstract class Callback {
        /** The receiver reported a new media status. */
        open fun onStatusUpdated() {}
    }

    fun interface ProgressListener {
        fun onProgressUpdated(progressMs: Long, durationMs: Long)
    }

    private val callbacks = CopyOnWriteArrayList<Callback>()

    /** Each listener with the period, in milliseconds, of its updates. */
    private val progressListeners = ConcurrentHashMap<ProgressListener, Long>()

    /** The status the receiver last reported, or null before its first report. */
    var mediaStatus: MediaStatus? = null
        private set

    val isPlaying: Boolean get() = mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING

    val isPaused: Boolean get() = mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PAUSED

    val isBuffering: Boolean get() = mediaStatus?.playerState == MediaStatus.PLAYER_STATE_BUFFERING

    val currentItem: MediaQueueItem? get() = mediaStatus?.currentItem

    fun registerCallback(callback: Callback) {
        callbacks.addIfAbsent(callback)
    }

    fun unregisterCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    /** Adds [listener], updated every [periodMs] milliseconds while media plays. */
    fun addProgressListener(listener: ProgressListener, periodMs: Long): Boolean {
        if (periodMs <= 0L) return false
        progressListeners[listener] = periodMs
        return true
    }

    fun removeProgressListener(listener: ProgressListener) {
        progressListeners.remove(listener)
    }

    /** The media last handed to the receiver. */
    var mediaInfo: MediaInfo? = null
        private set

    /** Hands [mediaInfo] to the receiver, which reports its status once it plays it. */
    fun load(mediaInfo: MediaInfo) {
        this.mediaInfo = mediaInfo
    }
}
