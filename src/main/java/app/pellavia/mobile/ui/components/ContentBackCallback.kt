/*
 * Adds the history items to a lazy list as one row per item, with no keys. ItemContentTypeLambda
 * supplies each row's content type and ContentItemsLambda draws each row.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import history.HistoryItem

internal class ContentBackCallback(
    private val items: List<HistoryItem>,
    private val onContentClick: (HistoryItem) -> Unit,
    private val onContentLongClick: (HistoryItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The count and both helpers share this list, so every index they get stays in range.
        val items = items
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = ItemContentTypeLambda(ContentCardCatalogKey, items),
            itemContent = ContentItemsLambda(items, onContentClick, onContentLongClick),
        )
    }
}
