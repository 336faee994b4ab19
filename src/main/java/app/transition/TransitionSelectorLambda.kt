/*
 * Gathers small argument-to-result functions behind one class, where the kind chosen at
 * construction selects the branch in invoke. The companion's shared instances cover kinds 0 to 11
 * and kind 14. SizeTransitionModifierNode passes SIZE_CONVERTER, which yields a spring spec, and
 * SPEC_SELECTOR, which yields a fixed spec, to its animations. Go by the kind rather than the
 * name: LONG_CONVERTER, for one, turns a color into a four-component vector.
 */
package app.transition

import animcore.AnimSpecs
import animcore.TransitionSegment
import animcore.Vector2
import animcore.Vector4
import colorspace.ColorSpaceTable
import graphics.ColorValue
import graphics.OriginValue
import sizepacking.IntSizes
import unit.IntSizeValue

/** Shared single-argument lambda; [kind] selects the conversion or spec it produces. */
class TransitionSelectorLambda(val kind: Int) : (Any?) -> Any? {

    /** Zero for kinds 7, 8, 9 and 11, otherwise minus half of [value]. */
    fun slideOffset(value: Int): Int = when (kind) {
        // Integer division truncates toward zero: for kind 12 or 13, an input of 101 gives -50 and
        // an input of -7 gives 3.
        7, 8, 9, 11 -> 0
        12 -> -value / 2
        else -> -value / 2
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 to 2 only cast, so a non-Boolean argument throws ClassCastException.
        0 -> p1 as Boolean
        1 -> p1 as Boolean
        2 -> p1 as Boolean
        3 -> {
            // The color is first converted to the animation color space, and the vector stores
            // alpha before red, green and blue.
            val converted = ColorValue.convert((p1 as ColorValue).value, ColorSpaceTable.animationSpace)
            val red = ColorValue.red(converted)
            val green = ColorValue.green(converted)
            val blue = ColorValue.blue(converted)
            val alpha = ColorValue.alpha(converted)
            Vector4(alpha, red, green, blue)
        }
        4 -> {
            val packed = (p1 as OriginValue).packed
            Vector2(
                OriginValue.pivotX(packed),
                OriginValue.pivotY(packed)
            )
        }
        5 -> {
            val vector = p1 as Vector2
            // Kind 5 reverses kind 4, rebuilding an OriginValue from the vector's two components.
            OriginValue(androidx.compose.ui.graphics.a.l(vector.first, vector.second))
        }
        6 -> {
            val segment = p1 as TransitionSegment
            // The segment is ignored, so every segment gets the same spring.
            AnimSpecs.spring(0f, null, 7)
        }
        // Kinds 7, 8, 9 and 11 always yield 0, while kinds 12 and 13 yield minus half of the
        // input.
        7 -> slideOffset((p1 as Number).toInt())
        8 -> slideOffset((p1 as Number).toInt())
        9 -> slideOffset((p1 as Number).toInt())
        10 -> {
            // The input size is ignored and a zero size is returned.
            val sizePx = p1 as IntSizeValue
            IntSizeValue(IntSizes.of(0, 0))
        }
        11 -> slideOffset((p1 as Number).toInt())
        12 -> slideOffset((p1 as Number).toInt())
        13 -> slideOffset((p1 as Number).toInt())
        else -> {
            // Kind 14, and any kind not listed, returns the same fixed spec whatever the segment.
            val segment = p1 as TransitionSegment
            androidx.compose.animation.b_2.c
        }
    }

    companion object {
        @JvmField
        val BOOLEAN_IDENTITY = TransitionSelectorLambda(kind = 0)
        @JvmField
        val BOOLEAN_ALT = TransitionSelectorLambda(kind = 1)
        @JvmField
        val INT_CONVERTER = TransitionSelectorLambda(kind = 2)
        @JvmField
        val LONG_CONVERTER = TransitionSelectorLambda(kind = 3)
        @JvmField
        val FLOAT_CONVERTER = TransitionSelectorLambda(kind = 4)
        @JvmField
        val OFFSET_CONVERTER = TransitionSelectorLambda(kind = 5)
        @JvmField
        val SIZE_CONVERTER = TransitionSelectorLambda(kind = 6)
        @JvmField
        val RECT_CONVERTER = TransitionSelectorLambda(kind = 7)
        @JvmField
        val POINT_CONVERTER = TransitionSelectorLambda(kind = 8)
        @JvmField
        val INTSIZE_CONVERTER = TransitionSelectorLambda(kind = 9)
        @JvmField
        val COLOR_CONVERTER = TransitionSelectorLambda(kind = 10)
        @JvmField
        val DP_CONVERTER = TransitionSelectorLambda(kind = 11)

        init {
            TransitionSelectorLambda(12)
            TransitionSelectorLambda(13)
        }

        @JvmField
        val SPEC_SELECTOR = TransitionSelectorLambda(kind = 14)
    }
}
