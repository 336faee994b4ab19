package app.catalog.ui

import androidx.paging.compose.LazyPagingItems
import catalog.component.CatalogNavigator
import catalog.component.ContentListComponent
import catalog.contentlist.ContentListAction
import catalog.ContentListHandler
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Kind picks the target: 0 back, 1 paging refresh, 2 paging retry, 3 search.
 */
class RefreshActionReference(
    target: Any,
    val kind: Int,
) : FunctionReferenceImpl(
    0,
    target,
    when (kind) {
        1 -> LazyPagingItems::class.java
        2 -> LazyPagingItems::class.java
        3 -> ContentListHandler::class.java
        else -> CatalogNavigator::class.java
    },
    when (kind) {
        1 -> "refresh"
        2 -> "retry"
        3 -> "onSearchClick"
        else -> "onBackPressed"
    },
    when (kind) {
        1 -> "refresh()V"
        2 -> "retry()V"
        3 -> "onSearchClick()V"
        else -> "onBackPressed()V"
    },
    0,
), Function0<Unit> {
    override final fun invoke() {
        // The receiver must match the kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> (receiver as CatalogNavigator).onBackPressed()
            1 -> (receiver as LazyPagingItems<*>).refresh()
            2 -> (receiver as LazyPagingItems<*>).retry()
            else -> {
                // Kinds 3 and above send SEARCH through onAction rather than calling
                // onSearchClick.
                val handler = receiver as ContentListComponent
                handler.onAction(ContentListAction.SEARCH)
            }
        }
    }
}
