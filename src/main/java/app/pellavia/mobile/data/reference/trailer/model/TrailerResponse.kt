/*
 * Carries a single url string that Gson fills from the JSON key url.
 */
package app.pellavia.mobile.data.reference.trailer.model

import com.google.gson.annotations.SerializedName

data class TrailerResponse(
    @field:SerializedName("url")
    val url: String
)
