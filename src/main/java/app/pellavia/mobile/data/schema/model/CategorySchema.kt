package app.pellavia.mobile.data.schema.model

import json.JsonFieldName

/**
 * Id must be a numeric string, since the mapper converts it to Long.
 */
public data class CategorySchema (
    @field:JsonFieldName("enabled")
    public val enabled: Boolean,
    @field:JsonFieldName("id")
    public val id: String,
    @field:JsonFieldName("request")
    public val request: RequestSchemaResponse,
    @field:JsonFieldName("title")
    public val title: String
)
