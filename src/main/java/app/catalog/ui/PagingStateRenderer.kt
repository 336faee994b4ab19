/*
 * Draws the error views for a LazyPagingItems list, and every method works on the one items
 * instance given to the constructor. The footer calls items.retry(), which reruns only the loads
 * that failed. The three status variants call items.refresh(), which reloads the list from the
 * start. The status variants differ only in how much space the error view is given.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.components.NoErrorConnectionList
import app.ui.error.ErrorView

internal class PagingStateRenderer<T : Any>(
    private val items: LazyPagingItems<T>,
) {
    /**
     * Its timeout calls retry rather than refresh, so the items already loaded stay in place.
     */
    @Composable
    fun renderFooter() {
        NoErrorConnectionList(
            modifier = Modifier.fillMaxWidth(),
            onTimeout = { items.retry() }
        )
    }

    /**
     * No size modifier is set here, so the surrounding layout decides the error view's size.
     */
    @Composable
    fun renderStatus() {
        ErrorView(
            message = stringResource(id = R.string.error_generic_title),
            animationUrl = "https://cdn.example/stickers/error.json",
            onRetry = { items.refresh() }
        )
    }

    /**
     * fillParentMaxSize needs the LazyItemScope, so this variant fills the viewport of the lazy
     * list that holds the row.
     */
    @Composable
    fun renderStatus(scope: LazyItemScope) {
        Column(modifier = with(scope) { Modifier.fillParentMaxSize() }) {
            ErrorView(
                message = stringResource(id = R.string.error_generic_title),
                animationUrl = "https://cdn.example/stickers/error.json",
                onRetry = { items.refresh() }
            )
        }
    }

    /**
     * Uses fillMaxSize instead of the lazy-list scope, so the column fills whatever parent it is
     * placed in.
     */
    @Composable
    fun renderFullStatus() {
        Column(modifier = Modifier.fillMaxSize()) {
            ErrorView(
                message = stringResource(id = R.string.error_generic_title),
                animationUrl = "https://cdn.example/stickers/error.json",
                onRetry = { items.refresh() }
            )
        }
    }
}
