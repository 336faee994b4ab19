/*
 * Draws the app logo from a vector drawable, centred at full width with fixed padding, and gives a
 * preview of it inside the app theme.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.pellavia.mobile.R
import theme.AppTheme

/**
 * Common MVL header component showing the app logo
 */
@Composable
fun MvlHeader(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier,
    ) {
        // The caller's modifier is chained last, after width, padding and alignment, so it applies
        // inside the padding; the outer Box gets none of it. A null contentDescription means
        // accessibility services skip the logo.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .align(Alignment.Center)
                .then(modifier),
            imageVector = ImageVector.vectorResource(id = R.drawable.pellavia),
            contentDescription = null,
        )
    }
}

/**
 * The preview wraps the header in AppTheme.
 */
@Composable
private fun MvlHeaderPreview() {
    AppTheme {
        MvlHeader()
    }
}
