/*
 * Shows an indeterminate spinner in the theme's secondary colour.
 */
package app.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ProgressIndicator {
    /** A spinner in the middle of the space it is given. */
    @Composable
    fun show() {
        // fillMaxSize makes the box take all the space its parent allows, so Alignment.Center
        // centres the spinner in that space.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = MaterialTheme.colors.secondary)
        }
    }
}
