package app.pellavia.mobile.data.schema.model

import json.JsonFieldName

/**
 * JSON key "schema" is read into the property named data.
 */
public data class TabsSchemaResponse (
    @field:JsonFieldName("schema")
    public val data: List<TabItemResponse>
)
