/*
 * Stores the twenty arguments of a TextRendering.renderText call and makes that call when invoked
 * with two arguments. The first argument, cast to t0.p_2, is passed as composer right after
 * textAlignFromTag. The captured fields otherwise keep their declared order, with the last three
 * passed after composer.
 */
package app.data

import kotlin.jvm.internal.Lambda

class TextRenderLambda(
    @JvmField val kernelSdString: String,
    @JvmField val modifier: f1.p_2,
    @JvmField val bitSet: Long,
    @JvmField val longOrNull: Long,
    @JvmField val textStyleOption: n2.z_2,
    @JvmField val letterSpacing: n2.d0_2,
    @JvmField val lineHeight: n2.s_2,
    @JvmField val textDecoration: Long,
    @JvmField val textAlign: t2.j_2,
    @JvmField val textLayoutResult: t2.i_2,
    @JvmField val paragraphCount: Long,
    @JvmField val letterSpacingEm: Int,
    @JvmField val minLogLevel: Boolean,
    @JvmField val mutableFloatList: Int,
    @JvmField val kClass: Int,
    @JvmField val lineHeightEm: Function1<*, *>,
    @JvmField val textAlignFromTag: i2.g0_2,
    @JvmField val isHrefLenient: Int,
    @JvmField val color: Int,
    @JvmField val defaultMask: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?) {
        val composer = o as t0.p_2
        (o1 as Number).toInt()
        // isHrefLenient gets bit 0 set before going through in.b_2.t0, so 4 becomes 5. color goes
        // through in.b_2.t0 as stored, and defaultMask is passed directly.
        TextRendering.renderText(
            kernelSdString,
            modifier,
            bitSet,
            longOrNull,
            textStyleOption,
            letterSpacing,
            lineHeight,
            textDecoration,
            textAlign,
            textLayoutResult,
            paragraphCount,
            letterSpacingEm,
            minLogLevel,
            mutableFloatList,
            kClass,
            lineHeightEm,
            textAlignFromTag,
            composer,
            `in`.b_2.t0(isHrefLenient or 1),
            `in`.b_2.t0(color),
            defaultMask
        )
    }
}
