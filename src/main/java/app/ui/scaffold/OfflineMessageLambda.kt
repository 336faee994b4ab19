/*
 * Draws a full-width strip telling the user that the internet connection was lost. The background
 * uses the theme's error colour and the text uses onError, the colour Material pairs with it for
 * content drawn on top.
 */
package app.ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R

/** Full-width box with the message that the internet connection was lost. */
@Composable
fun OfflineMessage() {
    // RectangleShape keeps the corners square, so the strip runs edge to edge in whatever holds
    // it.
    Box(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.error, RectangleShape)
    ) {
        // The text also fills the width, so TextAlign.Center centres it across the whole strip; if
        // it only wrapped its content, the Box would place it at the top start.
        Text(
            stringResource(R.string.msg_lost_internet_connection),
            Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            color = MaterialTheme.colors.onError,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
    }
}
