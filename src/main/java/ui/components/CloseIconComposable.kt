/*
 * Returns a composable lambda that draws the close drawable with the given tint. The null content
 * description marks the icon as decorative.
 */
package ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.pellavia.mobile.R

fun closeIcon(tint: Color): @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        tint = tint,
    )
}
