/*
 * Draws table grid lines on a DrawScope: each y in horizontalLines gets a line across the full
 * width, and each x in verticalLines gets a line down the full height.
 */
package app.infopanel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class GridLinesDrawer(
    private val horizontalLines: List<Float>,
    private val verticalLines: List<Float>,
    private val color: Color,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        horizontalLines.forEach { y ->
            drawScope.drawLine(
                color,
                Offset(0f, y),
                Offset(drawScope.size.width, y),
                strokeWidth
            )
        }
        // Vertical lines are drawn after the horizontal ones, so they paint over the crossings.
        verticalLines.forEach { x ->
            drawScope.drawLine(
                color,
                Offset(x, 0f),
                Offset(x, drawScope.size.height),
                strokeWidth
            )
        }
    }
}
