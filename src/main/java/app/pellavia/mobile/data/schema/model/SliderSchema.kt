package app.pellavia.mobile.data.schema.model

import json.JsonFieldName

/**
 * Request has the same shape as category requests, so both map through RequestSchemaResponse.
 */
public data class SliderSchema (
    @field:JsonFieldName("enabled")
    public val enabled: Boolean,
    @field:JsonFieldName("request")
    public val request: RequestSchemaResponse
)
