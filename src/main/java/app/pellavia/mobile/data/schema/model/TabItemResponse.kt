/*
 * Gson model of a tab; the JSON "id" and "title" land in tabId and tabTitle.
 */
package app.pellavia.mobile.data.schema.model

import com.google.gson.annotations.SerializedName

public data class TabItemResponse (
    @field:SerializedName("id")
    public val tabId: String,
    @field:SerializedName("title")
    public val tabTitle: String
)
