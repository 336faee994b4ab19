/*
 * Runs playback on either a local ExoPlayer or an optional Cast player and keeps one shared queue
 * of media items that is handed to whichever player is active. The init block builds the media
 * session, track selector, local player, notification manager and Cast player, picks the starting
 * player, and starts a progress loop on the main thread. Player and Cast-session callbacks come
 * back into this class, go through updateCurrentItemIndex and setCurrentPlayer, and are passed on
 * to the Listener. release tears down the connector that registerMediaSession creates, so
 * registerMediaSession has to run first.
 */
package app.pellavia.mobile.media

import android.content.Context
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.View

import app.pellavia.mobile.media.utils.CastMediaItemConvertor
import app.pellavia.mobile.media.utils.from

import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.gms.cast.framework.CastContext

import timber.log.Timber

/**
 * Registers itself as the listener on both players and as the Cast session-availability listener,
 * so one set of callbacks serves whichever player is active.
 */
class PlayerManager(
    private val context: Context,
    private val localPlayerView: PlayerView,
    private val castContext: CastContext?,
    private val castControlView: PlayerControlView,
    private val listener: Listener
) : Player.Listener, SessionAvailabilityListener {

    /**
     * attachPlayer is called on every setCurrentPlayer call, even when the player does not change;
     * onChangePlaybackProgress receives a whole-number percentage.
     */
    interface Listener {
        fun attachPlayer(player: Player)
        fun onQueuePositionChanged(previousIndex: Int, newIndex: Int)
        fun onError(throwable: PlaybackException)
        fun onTrackQualityChanged(quality: String)
        fun onChangePlaybackProgress(progress: Int)
        fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        )
    }

    /**
     * Null only until init calls setCurrentPlayer; after that it is either exoPlayer or
     * castPlayer.
     */
    private var currentPlayer: Player? = null
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private lateinit var notificationManager: HdmNotificationManager
    private lateinit var mediaSession: MediaSessionCompat
    /**
     * Mirrors the items handed to the player; it is used to refill a newly active player and to
     * look up session metadata, and addItem keeps it to at most one item.
     */
    private val mediaQueue: MutableList<MediaItem> = mutableListOf()
    /**
     * The last index reported to the listener; it is C.INDEX_UNSET while the player is idle or
     * ended.
     */
    private var currentItemIndex = -1
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var exoPlayer: SimpleExoPlayer
    private var castPlayer: CastPlayer? = null
    private lateinit var handler: Handler
    private var runnable: Runnable? = null


    init {
        mediaSession = MediaSessionCompat(context, "media_player")
        mediaSession.isActive = true

        // Needs 2 s buffered before switching up, switches down when less than 5 s is buffered,
        // keeps 5 s after a discard, and budgets 70% of the estimated bandwidth.
        val adaptiveTrackSelection = AdaptiveTrackSelection.Factory(
            2000, 5000, 5000, 0.7f
        )
        trackSelector = DefaultTrackSelector(context, adaptiveTrackSelection)

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .build()

        exoPlayer = SimpleExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setUseLazyPreparation(true)
            .build()

        // Must come after exoPlayer is built, because the manager is given exoPlayer, and before
        // setCurrentPlayer, which shows or hides the notification.
        createPlayerNotificationManager(context)
        // Passing true lets the player handle audio focus itself.
        exoPlayer.setAudioAttributes(audioAttributes, true)
        // Holds wake and Wi-Fi locks while playback is active.
        exoPlayer.setWakeMode(C.WAKE_MODE_NETWORK)
        exoPlayer.addListener(this)
        exoPlayer.playWhenReady = true
        exoPlayer.addAnalyticsListener(EventLogger(trackSelector))
        localPlayerView.player = exoPlayer

        Timber.d("!CAST!: cast context available: ${castContext != null} ")
        // Created only when a CastContext is supplied; adding this class as its listener routes
        // Cast events through the same callbacks as local ones.
        castPlayer =
            if (castContext != null) {
                CastPlayer(castContext, CastMediaItemConvertor()).apply {
                    addListener(this@PlayerManager)
                }
            } else {
                null
            }

        castPlayer?.setSessionAvailabilityListener(this)
        if (castContext != null) {
            castControlView.player = castPlayer
        }
        enableFullScreen()
        // currentPlayer is still null here, so setCurrentPlayer runs a full switch with whatever
        // the queue holds at this point.
        setCurrentPlayer(if (castPlayer?.isCastSessionAvailable == true) castPlayer!! else exoPlayer)

        handler = Handler(context.mainLooper)
        // Reports playback progress as a percentage, repeating while the runnable is set
        runnable =
            Runnable {
                // The result is computed in Long and then truncated, for example position 30000 ms
                // and duration 120000 ms give 25; it always reads exoPlayer, even while Cast is
                // active.
                listener.onChangePlaybackProgress((exoPlayer.currentPosition * 100 / exoPlayer.duration).toInt())
                runnable?.let { handler.postDelayed(it, PROGRESS_DELAY_MILLISECONDS) }
            }
        runnable?.let {
            // The first report fires at once; later ones follow every PROGRESS_DELAY_MILLISECONDS.
            handler.postDelayed(it, 0)
        }
    }

    companion object {
        private const val PROGRESS_DELAY_MILLISECONDS: Long = 2000
    }

    /**
     * Replaces the item rather than appending, for example a queue of [A] followed by addItem(B)
     * removes A from the player and leaves [B].
     */
    fun addItem(item: MediaItem) {
        if (mediaQueue.isNotEmpty()) {
            currentPlayer?.removeMediaItem(0)
            mediaQueue.clear()
            currentPlayer?.addMediaItem(item)
            mediaQueue.add(item)
        } else {
            currentPlayer?.addMediaItem(item)
            mediaQueue.add(item)
        }
    }

    fun continueFrom(
        position: Long
    ) {
        // currentPlayer is set during init, so after construction the non-null assertion holds.
        currentPlayer!!.seekTo(position)
    }

    /**
     * Acts only on the local player; while Cast is active the call does nothing.
     */
    fun pausePlaying() {
        if (currentPlayer == exoPlayer) {
            currentPlayer?.playWhenReady = false
        }
    }

    fun playPlaying() {
        if (currentPlayer == exoPlayer) {
            currentPlayer?.playWhenReady = true
        }
    }


    private fun createPlayerNotificationManager(context: Context) {
        notificationManager = HdmNotificationManager(
            context,
            exoPlayer,
            mediaSession.sessionToken,
            PlayerNotificationListener()
        )
    }

    fun getPlayer(): Player? {
        return currentPlayer
    }

    /**
     * Both position and duration come from exoPlayer whatever player is active.
     */
    fun getCurrentPosition(): Long {
        return exoPlayer.currentPosition
    }

    fun getTotalDuration(): Long {
        return exoPlayer.duration
    }

    /**
     * The session is torn down first, which also stops the progress loop, and the view is detached
     * before exoPlayer is released.
     */
    fun release() {
        unRegisterMediaSession()
        notificationManager.hideNotification()
        currentItemIndex = C.INDEX_UNSET
        mediaQueue.clear()
        castPlayer?.setSessionAvailabilityListener(null)
        castPlayer?.release()
        localPlayerView.player = null
        exoPlayer.release()
    }


    /**
     * onPositionDiscontinuity and onTimelineChanged also funnel into the same index recomputation.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        updateCurrentItemIndex()
    }

    override fun onPositionDiscontinuity(reason: Int) {
        updateCurrentItemIndex()
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        updateCurrentItemIndex()
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
        // The label comes from the height of the first format in selection 0, for example 540
        // gives "720p" and 2160 falls through to "2160p", while a missing selection counts as
        // height 0 and gives "240p".
        val renderer = trackSelections[0]
        val quality = when (renderer?.getFormat(0)?.height ?: 0) {
            in 721..1080 -> "1080p"
            in 481..720 -> "720p"
            in 361..480 -> "480p"
            in 241..360 -> "360p"
            in 0..240 -> "240p"
            else -> "${renderer?.getFormat(0)?.height ?: 0}p"
        }
        listener.onTrackQualityChanged(quality)
    }

    override fun onCastSessionAvailable() {
        // Falls back to the local player when no Cast player exists.
        setCurrentPlayer(castPlayer ?: exoPlayer)
    }

    override fun onCastSessionUnavailable() {
        setCurrentPlayer(exoPlayer)
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)

        listener.onError(error)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        listener.onPlayerStateChanged(playWhenReady, playbackState)

        // The notification stays visible only while the player is ready or buffering.
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING) {
            notificationManager.showNotification()
        } else {
            notificationManager.hideNotification()
        }
    }

    /**
     * Has no members, so it relies on the interface's default methods.
     */
    inner class PlayerNotificationListener : PlayerNotificationManager.NotificationListener

    fun registerMediaSession() {
        mediaSessionConnector = MediaSessionConnector(mediaSession).also {
            // The connector is bound to exoPlayer only, not to the Cast player.
            it.setPlayer(exoPlayer)
            // Metadata is read from mediaQueue by the player's window index; an empty queue yields
            // empty metadata.
            it.setMediaMetadataProvider { player ->
                if (mediaQueue.isNotEmpty()) {
                    MediaMetadataCompat.Builder()
                        .from(mediaQueue[player.currentWindowIndex])
                        .build()
                } else {
                    MediaMetadataCompat.Builder().build()
                }
            }
        }
    }

    private fun unRegisterMediaSession() {
        mediaSession.apply {
            isActive = false
            release()
        }
        // Stops the progress loop, because the runnable reschedules itself.
        runnable?.let { handler.removeCallbacks(it) }
        mediaSessionConnector.setPlayer(null)
    }

    private fun updateCurrentItemIndex() {
        // Idle and ended states map to C.INDEX_UNSET, and every other state maps to the player's
        // current window index.
        val playbackState = currentPlayer!!.playbackState
        maybeSetCurrentItemAndNotify(
            if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                currentPlayer!!.currentWindowIndex
            } else {
                C.INDEX_UNSET
            }
        )
    }

    private fun maybeSetCurrentItemAndNotify(currentIndex: Int) {
        // Reports only real changes, for example ending playback at index 0 calls
        // onQueuePositionChanged(0, -1) once, and repeated end events stay silent.
        if (currentItemIndex != currentIndex) {
            val oldIndex = currentItemIndex
            currentItemIndex = currentIndex
            listener.onQueuePositionChanged(oldIndex, currentIndex)
        }
    }

    private fun setCurrentPlayer(currentPlayer: BasePlayer) {
        listener.attachPlayer(currentPlayer)

        // attachPlayer has already run, so the listener is told even when no switch happens.
        if (this.currentPlayer === currentPlayer) {
            return
        }

        // The local view and notification go with exoPlayer; the Cast control view is shown for
        // the other player.
        if (currentPlayer == exoPlayer) {
            notificationManager.showNotification()
            localPlayerView.visibility = View.VISIBLE
            castControlView.hide()
        } else {
            notificationManager.hideNotification()
            localPlayerView.visibility = View.GONE
            castControlView.show()
        }

        // These defaults apply when there is no old player or it has ended, so the new player
        // starts from its defaults and plays when ready.
        var playbackPositionMs = C.TIME_UNSET
        var playbackPositionFromOldPlayer = C.INDEX_UNSET
        var playWhenReadyOfOldPlayer = true

        val oldPlayer = this.currentPlayer
        if (oldPlayer != null) {
            val playbackState = oldPlayer.playbackState
            if (playbackState != Player.STATE_ENDED) {
                val currentPosition = oldPlayer.currentPosition
                playWhenReadyOfOldPlayer = oldPlayer.playWhenReady
                val currentWindowIndex = oldPlayer.currentWindowIndex

                // The item index carries over even when the old player's window differs from
                // currentItemIndex; only the position is dropped in that case.
                playbackPositionFromOldPlayer = currentItemIndex
                // The position only carries over when the old player is still on the current item
                if (currentWindowIndex == currentItemIndex) {
                    playbackPositionMs = currentPosition
                }
            }
            // Clearing the old player keeps both players from holding the same queue.
            oldPlayer.clearMediaItems()
        }


        this.currentPlayer = currentPlayer

        // The new player gets the whole queue at the carried-over index and position, then keeps
        // the old playWhenReady before prepare.
        currentPlayer.setMediaItems(mediaQueue, playbackPositionFromOldPlayer, playbackPositionMs)
        this.currentPlayer?.playWhenReady = playWhenReadyOfOldPlayer
        this.currentPlayer?.prepare()
    }

    private fun enableFullScreen() {
        // Fill the view, cropping the video where the aspect ratios differ
        localPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // Crops the video frames to fill the surface, which matches the zoom resize mode above.
        exoPlayer.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

}
