/*
 * When called, snaps to the anchor fraction nearest to the current start or end value. p0 selects
 * which value is used. Each anchor is mapped between the two offsets by lerp, and the closest
 * mapped value wins. If the value already sits there, onSettled runs at once; otherwise
 * SnapAnimation is launched in scope.
 */
package app.data

import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import mathutil.Interpolation
import runtime.FloatStateHolder
import runtime.FloatStateValue
import runtime.StateValue

class SnapLambda(
    val startAnchor: FloatStateHolder,
    val endAnchor: FloatStateHolder,
    val anchors: List<Float>,
    val startOffset: Ref.FloatRef,
    val endOffset: Ref.FloatRef,
    val onSettled: (() -> Unit)?,
    val scope: CoroutineScope,
    val anchorState: StateValue,
    val range: ClosedFloatingPointRange<Float>
) :
    (Boolean) -> Unit {

    override fun invoke(p0: Boolean) {
        val targetValue = ((if (p0) startAnchor else endAnchor) as FloatStateValue).readFloat()
        val min = startOffset.element
        val max = endOffset.element
        // With offsets 0 and 100, anchors [0, 0.5, 1] and a value of 40, anchor 0.5 wins and maps
        // to 50, so 40 animates to 50. With no anchors, the value is kept and the snap settles
        // immediately.
        val target = anchors.minByOrNull {
            abs(
                Interpolation.lerp(min, max, it) -
                        targetValue
            )
        }
        val target2 = if (target != null) Interpolation.lerp(min, max, target) else targetValue

        if (targetValue == target2) {
            onSettled?.invoke()
        } else {
            scope.launch(
                block = SnapAnimation(
                    targetValue,
                    target2,
                    onSettled,
                    p0,
                    startAnchor,
                    endAnchor,
                    anchorState,
                    startOffset,
                    endOffset,
                    range,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
