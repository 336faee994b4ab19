/*
 * Draws a clickable pill-shaped chip. It uses a flat FloatingActionButton with transparent colors
 * and zero elevation, so only the surface-colored rounded background shows. The chip holds an icon
 * followed by a label that animates in and out as enabled changes. chipLabel supplies that label
 * along with its count badge.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val ICON_SIZE = 18.dp

@Composable
fun Chip(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    count: Int,
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    onClick: () -> Unit = {},
) {
    // The background comes before the caller's modifier in the chain, so any padding the caller
    // adds sits inside the drawn pill. CornerSize(50) means 50 percent, which makes the ends fully
    // round.
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium.copy(all = CornerSize(50)))
            .then(modifier),
        backgroundColor = Color.Transparent,
        contentColor = Color.Transparent,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon()
            AnimatedVisibility(visible = enabled, content = chipLabel(count, text))
        }
    }
}
