/*
 * Draws a pill-shaped, clickable label whose look follows an enabled flag. An enabled chip is
 * filled with the given color. A disabled chip is transparent with a thin grey outline. The click
 * handler stays attached in both states, so isEnable only changes how the chip looks.
 */
package app.pellavia.mobile.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import app.pellavia.mobile.ui.PellaviaTextStyle
import app.pellavia.mobile.ui.theme.grayColor

/**
 * This Material version marks the clickable Surface overload as experimental, so the opt-in is
 * needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Chip(
    label: String,
    onClick: () -> Unit,
    isEnable: Boolean = true,
    color: Color = Color.White
) {
    // The 8dp padding sits outside the clickable Surface, so it spaces neighbouring chips without
    // growing the touch area.
    Box(Modifier.padding(8.dp)) {
        // RoundedCornerShape(50) means 50 percent corners, so both ends stay fully round at any
        // chip height.
        Surface(
            onClick = onClick,
            shape = RoundedCornerShape(50),
            color = if (isEnable) color else Color.Transparent,
            border = if (isEnable) null else BorderStroke(1.dp, SolidColor(grayColor)),
            elevation = 1.dp
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color.White,
                    style = PellaviaTextStyle.NormalText
                )
            }
        }
    }
}
