package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.theme.ThemeColors

/** The app's dark theme around [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = ThemeColors.darkScheme, content = content)
}
