/*
 * Adds the search screen's rows to a lazy list. Kind 0 adds a history header, then the saved
 * history items, then a categories section. Any other kind lists the current results. Both
 * branches hand each row to SearchResultsContent and take keys and content types from shared
 * ItemKeySelector instances.
 */
package ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.search.SearchState
import app.search2.SearchHolder
import app.search.model.SearchItem

@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.SearchResultsList(
    state: State<SearchState>,
    kind: Int,
    callbacks: SearchHolder
) {
    when (kind) {
        0 -> {
            item { SearchHistoryHeader() }

            // With an empty history, only the header and the categories section are added.
            if (state.value.searchHistory.isNotEmpty()) {
                val items = state.value.searchHistory
                // The contentType selectors are modes 1 and 3, so every row gets a null content
                // type.
                items(
                    items = items,
                    // key selectors only return the item's non-null id
                    key = ItemKeySelector.byIndexZero as (SearchItem) -> Any,
                    contentType = ItemKeySelector.byIndexOne
                ) { item ->
                    SearchResultsContent(item, callbacks, 0)
                }
            }

            item { SearchCategoriesSection(callbacks) }
        }

        else -> {
            val items = state.value.result
            items(
                items = items,
                key = ItemKeySelector.byIndexTwo as (SearchItem) -> Any,
                contentType = ItemKeySelector.byIndexThree
            ) { item ->
                SearchResultsContent(item, callbacks, 1)
            }
        }
    }
}
