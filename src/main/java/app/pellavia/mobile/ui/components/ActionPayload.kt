/*
 * Renders one row of the favorites lazy list. It looks up the favorite at the given index and
 * draws a favorite card for it, with click and long-click callbacks bound to that item.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.engine.favorites.FavoriteItem
import widgets.ComponentFactories

internal class ActionPayload(
    private val items: List<FavoriteItem>,
    private val onContentClick: (FavoriteItem) -> Unit,
    private val onContentLongClick: ((FavoriteItem) -> Unit)?,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must be below items.size, or this lookup throws.
        val item = items[index]
        // Each remember call is keyed on both the handler and the item, so its wrapper is rebuilt
        // only when one of them changes.
        ComponentFactories.FavoriteCard(
            item,
            remember(onContentClick, item) { ContentItemClickAction(onContentClick, item) },
            remember(onContentLongClick, item) { ClientCallback(onContentLongClick, item) },
        )
    }
}
