/*
 * Wraps content in a Material theme and a Material 3 theme, both fed from the same dark palette.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import app.ui.theme.ThemeColors

/** The app's dark theme around [content], for the Material and the Material 3 composables alike. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val colors = ThemeColors.darkScheme
    MaterialTheme(colors = colors) {
        // Material 3 is nested inside the Material theme, so composables from either library find
        // their theme. Colours not passed to darkColorScheme keep its defaults.
        androidx.compose.material3.MaterialTheme(
            colorScheme = darkColorScheme(
                primary = colors.primary,
                onPrimary = colors.onPrimary,
                secondary = colors.secondary,
                onSecondary = colors.onSecondary,
                background = colors.background,
                onBackground = colors.onBackground,
                surface = colors.surface,
                onSurface = colors.onSurface,
                error = colors.error,
            ),
            content = content,
        )
    }
}
