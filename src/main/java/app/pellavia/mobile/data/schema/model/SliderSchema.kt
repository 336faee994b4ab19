/*
 * Gson model of a tab's slider: an enabled flag plus the request filling it.
 */
package app.pellavia.mobile.data.schema.model

import com.google.gson.annotations.SerializedName

public data class SliderSchema (
    @field:SerializedName("enabled")
    public val enabled: Boolean,
    @field:SerializedName("request")
    public val request: RequestSchemaResponse
)
