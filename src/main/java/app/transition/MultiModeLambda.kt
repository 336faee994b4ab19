/*
 * Packs several one-argument callbacks into one class: the mode chosen at construction decides how
 * invoke casts its argument and what it does with it, using the packed long and target captured
 * alongside. SizeTransitionModifierNode uses mode 0 to animate toward the offset from its
 * computeTargetOffset; the other modes draw or build a modifier. An argument of the wrong type for
 * the mode throws ClassCastException.
 */
package app.transition

import drawing.ContentDrawingScope
import drawing.DrawHelpers
import drawing.DrawingScope
import drawnode.NodeDrawScope
import geometry.SizeValue
import padding.PaddingSpec
import palette.ColorConstants
import richtext.SpanModifiers
import richtext.StyledSpan
import richtext.TextLayoutData
import runtime.ObservedState
import textfield.CutoutMetrics
import textfield.DirectionMappings
import textfield.StateReaders
import ui.UiModifier
import unit.Direction
import unit.IntOffsetValue

/**
 * Single-argument lambda whose work is chosen by [mode]: 0 resolves an alignment offset on a
 * [SizeTransitionModifierNode], 1 fills a rect, 2 draws the content clipped around a cutout and
 * any other value builds a span modifier.
 */
class MultiModeLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 builds a span modifier.
     */
    val mode: Int
    /**
     * Packed long whose meaning depends on the mode: a size in modes 0 and 2, and a fallback color
     * in the span mode.
     */
    val packedSize: Long
    val target: Any?

    constructor(packedSize: Long, target: Any?, mode: Int) {
        this.mode = mode
        this.packedSize = packedSize
        this.target = target
    }

    /**
     * Differs from the other constructor only in parameter order; both store the same three
     * fields.
     */
    constructor(target: Any?, packedSize: Long, mode: Int) {
        this.mode = mode
        this.target = target
        this.packedSize = packedSize
    }

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val state = p1 as EnterExitState
                val offset = (target as SizeTransitionModifierNode).computeTargetOffset(state, packedSize)
                IntOffsetValue(offset)
            }

            1 -> {
                val drawScope = p1 as DrawingScope
                // The float is read from the observed state on every draw, so the rect follows its
                // latest value.
                DrawHelpers.drawRectDefault(
                    drawScope,
                    packedSize,
                    0L,
                    0L,
                    StateReaders.floatValue(target as ObservedState),
                    118,
                )
                kotlin.Unit
            }

            2 -> {
                drawIndicator(p1 as ContentDrawingScope)
                kotlin.Unit
            }

            else -> measureLayout(p1 as TextLayoutData)
        }
    }

    fun measureLayout(layoutResult: TextLayoutData): UiModifier {
        val primary = layoutResult.primaryList()
        val secondary = layoutResult.secondaryList()
        val span = target as StyledSpan
        val targetConfig = span.color()
        // Throws NullPointerException when the span has no color.
        val color = targetConfig!!
        val configSize = color.value

        // An unspecified color falls back to the captured value
        val updatedConfigSize = if (configSize == ColorConstants.unspecified()) {
            packedSize
        } else {
            configSize
        }

        return SpanModifiers.build(
            primary,
            secondary,
            updatedConfigSize,
            span.style()
        )
    }

    /**
     * Draws the content while clipping out a horizontal band of the captured size, placed after
     * the start padding and mirrored for the mapped layout direction.
     */
    fun drawIndicator(scope: ContentDrawingScope) {
        val size = packedSize
        val w = SizeValue.width(size)
        // A zero or negative width draws the content without any clip.
        if (w > 0f) {
            val padding = CutoutMetrics.padding
            val drawScope = scope as NodeDrawScope
            val inset = drawScope.toPx(padding)
            val diff = drawScope.toPx((target as PaddingSpec).startPadding(drawScope.layoutDirection)) - inset
            val half = 2f
            // For an inset of 4px, a start padding of 16px and a width of 40px, diff is 12 and
            // right is 8 + 40 + 12 = 60.
            var right = inset * half + (w + diff)

            val transitionKey: Direction = drawScope.layoutDirection
            val mapping = DirectionMappings.byDirection
            val index = mapping[transitionKey.ordinal]
            val canvasScope = drawScope.canvasScope
            // When the mapped value is 1, the band is measured from the canvas end: on a 300px
            // canvas the example gives left 240 and right 288; otherwise left is 12 and right
            // stays 60.
            val left = when (index) {
                1 -> SizeValue.width(canvasScope.size()) - right
                else -> diff.coerceAtLeast(0f)
            }
            if (mapping[drawScope.layoutDirection.ordinal] == 1) {
                right = SizeValue.width(canvasScope.size()) - diff.coerceAtLeast(0f)
            }

            val height = SizeValue.height(size)
            val context = canvasScope.drawContext
            val savedSize = context.size()
            // Save and restore bracket the clip so that it affects only this drawContent call; the
            // saved size is put back afterwards.
            context.canvas().save()
            context.host.context.canvas().clipRect(left, -height / half, right, height / half, 0)
            drawScope.drawContent()
            context.canvas().restore()
            context.setSize(savedSize)
        } else {
            (scope as NodeDrawScope).drawContent()
        }
    }
}
