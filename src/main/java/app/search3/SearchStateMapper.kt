/*
 * Maps an app.search4 search state to an app.search SearchState, copying fields directly and
 * converting each collection to an immutable list.
 */
package app.search3

import app.search.SearchState
import kotlinx.collections.immutable.toImmutableList

object SearchStateMapper : Function1<app.search4.SearchState, SearchState> {
    override fun invoke(
        searchState: app.search4.SearchState
    ): SearchState = with(searchState) {
        SearchState(
            isLoading = isLoading,
            isEmptySearchField = query.text.isEmpty(),
            searchHistory = queryHistory.toImmutableList(),
            query = query,
            activeCategory = activeCategory,
            searchCategories = searchCategories.toImmutableList(),
            result = queryResultFiltered.toImmutableList()
        )
    }
}
