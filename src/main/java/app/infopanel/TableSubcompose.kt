/*
 * Measures a table: TableCells are subcomposed, split into rows of columns cells, measured at one
 * shared column width, and passed with their row heights to TableRowLayout, which also receives
 * cellWidth as its per-column step.
 */
package app.infopanel

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain
import kotlin.math.roundToInt

class TableSubcompose(
    private val columns: Int,
    private val rows: List<Any?>,
    private val spacing: Float,
    private val content: (GridLines) -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override operator fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val list: List<Measurable> = scope.subcompose(false) { TableCells(rows, columns) }
        // columns must be positive for chunked, and the chunk count must equal rows.size, or
        // measurement fails.
        val chunked = list.chunked(columns)
        check(chunked.size == rows.size) { "Check failed." }
        check(constraints.hasBoundedWidth) { "Table must have bounded width" }
        val cellPadding = spacing
        // Width left after columns + 1 paddings, shared evenly: maxWidth 340, 3 columns and
        // padding 10 give (340 - 40) / 3 = 100.
        val cellWidth = (constraints.maxWidth - (columns + 1) * cellPadding) / columns
        val heightConstraint = constraints.maxWidth
        // Two rows with padding 10 add 30 to the summed row heights.
        val heightTotal = cellPadding * (chunked.size + 1)
        val cellConstraints = Constraints(maxWidth = cellWidth.roundToInt()).constrain(constraints)
        val measuredRows = chunked.map { rowItems ->
            rowItems.map { child ->
                child.measure(cellConstraints)
            }
        }
        val rowHeights = measuredRows.map { rowItems -> rowItems.maxByOrNull { it.height }!!.height }
        return scope.layout(
            width = heightConstraint,
            height = (rowHeights.sum() + heightTotal).roundToInt(),
            placementBlock = TableRowLayout(
                spacing, measuredRows, scope, heightConstraint,
                (rowHeights.sum() + heightTotal).roundToInt(), rowHeights, cellWidth, content
            )
        )
    }
}
