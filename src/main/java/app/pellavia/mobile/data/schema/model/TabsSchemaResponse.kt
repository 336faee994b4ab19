/*
 * Gson model of the tab list; its JSON "schema" array fills data.
 */
package app.pellavia.mobile.data.schema.model

import com.google.gson.annotations.SerializedName

public data class TabsSchemaResponse (
    @field:SerializedName("schema")
    public val data: List<TabItemResponse>
)
