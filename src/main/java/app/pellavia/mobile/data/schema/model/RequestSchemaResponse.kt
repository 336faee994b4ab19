package app.pellavia.mobile.data.schema.model

import json.JsonFieldName

/**
 * Type arrives as a content name and is mapped to a code before building ContentRequest.
 */
public data class RequestSchemaResponse (
    @field:JsonFieldName("filter")
    public val filter: String,
    @field:JsonFieldName("genre")
    public val genre: String,
    @field:JsonFieldName("page")
    public val page: Int,
    @field:JsonFieldName("type")
    public val type: String
)
