package app.pellavia.mobile.data.schema.model

import json.JsonFieldName

/**
 * JSON keys "id" and "title" differ from the property names tabId and tabTitle.
 */
public data class TabItemResponse (
    @field:JsonFieldName("id")
    public val tabId: String,
    @field:JsonFieldName("title")
    public val tabTitle: String
)
