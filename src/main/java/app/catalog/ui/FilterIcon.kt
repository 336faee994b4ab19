package app.catalog.ui

import app.pellavia.mobile.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import compose.f1_2

/**
 * Renders the filter icon.
 */
class FilterIcon(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * The icon has a fixed 18 size and a constant tint, so only the change flags decide whether it
     * is skipped.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as t0.p_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as t0.t_2).Z()) {
            composer.u0()
        } else {
            val painter = tq.l_2.n0(R.drawable.ic_fluent_filter_24_filled, composer)
            val tint = l1.t_2.e
            f1_2.a(painter, null, androidx.compose.foundation.layout.f_2.i(f1.m_2.b, 18f), tint, composer, 3512, 0)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = FilterIcon(2)
    }
}
