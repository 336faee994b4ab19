/*
 * Captures the arguments of one ContentRendering.renderContent call and makes that call when
 * invoked with two arguments, casting the first to t0.p_2 and passing it as composer after
 * onSwipedLeft.
 */
package app.data

import kotlin.jvm.internal.Lambda

class ContentRenderLambda(
    @JvmField val modifier: f1.p_2,
    @JvmField val state: ContentColors,
    @JvmField val spacing: Boolean,
    @JvmField val minWidth: Float,
    @JvmField val maxWidth: Float,
    @JvmField val items: List<*>,
    @JvmField val flowRow: Float,
    @JvmField val onSwipedLeft: Float,
    @JvmField val flowColumn: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?) {
        val composer = o as t0.p_2
        (o1 as Number).toInt()
        // flowColumn is sent through in.b_2.t0 with bit 0 forced on, so a stored 6 arrives as 7
        // and a stored 7 stays 7.
        ContentRendering.renderContent(
            modifier,
            state,
            spacing,
            minWidth,
            maxWidth,
            items,
            flowRow,
            onSwipedLeft,
            composer,
            `in`.b_2.t0(flowColumn or 1)
        )
    }
}
