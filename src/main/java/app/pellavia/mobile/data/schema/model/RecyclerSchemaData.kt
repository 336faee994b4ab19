package app.pellavia.mobile.data.schema.model

import json.JsonFieldName

/**
 * Same "schema" JSON key as TabsSchemaResponse, but here it holds full tab layouts.
 */
public data class RecyclerSchemaData (
    @field:JsonFieldName("schema")
    public val schema: List<Schema>
)
