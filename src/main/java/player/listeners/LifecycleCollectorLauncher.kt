package player.listeners

import android.net.Uri
import androidx.core.view.isVisible
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import bn.s0_2
import h3.i_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLog
import mediainfo.MediaItemTag
import player2.PlaylistContent
import player2.PlaylistInitial
import playlist.PlaylistLoading
import s4.b0_2
import s4.d0_2
import s4.e0_2
import s4.f0_2
import s4.h0_2
import s4.i0_2
import s4.j0_2
import s4.l0_2
import s4.m0_2
import s4.n0_2
import s4.p0_2
import s4.q0_2
import utils.ContextUtils

/**
 * Runs the fragment's view-bound collectors. Each launch below runs alongside the others and is
 * started anew whenever repeatWithLifecycle restarts the block.
 */
class LifecycleCollectorLauncher(
    private val fragment: OnePlayerFragment,
) {
    suspend operator fun invoke() {
        // Bound to viewLifecycleOwner rather than the fragment, so collection follows the view's
        // lifecycle.
        ContextUtils.repeatWithLifecycle(fragment.viewLifecycleOwner) {
            launch(block = ObservePlayerSettingsLambda(fragment, null))

            launch {
                // collectLatest means a newer sync value cancels any unfinished handling of the
                // previous one.
                fragment.controller.value.isSyncingFlow.collectLatest { isSyncing ->
                    if (isSyncing) {
                        fragment.dialogUi.showSyncingDialog()
                    } else {
                        fragment.dialogUi.dismissSyncingDialog()
                        val autoShow = fragment.mainMenuController.isAutoShow
                        // A null auto-show setting counts as enabled. Controls are then shown with
                        // controlsOnly = true, and the visibility check below is skipped.
                        if (autoShow == null || autoShow) {
                            fragment.updateControls(controlsOnly = true, isAnimated = true)
                            return@collectLatest
                        }
                        // With auto-show off, controlsOnly follows whether the controls container
                        // is showing right now.
                        val isVisible = fragment.controlBinding.containerControls.isVisible
                        fragment.updateControls(controlsOnly = isVisible, isAnimated = true)
                    }
                }
            }

            launch {
                // A newer state cancels unfinished work for the previous one.
                // fragment.mediaContent is only assigned at the end, so a cancelled run leaves the
                // earlier stream recorded.
                fragment.playbackViewModel.uiState.collectLatest { state ->
                    when (state) {
                        is PlaylistInitial -> {
                            fragment.updateControls(controlsOnly = true, isAnimated = true)
                        }

                        is PlaylistContent -> {
                            val mediaContent = state.mediaContent
                            val playlistState = state.playlistState
                            val subtitlesStream = state.subtitles

                            fragment.bindMediaContent(mediaContent)
                            fragment.bindSeasonState(playlistState, mediaContent, subtitlesStream)

                            val stream = mediaContent.stream
                            // With no stream, U(false) is called only when the current player is
                            // the local one. Any other player is left untouched.
                            if (stream.isNullOrEmpty()) {
                                val playerManager = fragment.playerManager
                                val player = playerManager.currentPlayer
                                if (player === playerManager.localPlayer && player != null) {
                                    player.U(false)
                                }
                                fragment.updateControls(controlsOnly = true, isAnimated = true)
                            } else {
                                // The media item is rebuilt only when the stream differs from the
                                // last applied one. For the same stream, only the binds above run.
                                if (stream != fragment.mediaContent?.stream) {
                                    fragment.updateControls(controlsOnly = false, isAnimated = true)
                                    val currentManager = fragment.playerManager
                                    val currentPlayer = currentManager.currentPlayer
                                    if (currentPlayer === currentManager.localPlayer && currentPlayer != null) {
                                        currentPlayer.U(true)
                                    }

                                    AppLog.log("subtitlesStream $subtitlesStream")
                                    val subtitleButton = fragment.controlBinding.buttonSubtitle
                                    // The subtitle button is enabled and shown together, and only
                                    // when at least one track exists.
                                    if (subtitlesStream.isEmpty()) {
                                        subtitleButton.isEnabled = false
                                        subtitleButton.isVisible = false
                                    } else {
                                        subtitleButton.isEnabled = true
                                        subtitleButton.isVisible = true
                                    }

                                    val playerManager = fragment.playerManager
                                    val context = fragment.requireContext()

                                    val metadataBuilder = p0_2()
                                    metadataBuilder.a = mediaContent.title
                                    metadataBuilder.l = Uri.parse(mediaContent.mediaArt)
                                    val mediaMetadata = q0_2(metadataBuilder)

                                    val subtitleConfigurations = subtitlesStream.map { subtitle ->
                                        val subtitleBuilder = l0_2(Uri.parse(subtitle.url))
                                        // Every subtitle is declared as SubRip, whatever its URL
                                        // points to.
                                        subtitleBuilder.b = "application/x-subrip"
                                        subtitleBuilder.c = subtitle.language
                                        subtitleBuilder.f = subtitle.label
                                        m0_2(subtitleBuilder)
                                    }

                                    val clippingBuilder = b0_2()
                                    val drmBuilder = e0_2(0)
                                    val streamKeys = emptyList<Any>()
                                    val mediaId = mediaContent.mediaId
                                    val streamUri = mediaContent.stream?.let { Uri.parse(it) }

                                    // Tag carries the info shown for the current item
                                    val seasonNumber = mediaContent.seasonNumber
                                    // The season and episode label is built only when seasonNumber
                                    // is set. Otherwise the tag carries an empty string.
                                    val subtitle = if (seasonNumber != null) {
                                        context.getString(
                                            R.string.serial_current_season_episode,
                                            seasonNumber,
                                            mediaContent.episodeNumber,
                                        )
                                    } else {
                                        ""
                                    }
                                    val tag = MediaItemTag(
                                        mediaContent.mediaId,
                                        mediaContent.title,
                                        subtitle,
                                        mediaContent.mediaArt,
                                        mediaContent.stream ?: "",
                                    )

                                    val subtitleList = s0_2.n(subtitleConfigurations)
                                    i_2.p(drmBuilder.e == null || drmBuilder.d != null)
                                    // The stream is declared with the HLS playlist MIME type. With
                                    // no URI, no local configuration is attached.
                                    val localConfiguration = if (streamUri != null) {
                                        i0_2(
                                            streamUri,
                                            "application/x-mpegURL",
                                            if (drmBuilder.d != null) f0_2(drmBuilder) else null,
                                            null,
                                            streamKeys,
                                            null,
                                            subtitleList,
                                            tag,
                                            -9223372036854775807L,
                                        )
                                    } else {
                                        null
                                    }
                                    val mediaItem = n0_2(
                                        mediaId,
                                        d0_2(clippingBuilder),
                                        localConfiguration,
                                        h0_2(
                                            -9223372036854775807L,
                                            -9223372036854775807L,
                                            -9223372036854775807L,
                                            -3.4028235E38f,
                                            -3.4028235E38f,
                                        ),
                                        mediaMetadata,
                                        j0_2.d,
                                    )

                                    // Replaces the queued item with the new one
                                    val mediaItems = playerManager.mediaItems
                                    // mediaItems is cleared and refilled with just this item, so
                                    // afterwards it holds at most one entry. M(0) is called on the
                                    // player before the list is cleared.
                                    if (mediaItems.size > 0) {
                                        playerManager.currentPlayer?.M(0)
                                        mediaItems.clear()
                                    }
                                    playerManager.currentPlayer?.z0(mediaItem)
                                    mediaItems.add(mediaItem)

                                    // N gets the saved position only after z0 has received the new
                                    // item.
                                    fragment.playerManager.currentPlayer!!.N(mediaContent.currentPosition)

                                    fragment.bindMediaContent(mediaContent)
                                    fragment.bindSeasonState(playlistState, mediaContent, subtitlesStream)
                                }
                            }

                            // This is recorded for every PlaylistContent, including an empty
                            // stream. After an empty stream, the next non-empty stream always
                            // differs and so is rebuilt.
                            fragment.mediaContent = mediaContent
                        }

                        PlaylistLoading -> {
                            // This only shows the loading view. No branch in this collector hides
                            // it.
                            fragment.videoBinding.loadingView.root.isVisible = true
                        }
                    }
                }
            }
        }
    }
}
