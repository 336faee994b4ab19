/*
 * Wraps the Material 3 filled Button around one Text label; with isEnabled false the button
 * ignores clicks and draws its disabled colours.
 */
package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's filled button. */
@Composable
fun MovilyButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    Button(onClick = onClick, modifier = modifier, enabled = isEnabled) { Text(text = text) }
}
