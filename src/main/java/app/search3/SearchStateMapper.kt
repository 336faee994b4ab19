package app.search3

import app.search.SearchState
import app.search.model.SearchModel
import kotlinx.collections.immutable.toImmutableList

object SearchStateMapper : Function1<SearchState, SearchModel> {
    override fun invoke(
        searchState: SearchState
    ): SearchModel = with(searchState) {
        // Idle only when the query text is empty, so spaces alone are not idle; results use the
        // filtered list.
        SearchModel(
            isLoading = isLoading,
            isIdle = query.text.value.isEmpty(),
            queryHistory = queryHistory.toImmutableList(),
            query = query,
            activeCategory = activeCategory,
            searchCategories = categories.toImmutableList(),
            queryResult = queryResultFiltered.toImmutableList()
        )
    }
}
