/*
 * Decodes one page of content items from the "result" key, with paging state read from
 * "pagination" through a custom serializer.
 */
package app.content.model

import app.paging.state.PagingInfo
import app.paging.state.PagingSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentListResponse(
    @SerialName("result")
    val list: List<ContentDataResponse>,
    @SerialName("pagination")
    @Serializable(with = PagingSerializer::class)
    val paging: PagingInfo
)
