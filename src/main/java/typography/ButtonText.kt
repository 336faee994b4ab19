/*
 * Draws the caption text in the theme's subtitle2 style and onBackground colour, inset 16 dp on
 * the left and right.
 */
package typography

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A section caption over a group of buttons. */
@Composable
fun ButtonText(text: String) {
    Text(text, modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.subtitle2, color = MaterialTheme.colors.onBackground)
}
