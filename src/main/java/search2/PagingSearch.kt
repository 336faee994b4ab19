package search2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.paging.state.PagingInfo

/**
 * The fixed serial name keeps encoded names stable if this class moves or is renamed.
 */
@Serializable
@SerialName("app.pellavia.mobile.data.search.model.PagingSearch")
internal data class PagingSearch(
    val result: List<SearchContentResponse>,
    val pagination: PagingInfo
)
