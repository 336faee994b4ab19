/*
 * Gson model of one category in a tab schema; the mapper turns it into a CategoryItem and,
 * together with its request, a ContentRowItem.
 */
package app.pellavia.mobile.data.schema.model

import com.google.gson.annotations.SerializedName

public data class CategorySchema (
    @field:SerializedName("enabled")
    public val enabled: Boolean,
    @field:SerializedName("id")
    public val id: String,
    @field:SerializedName("request")
    public val request: RequestSchemaResponse,
    @field:SerializedName("title")
    public val title: String
)
