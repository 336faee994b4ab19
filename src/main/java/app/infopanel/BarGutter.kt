/*
 * Draws a thin rounded vertical bar between side margins, colored from a tab's background.
 * drawBarGutter, run on a TabState, feeds tabColor's result through the color function and builds
 * the Spacer's modifier from the sp sizes.
 */
package app.infopanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class BarGutter(
    val startMargin: TextUnit = 6.sp,
    val barWidth: TextUnit = 3.sp,
    val endMargin: TextUnit = 6.sp,
    val color: (Color) -> Color = ColorFade
) {
    @Composable
    fun TabState.drawBarGutter() {
        val density = LocalDensity.current
        val backgroundColor = tabColor(this)
        val barColor = color(backgroundColor)
        // Rebuilt only when density, a size or the bar color changes; with the defaults the gutter
        // takes 6 + 3 + 6 = 15 sp across.
        val modifier = remember(density, startMargin, endMargin, barWidth, barColor) {
            with(density) {
                Modifier
                    .padding(start = startMargin.toDp(), end = endMargin.toDp())
                    .width(barWidth.toDp())
                    .background(barColor, shape = CircleShape)
            }
        }
        Spacer(modifier = modifier)
    }
}
