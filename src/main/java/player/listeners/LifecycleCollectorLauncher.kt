/*
 * While the fragment's view lifecycle is active, three coroutines run side by side: one applies
 * player settings, one refreshes the controls when syncing stops, and one renders the view model's
 * playlist state. For content with a stream that differs from the one stored on the fragment, a
 * MediaItem is built with subtitles, metadata and a tag. That item replaces the single entry
 * shared by the player and playerManager.mediaItems, and playback seeks to the saved position.
 * fragment.mediaContent is written after each content state and read by the next one, so an
 * unchanged stream leaves playback alone.
 */
package player.listeners

import android.net.Uri
import androidx.core.view.isVisible
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import app.stream2.Subtitles
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.util.MimeTypes
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import mediainfo.MediaItemTag
import player2.PlaylistContent
import player2.PlaylistEnded
import player2.PlaylistInitial
import utils.ContextUtils

class LifecycleCollectorLauncher(
    private val fragment: OnePlayerFragment,
) {
    suspend operator fun invoke() {
        ContextUtils.repeatWithLifecycle(fragment.viewLifecycleOwner) {
            launch { ObservePlayerSettingsLambda(fragment)() }

            launch {
                // collectLatest drops the handling of an older value when a newer one arrives;
                // only a transition to not-syncing touches the controls.
                fragment.controller.value.isSyncingFlow.collectLatest { isSyncing ->
                    if (!isSyncing) {
                        // With auto-show on, controls are shown with controlsOnly = true;
                        // otherwise controlsOnly follows whether the controller is showing.
                        if (fragment.binding.exoPlayerView.controllerAutoShow) {
                            // Returning here ends handling of this value only, so the visibility
                            // check below is skipped while collection continues.
                            fragment.updateControls(true, true)
                            return@collectLatest
                        }
                        val isVisible = fragment.binding.exoPlayerView.isControllerFullyVisible
                        fragment.updateControls(isVisible, true)
                    }
                }
            }

            launch {
                // Each state branch drives the controls or the player. PlaylistInitial forces the
                // controls on, and PlaylistEnded only shows the loader overlay.
                fragment.viewModel.uiState.collectLatest { state ->
                    when (state) {
                        is PlaylistInitial -> {
                            fragment.updateControls(true, true)
                        }

                        is PlaylistContent -> {
                            val mediaContent = state.mediaContent
                            val playlistState = state.playlistState
                            val subtitlesStream = state.subtitles

                            fragment.bindMediaContent(mediaContent)
                            fragment.bindSeasonState(playlistState, mediaContent, subtitlesStream)

                            val stream = mediaContent.stream
                            // A null or empty stream pauses playback and shows the controls,
                            // without touching the queued item or the subtitle button.
                            if (stream.isNullOrEmpty()) {
                                val playerManager = fragment.playerManager
                                val player = playerManager.currentPlayer
                                // The identity check limits the pause to the case where the
                                // manager's current player is its main player instance and is not
                                // null.
                                if (player === playerManager.player && player != null) {
                                    player.playWhenReady = false
                                }
                                fragment.updateControls(true, true)
                            } else {
                                // The comparison is with the content stored at the end of the
                                // previous state. For example, a first state with stream "a"
                                // differs from a null mediaContent and loads "a", while a later
                                // state with "a" again skips this block and only rebinds.
                                if (stream != fragment.mediaContent?.stream) {
                                    fragment.updateControls(false, true)
                                    val currentManager = fragment.playerManager
                                    val currentPlayer = currentManager.currentPlayer
                                    if (currentPlayer === currentManager.player && currentPlayer != null) {
                                        currentPlayer.playWhenReady = true
                                    }

                                    Timber.d("subtitlesStream $subtitlesStream")
                                    val subtitleButton = fragment.playerControlBinding.playbackSubtitle
                                    // The subtitle button is hidden and disabled together, so it
                                    // can't be reached when no subtitle tracks exist.
                                    if (subtitlesStream.isEmpty()) {
                                        subtitleButton.isEnabled = false
                                        subtitleButton.isVisible = false
                                    } else {
                                        subtitleButton.isEnabled = true
                                        subtitleButton.isVisible = true
                                    }

                                    val playerManager = fragment.playerManager
                                    val context = fragment.requireContext()

                                    val mediaMetadata = MediaMetadata.Builder()
                                        .setTitle(mediaContent.title)
                                        .setArtworkUri(Uri.parse(mediaContent.mediaArt))
                                        .build()

                                    // Each entry is cast to Subtitles, and an element of another
                                    // type throws ClassCastException. Every track is declared as
                                    // SubRip, with its language taken from code and its label from
                                    // name.
                                    val subtitleConfigurations = subtitlesStream.map { subtitle ->
                                        subtitle as Subtitles
                                        MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.link))
                                            .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                                            .setLanguage(subtitle.code)
                                            .setLabel(subtitle.name)
                                            .build()
                                    }

                                    val mediaId = mediaContent.id
                                    val streamUri = mediaContent.stream?.let { Uri.parse(it) }

                                    // Tag carries the info shown for the current item
                                    val seasonNumber = mediaContent.seasonNumber
                                    // Only content with a season number gets the formatted season
                                    // and episode line; other content gets an empty subtitle.
                                    val subtitle = if (seasonNumber != null) {
                                        context.getString(
                                            R.string.serial_current_season_episode,
                                            seasonNumber,
                                            mediaContent.episodeNumber,
                                        )
                                    } else {
                                        ""
                                    }
                                    // A null stream falls back to an empty string in the tag.
                                    val tag = MediaItemTag(
                                        mediaContent.id,
                                        mediaContent.title,
                                        subtitle,
                                        mediaContent.mediaArt,
                                        mediaContent.stream ?: "",
                                    )

                                    // The stream is declared with the HLS playlist MIME type.
                                    val mediaItem = MediaItem.Builder()
                                        .setMediaId(mediaId)
                                        .setUri(streamUri)
                                        .setMimeType(MimeTypes.APPLICATION_M3U8)
                                        .setSubtitleConfigurations(subtitleConfigurations)
                                        .setTag(tag)
                                        .setMediaMetadata(mediaMetadata)
                                        .build()

                                    // Replaces the queued item with the new one
                                    val mediaItems = playerManager.mediaItems
                                    // mediaItems is cleared and refilled with just this item, so
                                    // afterwards it holds at most one entry. The player's item is
                                    // removed before the list is cleared.
                                    if (mediaItems.size > 0) {
                                        // The player's first item and the list are cleared only
                                        // when the list has entries, so the first load goes
                                        // straight to setMediaItem.
                                        playerManager.currentPlayer?.removeMediaItem(0)
                                        mediaItems.clear()
                                    }
                                    // The same MediaItem goes to the player and to mediaItems,
                                    // which keeps both holding one matching entry.
                                    playerManager.currentPlayer?.setMediaItem(mediaItem)
                                    mediaItems.add(mediaItem)

                                    // The saved position is sought only once the player holds the
                                    // new item.
                                    fragment.playerManager.currentPlayer!!.seekTo(mediaContent.currentPosition)

                                    // The fragment is rebound with the same arguments after the
                                    // player has switched items.
                                    fragment.bindMediaContent(mediaContent)
                                    fragment.bindSeasonState(playlistState, mediaContent, subtitlesStream)
                                }
                            }

                            // This is stored even when the stream is empty, so a later state with
                            // a real stream compares unequal and gets loaded.
                            fragment.mediaContent = mediaContent
                        }

                        PlaylistEnded -> {
                            // The ended state only reveals the loader; the player and the controls
                            // are left as they were.
                            fragment.binding.loaderState.root.isVisible = true
                        }
                    }
                }
            }
        }
    }
}
