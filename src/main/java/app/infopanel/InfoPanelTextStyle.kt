package app.infopanel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object InfoPanelTextStyle {

    @Composable
    fun infoPanelTextStyle(infoPanelType: ContentCarouselLambda): TextStyle {
        // remember is keyed on the panel type, so the color is picked again when the type changes
        // at this call site.
        return remember(infoPanelType) {
            // Only ordinals 0 to 4 are mapped; any other ordinal throws.
            val textColor = when (infoPanelType.ordinal) {
                0 -> {
                    0xFF004085
                }
                1 -> {
                    0xFF383D41
                }
                2 -> {
                    0xFF155724
                }
                3 -> {
                    0xFF721C24
                }
                4 -> {
                    0xFF856404
                }
                else -> throw NoWhenBranchMatchedException()
            }
            TextStyle(color = Color(textColor))
        }
    }
}
