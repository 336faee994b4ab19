/*
 * Groups a titled list of ContentData items with the FiltersResponse that accompanies them.
 */
package app.pellavia.mobile.data.content.model

import json.JsonFieldName

data class HomeContentResponse(
    @JsonFieldName("filters") val filters: FiltersResponse,
    @JsonFieldName("list") val list: List<ContentData>,
    @JsonFieldName("title") val title: String,
)
