/*
 * Pairs one page of results with its pagination metadata.
 */
package app.pellavia.mobile.data.base

import json.JsonFieldName

data class PagingResponse<T>(
    @JsonFieldName("pagination")
    val paging: Paging,
    @JsonFieldName("result")
    val result: List<T>
)
