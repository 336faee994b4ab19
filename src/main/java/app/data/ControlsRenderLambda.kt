/*
 * Holds a ControlsRenderer together with the arguments for its renderControls call. When invoked
 * with two arguments, it makes that call and passes the first argument, cast to t0.p_2, as
 * composer.
 */
package app.data

import kotlin.jvm.internal.Lambda

class ControlsRenderLambda(
    @JvmField val fold: ControlsRenderer,
    @JvmField val textStyle: Boolean,
    @JvmField val showVerticalScrollbar: Boolean,
    @JvmField val enabled: b0.n_2,
    @JvmField val cardView: ControlsColors,
    @JvmField val iconSize: l1.q0_2,
    @JvmField val iconAlignment: Float,
    @JvmField val showPreview: Float,
    @JvmField val parser5: Int,
    @JvmField val parser6: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?) {
        val composer = o as t0.p_2
        (o1 as Number).toInt()
        // parser5 is passed through in.b_2.t0 with bit 0 set, for example 4 becomes 5, while
        // parser6 goes in unchanged as the last argument.
        fold.renderControls(textStyle, showVerticalScrollbar, enabled,
            cardView, iconSize, iconAlignment, showPreview,
            composer, `in`.b_2.t0(parser5 or 1), parser6)
    }
}
