/*
 * Measures a child during enter or exit and places it with an animated size, an alignment offset,
 * a slide and a graphics-layer block. A lookahead pass records the child's size in startSize, and
 * the main pass uses that as the base for its animations until resetMeasurement clears it. The
 * alignment in targetSize is latched when a transition starts and cleared once the current state
 * equals the target. The spec providers and MultiModeLambda read enterData, exitData and
 * targetSize back from this node during measure.
 */
package app.transition

import animcore.AnimTransition
import animcore.DeferredAnimation
import constraints.ConstraintsMath
import graphics.OriginValue
import layerblocks.LayerBlockLambda
import layouts.LayoutResults
import measuring.MeasurableItem
import measuring.MeasureOutcome
import measuring.MeasuringScope
import offsets.OffsetDefaults
import sizepacking.IntSizes
import ui.Align
import ui.AlignDefaults
import ui.BiasAlign
import unit.Direction
import unit.IntOffsetValue
import unit.IntSizeValue

/** Layout node that animates a child's size, alignment offset and slide while it enters or exits. */
class SizeTransitionModifierNode(
    var transition: AnimTransition,
    var sizeAnimation: DeferredAnimation?,
    var offsetAnimation: DeferredAnimation?,
    var alphaAnimation: DeferredAnimation?,
    var enterData: EnterSpec,
    var exitData: ExitSpec,
    var config: LayerAnimations,
) : LayoutNodeBase() {

    /**
     * Alignment latched at the start of a transition; it is null while the transition is settled.
     */
    var targetSize: Align? = null
    /**
     * Child size from the last lookahead pass, or the unset marker that measure and
     * resetMeasurement compare against.
     */
    var startSize: Long = androidx.compose.animation.a.a

    init {
        ConstraintsMath.create(0, 0, 15)
    }

    /**
     * Each provider is created once per node, so animate receives the same object on every
     * measure.
     */
    val enterSpecProvider = EnterExitSpecLambda(
        owner = this,
        mode = 0
    )
    val exitSpecProvider = EnterExitSpecLambda(
        owner = this,
        mode = 1
    )

    override fun measure(scope: MeasuringScope, measurable: MeasurableItem, constraints: Long): MeasureOutcome {
        // A settled transition drops the latched alignment; an unsettled one keeps the first
        // alignment found until it settles.
        if (transition.currentHolder.current() === transition.targetState()) {
            targetSize = null
        } else if (targetSize == null) {
            targetSize = findTargetSize() ?: AlignDefaults.fallback
        }

        // The lookahead pass measures the child as-is and reports its natural size without any
        // animation.
        if (scope.isLookingAhead()) {
            val placeable = measurable.measure(constraints)
            val size = IntSizes.of(placeable.measuredWidth(), placeable.measuredHeight())
            startSize = size

            val lambda = BoxedLambda(2, placeable)

            return LayoutResults.layout(
                scope,
                IntSizeValue.width(size),
                IntSizeValue.height(size),
                lambda
            )
        }

        val layerConfig = config
        val enter = layerConfig.enter
        val exit = layerConfig.exit
        val alphaValue = layerConfig.alphaAnimation?.animate(LayerSpecLambda(0, enter, exit), LayerValueLambda(1, enter, exit))
        val scaleValue = layerConfig.scaleAnimation?.animate(LayerSpecLambda(1, enter, exit), LayerSpecLambda(2, enter, exit))
        // Before entering, the enter scale origin wins and the exit origin is the fallback; in any
        // other state the order is reversed.
        val origin = if (layerConfig.transition.currentHolder.current() == EnterExitState.PreEnter) {
            enter.data.scale?.let { OriginValue(it.origin) } ?: exit.data.scale?.let { OriginValue(it.origin) }
        } else {
            exit.data.scale?.let { OriginValue(it.origin) } ?: enter.data.scale?.let { OriginValue(it.origin) }
        }
        val originValue = layerConfig.originAnimation?.animate(
            TransitionSelectorLambda.SIZE_CONVERTER,
            LayerBlockLambda(origin, enter, exit, 3)
        )
        val layerBlock = LayerBlockLambda(alphaValue, scaleValue, originValue, 2)

        val placeable = measurable.measure(constraints)
        val measuredSize = IntSizes.of(placeable.measuredWidth(), placeable.measuredHeight())
        // Animations start from the lookahead size when one was recorded, otherwise from the size
        // measured in this pass.
        val size = if (IntSizeValue.isSame(startSize, androidx.compose.animation.a.a)) measuredSize else startSize

        val sizeAnim = sizeAnimation?.animate(enterSpecProvider, OffsetTargetLambda(this, size, 0))
        // Without a size animation the measured size is used; in both cases the result is
        // constrained to the incoming constraints.
        val size2 = ConstraintsMath.constrain(
            constraints,
            if (sizeAnim != null) (sizeAnim.value as IntSizeValue).unbox() else measuredSize
        )

        val offset = offsetAnimation?.let {
            (it.animate(TransitionSelectorLambda.SPEC_SELECTOR, MultiModeLambda(this, size, 0)).value as IntOffsetValue).packed
        } ?: OffsetDefaults.zero()

        // The alphaAnimation slot drives the slide offset here, using the mode 1 slide spec
        // provider.
        val slide = alphaAnimation?.let {
            (it.animate(exitSpecProvider, OffsetTargetLambda(this, size, 1)).value as IntOffsetValue).packed
        } ?: OffsetDefaults.zero()

        val alignment = targetSize
        // The latched alignment places the base size inside the final size; with no alignment the
        // offset is zero.
        val targetOffset = if (alignment != null) {
            (alignment as BiasAlign).align(size, size2, Direction.Ltr)
        } else {
            OffsetDefaults.zero()
        }

        // The slide and alignment offsets are added per axis; the separate offset animation is
        // passed to PlaceLambda on its own.
        val pair = com.bumptech.glide.c_2.d(
            IntOffsetValue.x(slide) + IntOffsetValue.x(targetOffset),
            IntOffsetValue.y(slide) + IntOffsetValue.y(targetOffset)
        )

        val lambda = PlaceLambda(placeable, pair, offset, layerBlock)
        return LayoutResults.layout(
            scope,
            IntSizeValue.width(size2),
            IntSizeValue.height(size2),
            lambda
        )
    }

    override fun resetMeasurement() {
        startSize = androidx.compose.animation.a.a
    }

    fun findTargetSize(): Align? {
        val entering = transition.segment().isTransitioning(EnterExitState.PreEnter, EnterExitState.Visible)
        return if (entering) {
            enterData.data.currentSizeChange()?.alignment() ?: exitData.data.currentSizeChange()?.alignment()
        } else {
            exitData.data.currentSizeChange()?.alignment() ?: enterData.data.currentSizeChange()?.alignment()
        }
    }

    fun computeTargetOffset(state: EnterExitState, packedSize: Long): Long {
        // Only an alignment that changed during exit yields a nonzero offset; when either
        // alignment is missing or both are equal, the offset is zero.
        if (targetSize == null || findTargetSize() == null || targetSize == findTargetSize()) {
            return OffsetDefaults.zero()
        }

        return when (state) {
            EnterExitState.PreEnter, EnterExitState.Visible -> OffsetDefaults.zero()
            EnterExitState.PostExit -> {
                val sizeChange = exitData.data.sizeChange
                if (sizeChange != null) {
                    val size = (sizeChange.sizeFunction.invoke(IntSizeValue(packedSize)) as IntSizeValue).packed
                    val current = findTargetSize()!!
                    val startOffset = (current as BiasAlign).align(packedSize, size, Direction.Ltr)
                    val previous = targetSize!!
                    val offset = (previous as BiasAlign).align(packedSize, size, Direction.Ltr)

                    // X sits in the high 32 bits and Y in the low 32 bits; if the current
                    // alignment gives (10, 4) and the latched one gives (0, 0), the result is (10,
                    // 4).
                    val x = (startOffset shr 0x20).toInt() - (offset shr 0x20).toInt()
                    val y = (startOffset and 0xFFFFFFFFL).toInt() - (offset and 0xFFFFFFFFL).toInt()
                    com.bumptech.glide.c_2.d(x, y)
                } else {
                    OffsetDefaults.zero()
                }
            }
        }
    }
}
