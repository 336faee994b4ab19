/*
 * Draws a tappable bar in the shape of a search field; it holds no text state and takes no input.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.pellavia.mobile.ui.theme.grayColor

/**
 * Search field look-alike above the catalog: a rounded bar with a search icon and [hint]; a tap
 * calls [onClick].
 */
@Composable
fun CatalogSearchHeader(
    hint: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background and clickable, so both the fill and the ripple take the pill
    // shape. Padding comes last, so the padded area is part of the tap target.
    // RoundedCornerShape(50) means 50 percent, which makes the ends fully round.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description, since the hint text next to it is read instead.
        Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = grayColor)
        Spacer(modifier = Modifier.width(12.dp))
        // A long hint stays on one line and is cut with an ellipsis.
        Text(
            text = hint,
            style = PellaviaTextStyle.NormalText,
            color = grayColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
