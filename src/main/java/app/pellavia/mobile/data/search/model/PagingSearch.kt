package app.pellavia.mobile.data.search.model

import app.pellavia.mobile.data.base.Paging

/**
 * One page of search results, paired with the Paging value that came back with it.
 */
data class PagingSearch(
    val result: List<SearchContentResponse>,
    val pagination: Paging
)
