/*
 * Provides three composable title slots for selection screens, dubbers, series and season, picked
 * by the index i. Each branch loads its own string resource through d_2.v1 and passes it to j3_2.a
 * with the same fixed arguments plus a value read through composer.s(q7_2.b). The branches differ
 * only in the string resource, so a change to the call must be made in all three.
 */
package app.ui.lambda2

import app.pellavia.mobile.R
import app.data.p7_2
import app.data.q7_2
import n2.d0_2
import compose.j3_2
import app.core3.d_2
import t0.p_2
import t0.t_2

class SelectTitleLambda(private val i: Int) :
    Function2<p_2, Int, Unit> {
    override fun invoke(composer: p_2, changed: Int) {
        when (i) {
            0 -> {
                // The title is drawn unless the masked changed flags equal 2 and Z() returns true,
                // in which case only u0() is called.
                if ((changed and 0xb) != 2 || !(composer as t_2).Z()) {
                    val text = d_2.v1(R.string.select_dubbers_title, composer)
                    j3_2.a(
                        text, null, 0L, 0L, null, d0_2.w,
                        ((composer as t_2).s(q7_2.b) as p7_2).c.a_2.f,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196608, 0, 130974
                    )
                } else {
                    (composer as t_2).u0()
                }
            }
            1 -> {
                if ((changed and 0xb) != 2 || !(composer as t_2).Z()) {
                    val text = d_2.v1(R.string.select_series_title, composer)
                    j3_2.a(
                        text, null, 0L, 0L, null, d0_2.w,
                        ((composer as t_2).s(q7_2.b) as p7_2).c.a_2.f,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196608, 0, 130974
                    )
                } else {
                    (composer as t_2).u0()
                }
            }
            else -> {
                if ((changed and 0xb) != 2 || !(composer as t_2).Z()) {
                    val text = d_2.v1(R.string.select_season_title, composer)
                    j3_2.a(
                        text, null, 0L, 0L, null, d0_2.w,
                        ((composer as t_2).s(q7_2.b) as p7_2).c.a_2.f,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196608, 0, 130974
                    )
                } else {
                    (composer as t_2).u0()
                }
            }
        }
    }
    companion object {
        /**
         * Shared instances, one per title; index 2 and any other index both show the season title.
         */
        val DUBBERS = SelectTitleLambda(0)
        val SERIES = SelectTitleLambda(1)
        val SEASON = SelectTitleLambda(2)
    }
}
