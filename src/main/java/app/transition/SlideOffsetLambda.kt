/*
 * Measure block for a layout modifier. It measures the child with the incoming constraints and
 * reports the child's size. The exception is a lookahead pass where offsetFn rejects the current
 * state, in which case it reports zero size. Placement of the measured child is left to
 * SlideOffsetPlacement.
 */
package app.transition

import animation.AnimatableHolder
import geometry.IntSizes
import kotlin.jvm.internal.Lambda
import layoutresult.BooleanHash
import compose.layout.MeasureScope
import compose.layout.Measurable
import unit.Constraints

class SlideOffsetLambda(
    val offsetFn: Function1<Any?, Boolean>,
    val state: AnimatableHolder
) : Lambda<Any?>(3), Function3<MeasureScope, Measurable, Any?, Any?> {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Any?): Any? {
        val placeable = measurable.measure((constraints as Constraints).value)
        // during lookahead the size collapses to zero when the predicate rejects the current state
        val packed = if (scope.isLookahead) {
            if (!offsetFn.invoke(state.currentState.value)) {
                0L
            } else {
                IntSizes.pack(placeable.width, placeable.height)
            }
        } else {
            IntSizes.pack(placeable.width, placeable.height)
        }
        // The packed value holds the width in the high 32 bits and the height in the low 32 bits,
        // so a packed value of 0 yields a 0x0 layout.
        val width = (packed shr 32).toInt()
        val height = (packed and 0xFFFFFFFFL).toInt()
        return BooleanHash.layout(scope, width, height, SlideOffsetPlacement(1, placeable))
    }
}
