/*
 * Gson model of one tab's layout, keyed by tabId, combining a slider with the list of category
 * rows.
 */
package app.pellavia.mobile.data.schema.model

import com.google.gson.annotations.SerializedName

public data class Schema (
    @field:SerializedName("categories")
    public val categories: List<CategorySchema>,
    @field:SerializedName("slider")
    public val slider: SliderSchema,
    @field:SerializedName("tabId")
    public val tabId: String
)
