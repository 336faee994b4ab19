package ch

import android.view.View
import app.pellavia.mobile.media.widget.PlaybackSubtitleSelectionView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

/**
 * OnClickListener for a PlaybackSubtitleSelectionView.
 * Variant 0 shows the subtitle popup; any other variant turns subtitles off.
 */
class SubtitleViewClickListener(
    val subtitleView: PlaybackSubtitleSelectionView,
    val variant: Int
) : View.OnClickListener {
    /**
     * Variant 0 sizes the popup window to the subtitle list and shows it;
     * otherwise updates the track selection parameters and closes the popup.
     */
    override fun onClick(view: View) {
        when(variant) {
            0 -> {
                val adapter = subtitleView.subtitleAdapter
                val subView = subtitleView.recyclerView
                subView.adapter = adapter
                // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth and measuredHeight are
                // the list's natural size before capping.
                subView.measure(0, 0)
                val width = subtitleView.rootView.width
                subtitleView.apply {
                    // Width is capped at the root width minus padding on both sides, e.g. root
                    // 1080 and padding 24 give at most 1032.
                    val newWidth = subView.measuredWidth
                         .coerceAtMost(width - popupPadding - popupPadding)
                    val subtitlePopup = popupWindow!!
                    subtitlePopup.width = newWidth
                    // Height is capped the same way, at the root height minus twice the padding.
                    val newHeight = (subtitleView.rootView.height - popupPadding - popupPadding)
                        .coerceAtMost(subView.measuredHeight)
                    subtitlePopup.height = newHeight
                    // Dismissed first so an already open popup reopens with the new size and
                    // position.
                    subtitlePopup.dismiss()
                    // These offsets put the popup's right edge padding in from the root's right
                    // edge and its bottom padding above the root's bottom.
                    subtitlePopup.showAsDropDown(
                        subtitleView.rootView,
                        subtitleView.rootView.width - subtitlePopup.width - popupPadding,
                        -subtitlePopup.height - popupPadding
                    )
                }
            }
            else -> {
                subtitleView.apply {
                    // With no player only the popup closes.
                    player?.let { currentPlayer ->
                        val trackSelectionParameters: TrackSelectionParameters =
                            currentPlayer.trackSelectionParameters
                        // The new parameters are derived from the player's current ones, then set
                        // back on it.
                        currentPlayer.setTrackSelectionParameters(
                            trackSelectionParameters
                                .buildUpon()
                                .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                                .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv())
                                .build()
                        )
                    }
                    popupWindow?.dismiss()
                }
            }
        }

    }
}
