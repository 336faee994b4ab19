package app.catalog.ui

import app.pellavia.mobile.R
import i2.g0_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.data.f0_2
import app.data.h0_2
import app.data.o7_2
import app.data.p7_2
import app.data.q7_2
import n2.d0_2

/**
 * Content of the filter button: [LABEL] renders the "filter" text, [EMPTY] renders nothing.
 */
class FilterButton(@JvmField val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Both kinds forward to the typed overload, which does the dispatch. p1 must be a composer and
     * p2 an Int of change flags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p1 as t0.p_2, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as t0.p_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    fun invoke(composer: t0.p_2, changed: Int) {
        when (kind) {
            0 -> {
                // A masked value of 2 means nothing changed. The label is skipped only if the
                // composer also permits skipping.
                if ((changed and 0xb) == 2) {
                    val impl = composer as t0.t_2
                    if (impl.Z()) {
                        impl.u0()
                        return
                    }
                }
                val text = q8.d_2.v1(R.string.msg_filter, composer)
                val colorsLocal = h0_2.a_2
                val impl = composer as t0.t_2
                // The text color comes from the theme's color scheme, and the style is derived
                // from the current typography value.
                o7_2.b(
                    text, null, h9.a.b(impl.s(colorsLocal) as f0_2), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null,
                    g0_2.b(0, 16777211, 0L, 0L, 0L, 0L, null, (impl.s(q7_2.b) as p7_2).e, null, d0_2.y, null),
                    composer, 0, 0, 65530,
                )
                return
            }
            else -> {
                // EMPTY emits nothing, so skipping here only tells the composer this group is up
                // to date.
                if ((changed and 0xb) == 2) {
                    val impl = composer as t0.t_2
                    if (impl.Z()) {
                        impl.u0()
                    }
                }
                return
            }
        }
    }

    companion object {
        @JvmField
        val LABEL = FilterButton(0)

        @JvmField
        val EMPTY = FilterButton(1)
    }
}
