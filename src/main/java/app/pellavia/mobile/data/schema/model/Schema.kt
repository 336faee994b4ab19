package app.pellavia.mobile.data.schema.model

import json.JsonFieldName

/**
 * One tab layout: one slider plus its category rows, keyed by tabId.
 */
public data class Schema (
    @field:JsonFieldName("categories")
    public val categories: List<CategorySchema>,
    @field:JsonFieldName("slider")
    public val slider: SliderSchema,
    @field:JsonFieldName("tabId")
    public val tabId: String
)
