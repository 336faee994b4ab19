/*
 * Wraps one page of search results with its paging state for kotlinx.serialization.
 */
package search2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.paging.state.PagingInfo
import app.paging.state.PagingSerializer

/**
 * PagingInfo is encoded only through PagingSerializer.
 */
@Serializable
@SerialName("app.pellavia.mobile.data.search.model.PagingSearch")
data class PagingSearch(
    val result: List<SearchContentResponse>,
    @Serializable(with = PagingSerializer::class)
    val pagination: PagingInfo
)
