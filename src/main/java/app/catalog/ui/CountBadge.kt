package app.catalog.ui

import app.accessibility.j3_2
import c0.m1_2
import filter.BadgeState
import i2.g0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.data.o7_2
import ui.AppUtils

/**
 * Shows a small count badge drawn over a colored background.
 */
class CountBadge(
    @JvmField val badge: BadgeState,
    @JvmField val scope: m1_2,
    @JvmField val color: Long,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 and p3 are unused. The count is printed with toString, so any Int, including zero or
     * negative, appears as is.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as t0.p_2
        val text = badge.count.toString()
        val baseStyle = AppUtils.typography(composer).caption
        val fontWeight = j3_2.n()
        // This overrides the caption style with 12 sp and the fetched font weight.
        val style = g0_2.b(0, 16777209, 0L, i8.g0_2.S(12), 0L, 0L, null, baseStyle, null, fontWeight, null)
        val textColor = h9.a.b(AppUtils.colorScheme(composer))
        val paddedModifier = androidx.compose.foundation.layout.e_2.k(f1.m_2.b, 8f, 2f, 0.0f, 0.0f, 12)
        val scopedModifier = scope.a(paddedModifier)
        val impl = composer as t0.t_2
        impl.C0(2106459129)
        val color = this.color
        // The color is compared on every composition, even when a block is already stored, so slot
        // reads keep the same order.
        val colorChanged = impl.i(color)
        var drawBlock = impl.p0()
        // Remembers the background drawing block per color
        if (colorChanged || drawBlock === t0.o_2.a) {
            // A new block captures the current color, and O0 stores it in place of the previous
            // one.
            drawBlock = k0.c_2(color, 2)
            impl.O0(drawBlock)
        }
        val onDraw = drawBlock as Function1<*, *>
        impl.C(false)
        o7_2.b(
            text, androidx.compose.ui.draw.a.c(scopedModifier, onDraw), textColor, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65528,
        )
        return Unit
    }
}
