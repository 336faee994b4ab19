/*
 * Pairs one page of ContentData items from "result" with its "pagination" info.
 */
package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.base.Paging
import json.JsonFieldName

data class ContentListResponse(
    @JsonFieldName("result")
    val list: List<ContentData>,

    @JsonFieldName("pagination")
    val paging: Paging,
)
