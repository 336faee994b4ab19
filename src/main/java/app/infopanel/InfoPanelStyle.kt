/*
 * Holds optional per-panel overrides for padding, background modifier and text style, the latter
 * two chosen from the panel type; each defaults to null.
 */
package app.infopanel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

data class InfoPanelStyle(
    val contentPadding: PaddingValues? = null,
    val background: (@Composable (ContentCarouselLambda) -> Modifier)? = null,
    val textStyle: (@Composable (ContentCarouselLambda) -> TextStyle)? = null
) {
    companion object {
        val Default = InfoPanelStyle()
    }
}
