/*
 * Holds a favorites carousel's title, header click, items, modifier and handlers. When invoked, it
 * draws FavoriteContentCarousel with them in order, and the long-click handler may be null.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.engine.favorites.FavoriteItem

internal class DataStoreBug(
    private val title: String ,
    private val onHeaderClick: () -> Unit,
    private val items: List<FavoriteItem>,
    private val modifier: Modifier,
    private val onContentClick: (FavoriteItem) -> Unit,
    private val onContentLongClick: ((FavoriteItem) -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FavoriteContentCarousel(title, onHeaderClick, items, modifier, onContentClick, onContentLongClick)
    }
}
