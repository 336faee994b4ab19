package app.catalog.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shows a small count badge drawn over a colored background.
 */
class CountBadge(
    @JvmField val count: Int,
    @JvmField val scope: RowScope,
    @JvmField val color: Long,
) {

    /**
     * The count is printed with toString, so any Int, including zero or negative, appears as is.
     */
    @Composable
    operator fun invoke() {
        val text = count.toString()
        // This overrides the caption style with 12 sp and the medium font weight.
        val style = MaterialTheme.typography.caption.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium)
        val textColor = MaterialTheme.colors.onSecondary
        val scopedModifier = with(scope) { Modifier.padding(start = 8.dp, top = 2.dp).align(Alignment.CenterVertically) }
        // Remembers the background drawing block per color
        val onDraw = remember(color) {
            { scope: androidx.compose.ui.graphics.drawscope.DrawScope ->
                scope.drawRoundRect(Color(color), cornerRadius = CornerRadius(scope.size.height / 2))
            }
        }
        Text(text, scopedModifier.drawBehind(onDraw).padding(horizontal = 8.dp), color = textColor, style = style)
    }
}
