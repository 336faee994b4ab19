/*
 * Wraps one ExoPlayer for the player screen. The init block sets up track selection, audio
 * attributes, load retries and the wake mode, binds the player to the view and the fragment's
 * control widgets, prepares it with the held media items, and starts a repeating PlayerTicker on a
 * main-looper handler. As a Player.Listener it passes playback state, playing status, first-frame
 * and error events back to the listener, which is cast to OnePlayerFragment throughout, so any
 * other PlayerListener fails with ClassCastException. windowIndex follows the current media item
 * index, is -1 in states 1 and 4, and decides where playback resumes when one player takes over
 * from another.
 */
package app.player

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Toast

import app.pellavia.mobile.R
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import app.pellavia.mobile.media.widget.HdmPlayerView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.EventLogger

class PlayerController(
  val context: Context,
  localPlayerView: HdmPlayerView,
  val listener: PlayerListener
) : Player.Listener {
  val playerView: StyledPlayerView = localPlayerView
    var windowIndex: Int = -1
  val mediaItems = arrayListOf<MediaItem>()

  val player: ExoPlayer

  val handler: Handler

    var currentPlayer: Player? = null

  var progressTicker: PlayerTicker? = null

  init {
    // The argument is the minimum retry count for failed media loads.
    val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy(99)
    // The three durations are in milliseconds and set when adaptive selection may raise quality,
    // lower it and keep data after discarding; the last argument keeps the library's default
    // bandwidth fraction.
    val trackSelectionFactory = AdaptiveTrackSelection.Factory(2000, 5000, 5000, AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION)
    val trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
    val audioAttributes = AudioAttributes.Builder()
      .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
      .setUsage(C.USAGE_MEDIA)
      .setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL)
      .build()
    val dataSourceFactory = DefaultDataSource.Factory(context)
    val parameters = DefaultTrackSelector.Parameters.Builder(context)
    // Text tracks with no language tag may be chosen, and passing false keeps the video and text
    // track types enabled.
    parameters.setSelectUndeterminedTextLanguage(true)
    parameters.setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
    parameters.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
    trackSelector.setParameters(parameters.build())

    val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
    mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
    // The builder can build one player only.
    player = ExoPlayer.Builder(context)
      .setTrackSelector(trackSelector)
      .setRenderersFactory(DefaultRenderersFactory(context))
      .setMediaSourceFactory(mediaSourceFactory)
      .setUseLazyPreparation(true)
      .setHandleAudioBecomingNoisy(true)
      .setWakeMode(C.WAKE_MODE_NETWORK)
      .build()
    // Passing true lets the player handle audio focus itself using these attributes.
    player.setAudioAttributes(audioAttributes, true)
    player.addListener(this)
    player.playWhenReady = true
    player.addAnalyticsListener(EventLogger())
    localPlayerView.player = player

    // Tickers post to this handler, so they run on the main thread and can touch the fragment's
    // views.
    handler = Handler(context.mainLooper)

    // Requires the listener to be an OnePlayerFragment; the player and its overlay and controls
    // are shared with that fragment's bindings.
    val fragment = listener as OnePlayerFragment
    fragment.binding.youtubeOverlay.player = player
    localPlayerView.gestureListener.overlay = fragment.binding.youtubeOverlay
    val controls = fragment.playerControlBinding
    controls.trackSelectionView.player = player
    controls.playbackSpeedView.player = player
    controls.playbackSubtitle.player = player

    if (player !== currentPlayer) {
      localPlayerView.visibility = View.VISIBLE
      val previousPlayer = currentPlayer
      var startPositionMs = -9223372036854775807L
      val playWhenReady: Boolean
      var itemIndex: Int
      // With a previous player that has not ended, its position is kept only if its item index
      // equals windowIndex. For example, at item 2 with windowIndex 2 and 30_000 ms it resumes
      // there, but with windowIndex 3 item 3 starts from its default position.
      if (previousPlayer != null) {
        if (previousPlayer.playbackState != Player.STATE_ENDED) {
          val positionMs = previousPlayer.currentPosition
          playWhenReady = previousPlayer.playWhenReady
          itemIndex = previousPlayer.currentMediaItemIndex
          if (itemIndex != windowIndex) {
            itemIndex = windowIndex
          } else {
            startPositionMs = positionMs
          }
        } else {
          playWhenReady = true
          itemIndex = -1
        }
        // The old player is stopped before the new one gets the media items.
        previousPlayer.stop()
      } else {
        playWhenReady = true
        itemIndex = -1
      }
      currentPlayer = player
      (currentPlayer as ExoPlayer).setMediaItems(mediaItems, itemIndex, startPositionMs)
      currentPlayer?.playWhenReady = playWhenReady
      currentPlayer?.prepare()
    }

    val ticker = PlayerTicker(this, PlayerTicker.SKIP_INITIATE_TYPE)
    progressTicker = ticker
    // With zero delay the first check runs on the next pass of the main looper, and the ticker
    // then re-posts itself every 2000 ms.
    handler.postDelayed(ticker, 0)
  }

  fun getCurrentPosition(): Long = currentPlayer?.currentPosition ?: 0L

  fun onRefreshSubtitles() {
    // The repeating ticker re-posts whatever progressTicker holds when it runs, so after this call
    // its next turn runs this one-shot frame ticker instead.
    val ticker = PlayerTicker(this, PlayerTicker.SKIP_FRAME_TYPE)
    progressTicker = ticker
    // Any exception from posting is discarded.
    runCatching { handler.postDelayed(ticker, 0) }
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    val fragment = listener as OnePlayerFragment
    // State 2 calls updateControls with true first and every other state with false.
    if (playbackState == 2) {
      fragment.updateControls(true, false)
    } else {
      fragment.updateControls(false, false)
    }

    if (playbackState == 3) {
      fragment.binding.exoPlayerView.videoSurfaceView?.visibility = View.VISIBLE
    }

    // In state 4 the autoplay prompt and screen timeout change only after more than 10_000 ms of
    // playback. For example, ending at 8_000 ms leaves both untouched, while in any other state
    // the screen is kept on.
    if (playbackState == 4) {
      if (getCurrentPosition() > 10000L) {
        val viewModel = fragment.viewModel
        val isLastEpisode = viewModel.playerStateFlow.value.isLast
        // The prompt is hidden for the last episode and otherwise follows the autoplay setting.
        fragment.setAutoPlayVisible(if (isLastEpisode) false else viewModel.settingsState.value.autoplay)
        fragment.binding.root.keepScreenOn = false
      }
    } else {
      fragment.binding.root.keepScreenOn = true
    }

    updateCurrentWindowPlayIndex()
  }

  private fun updateCurrentWindowPlayIndex() {
    // The double-bang throws if currentPlayer is still null, and states 1 and 4 map to -1 so no
    // item counts as current.
    val playIndex = when (currentPlayer!!.playbackState) {
      1,
      4 -> {
        -1
      }

      else -> {
        currentPlayer!!.currentMediaItemIndex
      }
    }

    if (windowIndex != playIndex) {
      windowIndex = playIndex
    }
  }

  override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    // A seek or a move to the next item can change the current item index, so windowIndex is
    // recomputed.
    updateCurrentWindowPlayIndex()
  }

  override fun onIsPlayingChanged(playing: Boolean) {
    val flow = (listener as OnePlayerFragment).controller.value.syncState
    // Retries until compareAndSet replaces the unchanged old value, so a concurrent update to
    // syncState is not overwritten; only the first component takes the new playing flag.
    do {
      val oldValue = flow.value
      val newValue = oldValue.copy(first = playing)
    } while (!flow.compareAndSet(oldValue, newValue))
  }

  override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    updateCurrentWindowPlayIndex()
  }

  fun seekTo(millis: Long?) {
    // A null target makes no seek.
    millis ?: return
    player.apply {
      when {
        // The target is clamped into 0..duration, or only at 0 when the duration is unknown. For
        // example, -500 seeks to 0, and 70_000 with a 60_000 duration seeks to 60_000.
        millis <= 0 -> seekTo(0)
        duration != C.TIME_UNSET && millis >= duration -> seekTo(duration)
        else -> seekTo(millis)
      }
    }
  }

  @Deprecated("Deprecated in ExoPlayer")
  override fun onCues(cues: List<Cue>) {}

  override fun onRenderedFirstFrame() {
    (listener as OnePlayerFragment).apply {
      // Any exception while touching the fragment is swallowed; cancelling skipJob and setting
      // firstFrameRendered come before hiding the loading text.
      runCatching {
        skipJob?.cancel()
        skipJob = null
        firstFrameRendered = true
        binding.loaderState.loadingText.visibility = View.GONE
      }
    }
  }

  override fun onPlayerError(error: PlaybackException) {
    // Error codes 2001 and 2002 show no toast, 2004 shows a fixed string resource, and any other
    // code shows the exception's message.
    if (error.errorCode != 2001
      && error.errorCode != 2002
    ) {
      val fragment = listener as OnePlayerFragment
      if (error.errorCode == 2004) {
        Toast.makeText(
          fragment.requireContext(),
          R.string.error_stream_unavailable,
          Toast.LENGTH_SHORT
        ).show()
      } else {
        Toast.makeText(
          fragment.requireContext(),
          error.message,
          Toast.LENGTH_SHORT
        ).show()
      }
    }
  }
}
