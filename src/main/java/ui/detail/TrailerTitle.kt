/*
 * Draws a string in one of two ways. Variant 0 loads it as a remote image, with a 180 dp height
 * modifier passed through a.e and crop scaling. Any other variant draws it as text.
 */
package ui.detail

import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import image.RemoteImage

class TrailerTitle(
    private val text: String,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // Variant 0 shows the value as a trailer image.
                RemoteImage(
                    text,
                    "Trailer",
                    androidx.compose.foundation.layout.a.e(Modifier.height(180.dp)),
                    ContentScale.Crop,
                )
            }
            else -> {
                // This text takes only the body-large font family, not its size or the rest of
                // that style.
                Text(
                    text = text,
                    fontFamily = MaterialTheme.typography.bodyLarge.fontFamily,
                )
            }
        }
    }
}
