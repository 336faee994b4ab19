/*
 * Adds the favorites to a lazy list as one row per item. ConfigAction supplies each row's content
 * type and ActionPayload draws each row.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import app.engine.favorites.FavoriteItem

internal class BackDispatcher(
    private val items: List<FavoriteItem>,
    private val onContentClick: (FavoriteItem) -> Unit,
    private val onContentLongClick: ((FavoriteItem) -> Unit)?,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The row count and both per-index helpers read this same list, so every index they get is
        // in range.
        val items = items
        // With a null key, rows are keyed by their position in the list.
        lazyListScope.items(
            count = items.size,
            key = null as ((Int) -> Any)?,
            contentType = ConfigAction(FavoriteCardVerticalKeyLambda, items),
            itemContent = ActionPayload(items, onContentClick, onContentLongClick),
        )
    }
}
