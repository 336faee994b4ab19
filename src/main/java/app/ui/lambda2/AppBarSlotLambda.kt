/*
 * Supplies three fixed composable slot functions picked by the index i. Indices 0 and 2 only reach
 * the typed invoke, which performs the masked changed check and otherwise does nothing. Index 1
 * reads a DetailState from the first argument and draws show, episode or listing content depending
 * on its subtype, or nothing for any other state.
 */
package app.ui.lambda2

import app.detail.state.DetailState
import app.detail.state.EpisodeComponent
import app.detail.state.ShowComponent
import app.detail.state.TrailerComponent
import app.detail.ui.showOverlayComponent
import app.detail.ui.showSurfaceComponent
import app.listing.ui.ListingScreen
import c0.m1_2
import t0.p_2
import t0.t_2

class AppBarSlotLambda(private val i: Int) :
    Function3<Any?, Any?, Any?, Any> {
    fun invoke(scope: m1_2, composer: p_2, changed: Int) {
        when (i) {
            0 -> {
                // When the masked flags equal 16 and Z() returns true, u0() is called; in every
                // other case nothing runs.
                if ((changed and 0x51) == 16 && (composer as t_2).Z()) {
                    (composer as t_2).u0()
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && (composer as t_2).Z()) {
                    (composer as t_2).u0()
                }
            }
        }
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (i) {
            0 -> {
                invoke(
                    first as m1_2, second as p_2,
                    (third as Number).toInt()
                )
                return Unit
            }
            1 -> {
                // The state comes from member b of the gj.a argument; an argument of another type
                // throws ClassCastException.
                val createdState = (first as gj.a).b as DetailState
                val composer = second as t_2
                (third as Number).toInt()
                // Every branch, the final empty one included, calls C0 once with its own constant
                // and then C(false); a new subtype branch should keep that pairing.
                if (createdState is ShowComponent) {
                    composer.C0(166620765)
                    showSurfaceComponent(
                        (createdState as? ShowComponent)!!.component,
                        composer,
                        8
                    )
                    composer.C(false)
                } else if (createdState is EpisodeComponent) {
                    composer.C0(166620851)
                    showOverlayComponent(
                        (createdState as? EpisodeComponent)!!.component,
                        composer,
                        8
                    )
                    composer.C(false)
                } else if (createdState is TrailerComponent) {
                    composer.C0(166620937)
                    ListingScreen((createdState as? TrailerComponent)?.component!!, composer, 8)
                    composer.C(false)
                } else {
                    composer.C0(166620987)
                    composer.C(false)
                }
                return Unit
            }
            else -> {
                invoke(
                    first as m1_2,
                    second as p_2,
                    (third as Number).toInt()
                )
                return Unit
            }
        }
    }
    companion object {
        val ZERO = AppBarSlotLambda(0)
        val ONE = AppBarSlotLambda(1)
        val TWO = AppBarSlotLambda(2)
    }
}
