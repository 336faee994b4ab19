/*
 * Handles the Auto choice in a track selection popup. Every renderer the adapter lists is enabled
 * and given an override that holds all listed track indices, so the player picks among them
 * itself. The new parameters start from the selector's current ones and are applied to the
 * selector; then the button label changes and the popup closes. Nothing happens while the view has
 * no track selector.
 */
package ch

import android.view.View
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.common.collect.ImmutableList
import app.pellavia.mobile.media.widget.TrackSelectionView

/**
 * OnClickListener for the "Auto" option of a [TrackSelectionView].
 * Lets the player choose among all listed tracks.
 */
class AutoTrackClickListener(
    val view: TrackSelectionView,
    val owner: TrackSelectionAdapter
): View.OnClickListener {
    /** Overrides each renderer with all listed tracks of the first track's group. */
    override fun onClick(clickedView: View) {
        if (view.trackSelector != null) {
            // One shared index list feeds every override: for trackInfos with trackIndex 0 and 2,
            // each renderer gets [0, 2].
            val nextParameters = arrayListOf<Int>()
            owner.trackInfos.forEach { trackInfo ->
                nextParameters.add(trackInfo.trackIndex)
            }
            val trackSelectionOverride = view.trackSelector!!.let { trackSelector ->
                val previousParameters = trackSelector.parameters
                val parametersBuilder = previousParameters.buildUpon()
                val rendererCount: Int = owner.rendererIndices.size
                for (i in 0 until rendererCount) {
                    val rendererIndex: Int = owner.rendererIndices[i]
                    // Requires trackInfos to be non-empty whenever any renderer is listed.
                    val tracksUnselected: Int = owner.trackInfos[0].groupIndex
                    parametersBuilder
                        .setRendererDisabled(rendererIndex, false)
                    val override = TrackSelectionOverride(
                        owner.trackListener!!.getTrackGroups(rendererIndex).get(tracksUnselected),
                        nextParameters
                    )
                    // addOverride replaces any earlier override for the same track group.
                    parametersBuilder.addOverride(override)
                }
                parametersBuilder.build()
            }
            view.trackSelector!!.setParameters(trackSelectionOverride)
            view.setText("Auto")

            val playerSelectionPopUp = view.popupWindow
            if (playerSelectionPopUp != null)
                playerSelectionPopUp.dismiss()
        }
    }

}
