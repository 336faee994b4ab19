/*
 * Applies a manual choice of one track from a track selection popup. Unlike
 * AutoTrackClickListener, only the clicked track's renderer stays enabled, with a one-track
 * override, while the other listed renderers lose their overrides and are disabled. Parameters are
 * built from the selector's current ones, so unrelated settings carry over. The label then shows
 * the track name and the popup closes.
 */
package ch

import android.view.View
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.common.collect.ImmutableList
import app.pellavia.mobile.media.widget.TrackSelectionView

/**
 * OnClickListener for a single track option of a [TrackSelectionView].
 */
class TrackSelectionClickListener(
    val owner: TrackSelectionAdapter,
    val view: TrackSelectionView,
    val track: TrackInfo
) : View.OnClickListener {
    /** Applies an override for [track] and shows its name. */
    override fun onClick(clickedView: View) {
        if (owner.trackListener != null) {
            // Without track info or a selector the click does nothing: the label does not change
            // and the popup stays open.
            view.trackSelector?.let { trackSelector ->
                val previousParameters = trackSelector.parameters
                val parametersBuilder = previousParameters.buildUpon()
                val rendererCount: Int = owner.rendererIndices.size
                // Every listed renderer is rewritten: the clicked track's renderer gets an
                // override and setRendererDisabled(…, false), all others get
                // clearSelectionOverrides and setRendererDisabled(…, true).
                for (i in 0 until rendererCount) {
                    val rendererIndex: Int = owner.rendererIndices.get(i)
                    val isRenderer: Boolean = rendererIndex == track.rendererIndex
                    if (isRenderer) {
                        val trackGroups: MappingTrackSelector.MappedTrackInfo = owner.trackListener!!
                        // For a track in group 1 at index 2, this builds an override of that group
                        // restricted to [2]; addOverride replaces any earlier override for the
                        // group.
                        val override = TrackSelectionOverride(
                            trackGroups.getTrackGroups(rendererIndex)
                                .get(track.groupIndex),
                            ImmutableList.of(track.trackIndex)
                        )
                        parametersBuilder.addOverride(override)
                        parametersBuilder.setRendererDisabled(rendererIndex, false)
                    } else {
                        parametersBuilder.clearSelectionOverrides(rendererIndex)
                        parametersBuilder.setRendererDisabled(rendererIndex, true)
                    }
                }
                view.trackSelector!!.setParameters(parametersBuilder.build())
                view.setText(track.trackName)
                val playerSelectionPopUp = view.popupWindow
                if (playerSelectionPopUp != null)
                    playerSelectionPopUp.dismiss()
            }

        }

    }

}
