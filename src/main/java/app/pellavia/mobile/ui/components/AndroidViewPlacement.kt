/*
 * Stores every argument for a content card. When invoked inside composition, it passes them
 * unchanged and in order to ContentCard, so the card can be handed around as a composable lambda.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

internal class AndroidViewPlacement(
    private val image: String,
    private val title: String,
    private val description: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val titleStyle: TextStyle,
    private val titleMaxLines: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContentCard(image, title, description, onClick, modifier, titleStyle, titleMaxLines)
    }
}
