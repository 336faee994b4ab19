/*
 * Refreshes a selection view when the player reports changes, and variant picks the view's type.
 * Variant 0 is the speed view and refreshes on both parameter and track changes. Variant 1 is the
 * subtitle view and any other value the track view; both refresh on track changes only. A view
 * that does not match its variant fails the cast.
 */
package ch

import android.view.View
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks

import app.pellavia.mobile.media.widget.PlaybackSpeedSelectionView
import app.pellavia.mobile.media.widget.PlaybackSubtitleSelectionView
import app.pellavia.mobile.media.widget.TrackSelectionView

class PlaybackListener(
  val player: View,
  val variant: Int,
) : Player.Listener {
  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    when (variant) {
      0 -> {
        (player as PlaybackSpeedSelectionView).refresh()
      }

      else -> {}
    }
  }

  override fun onTracksChanged(tracks: Tracks) {
    when (variant) {
      0 -> {
        (player as PlaybackSpeedSelectionView).refresh()
      }

      1 -> {
        (player as PlaybackSubtitleSelectionView).refresh()
      }

      else -> {
        (player as TrackSelectionView).refresh()
      }
    }
  }
}
