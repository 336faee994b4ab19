/*
 * Runs one action on its receiver, chosen by kind: 0 goes back, 1 refreshes the paged items, 2
 * retries them, and any other kind starts a search, so the receiver must be the matching type.
 */
package app.catalog.ui

import androidx.paging.compose.LazyPagingItems
import catalog.component.CatalogNavigator
import catalog.ContentListHandler

class RefreshActionReference(
    private val receiver: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as CatalogNavigator).onBackPressed()
            1 -> (receiver as LazyPagingItems<*>).refresh()
            2 -> (receiver as LazyPagingItems<*>).retry()
            else -> (receiver as ContentListHandler).onSearchClick()
        }
    }
}
