/*
 * Sealed search screen states: loading, empty query field, loaded history items, or results paired
 * with the query that produced them.
 */
package app.pellavia.mobile.feat.search.model

import app.search.model.SearchItem as SearchItemDTO

sealed class SearchScreenState {
    object Loading: SearchScreenState()
    object EmptyQueryField: SearchScreenState()
    class SearchHistoryLoaded(val result: List<SearchItemDTO>) : SearchScreenState()
    class SearchQuery(val query: String, val result: List<SearchItemDTO>) : SearchScreenState()
}
