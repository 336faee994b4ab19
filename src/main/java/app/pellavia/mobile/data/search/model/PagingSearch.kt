package app.pellavia.mobile.data.search.model

import app.paging.state.PagingInfo

/**
 * One page of search results, paired with the PagingInfo value that came back with it.
 */
data class PagingSearch(
    val result: List<SearchContentResponse>,
    val pagination: PagingInfo
)
