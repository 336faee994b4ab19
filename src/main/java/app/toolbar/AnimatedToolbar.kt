/*
 * Draws the detail top bar as one row. Its background and title share a single visibility fraction
 * taken from the scroll position, while the back and menu buttons stay fully visible.
 * scrollState.value is read during composition, so every scroll change recomposes the bar with a
 * new fraction.
 */
package app.toolbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R

/**
 * The detail's top bar: back arrow, title and menu. With [enabled] (a poster header under it) the
 * title and background fade in as the page scrolls past [offset] dp; otherwise they always show.
 */
@Composable
fun AnimatedToolbar(
    text: String,
    scrollState: ScrollState,
    offset: Float,
    onClick: () -> Unit,
    onIconClick: () -> Unit,
    enabled: Boolean,
) {
    // offset arrives in dp and is turned into pixels, because ScrollState.value counts pixels. For
    // example, 200 dp at density 2.5 is 500 px.
    val offsetPx = with(LocalDensity.current) { offset.dp.toPx() }
    // With offsetPx 500, a scroll of 250 px gives 0.5 and 0 px gives 0, a transparent bar with a
    // hidden title. Anything past 500 px is clamped to 1.
    val shown = if (enabled) (scrollState.value / offsetPx).coerceIn(0f, 1f) else 1f
    Row(
        Modifier.fillMaxWidth()
            .background(MaterialTheme.colors.surface.copy(alpha = shown))
            .statusBarsPadding(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onClick) {
            Icon(painterResource(R.drawable.ic_fluent_arrow), contentDescription = null)
        }
        // weight(1f) gives the title the space between the two icons; a long title is cut to one
        // line with an ellipsis.
        Text(
            text,
            Modifier.weight(1f).alpha(shown),
            style = MaterialTheme.typography.subtitle1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        IconButton(onClick = onIconClick) {
            Icon(Icons.Filled.MoreVert, contentDescription = null)
        }
    }
}
