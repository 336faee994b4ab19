/*
 * Gson root object holding the per-tab schemas from the JSON "schema" array.
 */
package app.pellavia.mobile.data.schema.model

import com.google.gson.annotations.SerializedName

public data class RecyclerSchemaData (
    @field:SerializedName("schema")
    public val schema: List<Schema>
)
