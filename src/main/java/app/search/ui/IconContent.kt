package app.search.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R

/**
 * Shared icon composables for the search UI.
 *
 * Main responsibilities:
 * - provide a search icon and two sizes of the close icon.
 */
object IconContent {
    /**
     * A null size selects the search drawable, so this entry must leave size unset.
     */
    val SEARCH_ICON: @Composable () -> Unit = { SearchThemeIcon() }
    /**
     * Any non-null size selects the close drawable, never the search one.
     */
    val CLOSE_ICON_SMALL: @Composable () -> Unit = { SearchThemeIcon(size = 14.dp) }
    val CLOSE_ICON_LARGE: @Composable () -> Unit = { SearchThemeIcon(size = 16.dp) }
}

/**
 * Draws the search icon when no size is given, otherwise the close icon at that size.
 */
@Composable
private fun SearchThemeIcon(
    size: Dp? = null
) {
    val resId = when (size) {
        null -> R.drawable.ic_fluent_search_24_regular
        else -> R.drawable.ic_close
    }
    // A null contentDescription makes the icon decorative, and the white tint replaces the
    // drawable's own colors.
    Icon(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = if (size != null) Modifier.size(size) else Modifier,
        tint = Color.White
    )
}
