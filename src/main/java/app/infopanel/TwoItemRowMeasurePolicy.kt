/*
 * Lays out two children side by side: the first gets its minimum intrinsic width, the second takes
 * the rest, and the row is as tall as the second.
 */
package app.infopanel

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

object TwoItemRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val leftPlaceable = measurables[0]
        val rightPlaceable = measurables[1]

        val leftWidth = leftPlaceable.minIntrinsicWidth(constraints.maxHeight)
        // The right child loses leftWidth from both width bounds: maxWidth 300 and leftWidth 80
        // leave it 220; if it measures 200 by 40, the row is 280 by 40.
        val rightPlaceable1 = rightPlaceable.measure(
            constraints.offset(
                -leftWidth,
                0,
            )
        )

        val width = leftWidth + rightPlaceable1.width
        val height = rightPlaceable1.height
        val leftPlaceable1 = leftPlaceable.measure(
            constraints.copy(
                maxWidth = leftWidth, minHeight = height, maxHeight = height
            )
        )

        return layout(width, height, placementBlock = TwoItemPlacement(leftPlaceable1, rightPlaceable1, leftWidth))
    }
}
