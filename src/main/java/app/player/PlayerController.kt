package app.player

import app.j2_2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import app.pellavia.mobile.R
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import app.pellavia.mobile.media.widget.HdmPlayerView

import player.controls.i0_2

import bn.x1_2

import c5.k0_2
import c5.o_2
import c5.p_2

import d5.z_2

import java.util.UUID

import m5.m_2

import p5.i_2
import p5.j_2
import p5.r_2

import s4.c1_2
import s4.d1_2
import s4.e1_2
import s4.n0_2
import s4.n1_2
import s4.x0_2

import tasks.bridge.l_2

/**
 * listener must be an OnePlayerFragment, because the casts below throw for anything else. The
 * player is built once, in init.
 */
class PlayerController(
  val context: Context,
  localPlayerView: HdmPlayerView,
  val listener: AccountProvider
) : c1_2 {
  private val playerView: i0_2 = localPlayerView
    var windowIndex: Int = -1
  private val mediaItems = arrayListOf<n0_2>()

  val player: k0_2

  val handler: Handler

  var mediaSession: j2_2

    private var currentPlayer: e1_2? = null

  var progressTicker: PlayerTicker? = null

  init {
    val loadErrorHandlingPolicy = q5.h_2(99, 1)
    val trackSelectionFactory = p5.b_2(2000, 5000, 5000)
    val trackSelector = r_2(context, trackSelectionFactory)
    val audioAttributes = s4.f_2(3, 0, 1, 1, 0)
    val dataSourceFactory = DataSourceProvider.getFactory(context)
    val parameters = i_2(context)
    parameters.w = true
    parameters.o(2, false)
    parameters.o(3, false)
    trackSelector.c(j_2(parameters))

    // Every builder change first checks that the player has not been built yet
    val builder = p_2(context)
    h3.i_2.p(!builder.v)
    builder.e = o_2(trackSelector, 1)
    val renderersFactory = PlayerRenderersFactory(this)
    h3.i_2.p(!builder.v)
    builder.c = o_2(renderersFactory, 0)
    val mediaSourceFactory = m_2(dataSourceFactory)
    mediaSourceFactory.e(loadErrorHandlingPolicy)
    h3.i_2.p(!builder.v)
    builder.d = o_2(mediaSourceFactory, 2)
    h3.i_2.p(!builder.v)
    builder.n = true
    h3.i_2.p(!builder.v)
    builder.l = true
    h3.i_2.p(!builder.v)
    builder.k = 2
    h3.i_2.p(!builder.v)
    // This is set last. After it, every guarded builder change above would fail its check.
    builder.v = true
    player = k0_2(builder)
    player.N0(audioAttributes, true)
    player.l.a(this)
    player.U(true)
    val analyticsListener = r5.a()
    (player.r as z_2).f.a(analyticsListener)
    localPlayerView.setPlayer(player)

    // Tickers post here, so they run on the main thread, where the fragment's views can be
    // touched.
    handler = Handler(context.mainLooper)

    val sessionCallback = a1.c_2()
    val extras = Bundle.EMPTY
    val customLayout = x1_2.e
    // A random id keeps each controller's session id distinct.
    val sessionId = UUID.randomUUID().toString()
    val bitmapLoader = a7.a(l_2(context))
    mediaSession = j2_2(
      context,
      sessionId,
      player,
      null,
      customLayout,
      sessionCallback,
      extras,
      extras,
      bitmapLoader,
      true,
      true
    )

    val fragment = listener as OnePlayerFragment
    fragment.videoBinding.youtubeOverlay.player = player
    val controls = fragment.controlsBinding
    controls.playbackControls.setPlayer(player)
    controls.seekControls.setPlayer(player)
    controls.progressControls.setPlayer(player)

    // currentPlayer is still null here, so this branch always runs with previousPlayer null,
    // playWhenReady true and itemIndex -1.
    if (player !== currentPlayer) {
      localPlayerView.visibility = View.VISIBLE
      val previousPlayer = currentPlayer
      var startPositionMs = -9223372036854775807L
      val playWhenReady: Boolean
      var itemIndex: Int
      if (previousPlayer != null) {
        if (previousPlayer.a() != 4) {
          val positionMs = previousPlayer.L0()
          playWhenReady = previousPlayer.o()
          itemIndex = previousPlayer.l0()
          // On a different item than windowIndex, the start position keeps its initial value. Only
          // on the same item is the old position carried over.
          if (itemIndex != windowIndex) {
            itemIndex = windowIndex
          } else {
            startPositionMs = positionMs
          }
        } else {
          playWhenReady = true
          itemIndex = -1
        }
        previousPlayer.p()
      } else {
        playWhenReady = true
        itemIndex = -1
      }
      currentPlayer = player
      (currentPlayer as k0_2).E0(itemIndex, startPositionMs, mediaItems)
      currentPlayer?.U(playWhenReady)
      currentPlayer?.c()
    }

    val ticker = PlayerTicker(this, PlayerTicker.SKIP_INITIATE_TYPE)
    progressTicker = ticker
    // The first skip check runs on the next main-loop pass. It repeats every 2 seconds through
    // PlayerTicker.
    handler.postDelayed(ticker, 0)
  }

  fun getCurrentPosition(): Long = currentPlayer?.L0() ?: 0L

  fun onRefreshSubtitles() {
    val ticker = PlayerTicker(this, PlayerTicker.SKIP_FRAME_TYPE)
    progressTicker = ticker
    // This replaces progressTicker, so the skip loop posts this one-shot ticker next and then
    // stops reposting.
    runCatching { handler.postDelayed(ticker, 0) }
  }

  override fun u(playbackState: Int) {
    val fragment = listener as OnePlayerFragment
    fragment.controlsBinding
    if (playbackState == 2) {
      fragment.updateControls(true, false)
    } else {
      fragment.updateControls(false, false)
    }

    if (playbackState == 3) {
      fragment.videoBinding.playerView.videoSurfaceView?.visibility = View.VISIBLE
    }

    if (playbackState == 4) {
      // Ending within the first 10 seconds shows no autoplay prompt and leaves keepScreenOn as it
      // was.
      if ((fragment.playerManager?.getCurrentPosition() ?: 0L) > 10000L) {
        val viewModel = fragment.playbackViewModel
        val isLastEpisode = viewModel.getPlayerSate().value.isLast
        // The last episode never autoplays. Otherwise the autoplay setting decides.
        fragment.setAutoPlayVisible(if (isLastEpisode) false else viewModel.getSettingsSate().value.autoplay)
        fragment.videoBinding.playerContainer.keepScreenOn = false
      }
    } else {
      fragment.videoBinding.playerContainer.keepScreenOn = true
    }

    updateCurrentWindowPlayIndex()
  }

  private fun updateCurrentWindowPlayIndex() {
    // States 1 and 4 store -1, the same value windowIndex starts with.
    val playIndex = when (currentPlayer!!.a()) {
      1,
      4 -> {
        -1
      }

      else -> {
        currentPlayer!!.l0()
      }
    }

    if (windowIndex != playIndex) {
      windowIndex = playIndex
    }
  }

  override fun E(reason: Int, oldPosition: d1_2, newPosition: d1_2) {
    updateCurrentWindowPlayIndex()
  }

  override fun W(playing: Boolean) {
    val flow = (listener as OnePlayerFragment).controller.value.syncState
    // This is a compare-and-set retry, so a concurrent change to the pair's other field is not
    // overwritten. Only first is replaced.
    do {
      val oldValue = flow.value
      val newValue = oldValue.copy(first = playing)
    } while (!flow.compareAndSet(oldValue, newValue))
  }

  override fun J(timeline: n1_2, reason: Int) {
    updateCurrentWindowPlayIndex()
  }

  fun seekTo(millis: Long?) {
    millis ?: return
    player.apply {
      when {
        // The target is clamped into 0..duration. For example, -500 seeks to 0, and 70_000 with a
        // 60_000 duration seeks to 60_000.
        millis <= 0 -> V0(5, 0)
        millis >= v0() -> V0(5, v0())
        else -> V0(5, millis)
      }
    }
  }

  override fun M(cues: List<*>) {}

  override fun K() {
    (listener as OnePlayerFragment).apply {
      // Any exception from these steps is swallowed.
      runCatching {
        skipJob?.cancel()
        skipJob = null
        firstFrameRendered = true
        videoBinding.loadingLayout.loadingText.visibility = View.GONE
      }
    }
  }

  override fun y(error: x0_2) {
    // Codes 2001 and 2002 show no toast. Code 2004 gets a fixed message, and all others show the
    // error's own message.
    if (error.a != 2001
      && error.a != 2002
    ) {
      val fragment = listener as OnePlayerFragment
      if (error.a == 2004) {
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
