/*
 * Draws a content title in the theme's h5 style, bold, passing the caller's modifier straight to
 * Text.
 */
package app.text

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * A content's title, large and bold.
 */
@Composable
fun MovieTitle(title: String, modifier: Modifier = Modifier) {
    Text(title, modifier, style = MaterialTheme.typography.h5, fontWeight = FontWeight.Bold)
}
