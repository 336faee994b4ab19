package ch

import android.view.View
import app.pellavia.mobile.media.widget.TrackSelectionView
import bn.s0_2
import p5.i_2
import p5.j_2
import p5.w_2
import s4.p1_2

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
        // Nothing happens until the adapter's trackListener is set, since the group lookup below
        // needs it.
        if (owner.trackListener != null) {
            view.trackSelector?.let { trackSelector ->
                val previousParameters = trackSelector.h()
                val parametersBuilder = i_2(previousParameters)
                val rendererCount: Int = owner.rendererIndices.size
                // Every listed renderer is rewritten: the clicked track's renderer gets an
                // override and o(…, false), all others get l and o(…, true).
                for (i in 0 until rendererCount) {
                    val rendererIndex: Int = owner.rendererIndices.get(i)
                    val isRenderer: Boolean = rendererIndex == track.rendererIndex
                    if (isRenderer) {
                        val trackGroups: w_2 = owner.trackListener!!
                        val override = p1_2(
                            trackGroups.c[rendererIndex]
                                .h(track.groupIndex),
                            s0_2.t(track.trackIndex)
                        )
                        parametersBuilder.z.put(override.a_2, override)
                        parametersBuilder.o(rendererIndex, false)
                    } else {
                        parametersBuilder.l(rendererIndex)
                        parametersBuilder.o(rendererIndex, true)
                    }
                }
                // Parameters are applied once after the loop, so all renderers change together.
                view.trackSelector!!.o(j_2(parametersBuilder))
                // The label and popup change only when a trackSelector exists.
                view.setText(track.trackName)
                val playerSelectionPopUp = view.popupWindow
                if (playerSelectionPopUp != null)
                    playerSelectionPopUp.dismiss()
            }

        }

    }

}
