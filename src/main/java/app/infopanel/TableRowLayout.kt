/*
 * Places measured table cells row by row, then lays grid lines over them. Rails sit halfway into
 * the padding before each row and column and after the last; they go into GridLines, which feeds a
 * TableOverlay subcomposed over the whole table.
 */
package app.infopanel

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class TableRowLayout(
    private val cellPadding: Float,
    private val rows: List<List<Placeable>>,
    private val scope: SubcomposeMeasureScope,
    private val width: Int,
    private val height: Int,
    private val rowHeights: List<Int>,
    private val itemSpacing: Float,
    private val content: (GridLines) -> Unit
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val railsX = mutableListOf<Float>()
        val railsY = mutableListOf<Float>()
        var currentY = cellPadding
        rows.forEachIndexed { rowIndex, rowItems ->
            railsY.add(currentY - cellPadding / 2f)
            var currentX = cellPadding
            rowItems.forEachIndexed { _, cell ->
                if (rowIndex == 0) {
                    // Column rails come only from the first row, so the column rails follow the
                    // first row's cell count.
                    railsX.add(currentX - cellPadding / 2f)
                }
                with(placementScope) {
                    cell.place(currentX.roundToInt(), currentY.roundToInt())
                }
                // Each column steps by itemSpacing plus cellPadding: padding 8 and itemSpacing 100
                // put cells at x 8, 116, 224 and rails at 4, 112, 220, 328.
                currentX += itemSpacing + cellPadding
            }
            if (rowIndex == 0) {
                railsX.add(currentX - cellPadding / 2f)
            }
            currentY += rowHeights[rowIndex] + cellPadding
        }
        railsY.add(currentY - cellPadding / 2f)
        val gridLines = GridLines(railsY, railsX)
        // The overlay is measured to cover the whole table.
        val subcomposed: List<Measurable> = scope.subcompose(true) { TableOverlay(content, gridLines) }
        val drawNode = subcomposed.single().measure(Constraints.fixed(width, height))
        // Placed after the cells, so the overlay draws over them.
        with(placementScope) {
            drawNode.placeRelative(0, 0)
        }
    }
}
