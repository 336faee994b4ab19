/*
 * Gson model of a content request; mapping converts its type name to a numeric code and copies the
 * rest unchanged.
 */
package app.pellavia.mobile.data.schema.model

import com.google.gson.annotations.SerializedName

public data class RequestSchemaResponse (
    @field:SerializedName("filter")
    public val filter: String,
    @field:SerializedName("genre")
    public val genre: String,
    @field:SerializedName("page")
    public val page: Int,
    @field:SerializedName("type")
    public val type: String
)
