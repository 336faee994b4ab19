/*
 * Draws a Material 2 outlined button whose row holds a 24 dp icon, a 12 dp gap and the label, all
 * vertically centred. The icon's painter comes from calling the composable icon lambda during
 * composition, and a click calls onClick.
 */
package buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A button with an icon before its text, both in the theme's text colour. */
@Composable
fun IconTextButton(text: String, onClick: () -> Unit, icon: @Composable () -> Painter, modifier: Modifier = Modifier) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.onBackground)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so accessibility services treat it as
            // decorative and read only the text after it.
            Icon(icon(), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            Text(text)
        }
    }
}
