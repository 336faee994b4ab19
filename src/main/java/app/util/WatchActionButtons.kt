/*
 * A row of three controls spaced 8 dp apart: a text button with a play icon and two icon buttons,
 * each wired to its own callback. The row keeps no state. The favorite icon and the watch button's
 * enabled flag come straight from isFavorite and isWatched, so callers must recompose with new
 * values to change them.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R

/**
 * Watch, favorite and menu buttons of a content. The watch button is enabled only when the
 * content can be watched; with [fill] the watch button takes the row's free width.
 */
@Composable
fun WatchActionButtons(
    onWatchClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onMenuClick: () -> Unit,
    isFavorite: Boolean,
    isWatched: Boolean,
    modifier: Modifier = Modifier,
    fill: Boolean = true,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // With fill, the watch button takes weight 1f, so it gets all the width the two icon
        // buttons leave. Without fill, all three keep their own size. When isWatched is false the
        // button is disabled and onWatchClick is never called.
        Button(onClick = onWatchClick, enabled = isWatched, modifier = if (fill) Modifier.weight(1f) else Modifier) {
            Icon(Icons.Filled.PlayArrow, contentDescription = null)
            Text(stringResource(R.string.detail_watch), Modifier.padding(start = 8.dp))
        }
        IconButton(onClick = onFavoriteClick) {
            // The icon switches between filled and outlined with isFavorite. The content
            // description is the same in both states.
            Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = stringResource(R.string.detail_favorite))
        }
        IconButton(onClick = onMenuClick) {
            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.detail_menu))
        }
    }
}
