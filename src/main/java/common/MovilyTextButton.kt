/*
 * Wraps Material 3 TextButton so its label uses textColor from the current colour scheme rather
 * than the default primary content colour; the modifier and the click go straight to TextButton.
 */
package common

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.textColor

/** The app's text button, in the theme's text colour. */
@Composable
fun MovilyTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.textColor)
    ) { Text(text = text) }
}
