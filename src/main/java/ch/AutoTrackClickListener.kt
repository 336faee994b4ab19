package ch

import android.view.View
import app.pellavia.mobile.media.widget.TrackSelectionView
import p5.i_2
import p5.j_2
import s4.p1_2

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
            // Collects trackIndex of every listed track, in list order, as the override's track
            // list.
            val nextParameters = arrayListOf<Int>()
            owner.trackInfos.forEach { trackInfo ->
                nextParameters.add(trackInfo.trackIndex)
            }
            val trackSelectionOverride = view.trackSelector!!.let { trackSelector ->
                val previousParameters = trackSelector.h()
                val parametersBuilder = i_2(previousParameters)
                val rendererCount: Int = owner.rendererIndices.size
                for (i in 0 until rendererCount) {
                    val rendererIndex: Int = owner.rendererIndices[i]
                    // trackInfos must be non-empty; every renderer gets the group of its first
                    // entry, whichever groups the other entries came from.
                    val tracksUnselected: Int = owner.trackInfos[0].groupIndex
                    parametersBuilder
                        .o(rendererIndex, false)
                    // The same index list goes to each renderer's group; trackListener must be set
                    // or the !! throws.
                    val override = p1_2(
                        owner.trackListener!!.c.get(rendererIndex).h(tracksUnselected),
                        nextParameters
                    )
                    parametersBuilder.z.put(override.a_2, override)
                }
                j_2(parametersBuilder)
            }
            // Applied once, after every renderer has its override.
            view.trackSelector!!.o(trackSelectionOverride)
            view.setText("Auto")

            val playerSelectionPopUp = view.popupWindow
            if (playerSelectionPopUp != null)
                playerSelectionPopUp.dismiss()
        }
    }

}
