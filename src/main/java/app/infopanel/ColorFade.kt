/*
 * Maps any color to the same color with its alpha set to 0.25, keeping its RGB.
 */
package app.infopanel

import androidx.compose.ui.graphics.Color

object ColorFade : (Color) -> Color {
    override fun invoke(color: Color): Color {
        return fadeColor(color)
    }

    private fun fadeColor(color: Color): Color {
        return color.copy(alpha = 0.25f)
    }
}
