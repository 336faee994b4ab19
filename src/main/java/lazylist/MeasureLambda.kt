/*
 * Turns a requested width and height into a layout result during lazy layout measurement. after
 * and before are added to the two sizes, and each sum is constrained by the packed constraints in
 * list. The subcompose scope then lays out with an empty map and the supplied placement block.
 * invoke forwards directly to measureItem.
 */
package lazylist

import constraints.ConstraintMath
import compose.layout.MeasureResult
import lazylayout.LayoutMeasureScope
import lazylayout.LayoutMeasureScopeImpl

class MeasureLambda(val measurable: LayoutMeasureScope,
                    val list: Long,
                    val after: Int,
                    val before: Int,
                    val kind: Int,
) : (Int, Int, Function1<Any?, Unit>) -> MeasureResult {

    fun measureItem(index: Int, mainAxisAvailableSize: Int,
                    placeablesProvider: Function1<Any?, Unit>): MeasureResult {
        return when (kind) {
            0 -> {
                // For example, index 100 with after 16 gives 116, which then passes through
                // constrainWidth with list. The height takes mainAxisAvailableSize plus before
                // through constrainHeight the same way.
                val resolvedOffset = ConstraintMath.constrainWidth(index + after, list)
                val offsetRange = ConstraintMath.constrainHeight(mainAxisAvailableSize + before, list)
                (measurable as LayoutMeasureScopeImpl).subcomposeScope.layout(
                    resolvedOffset,
                    offsetRange, emptyMap(), placeablesProvider
                )
            }
            else -> {
                val resolvedOffset = ConstraintMath.constrainWidth(index + after, list)
                val offsetRange = ConstraintMath.constrainHeight(mainAxisAvailableSize + before, list)
                (measurable as LayoutMeasureScopeImpl).subcomposeScope.layout(
                    resolvedOffset,
                    offsetRange, emptyMap(), placeablesProvider
                )
            }
        }
    }

    override fun invoke(p1: Int, p2: Int, p3: Function1<Any?, Unit>): MeasureResult {
        return measureItem(p1, p2, p3)
    }
}
