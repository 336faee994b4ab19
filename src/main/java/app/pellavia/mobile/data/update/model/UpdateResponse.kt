package app.pellavia.mobile.data.update.model

import com.google.gson.annotations.SerializedName

/**
 * A null downloadUrl makes the mapper use a built-in default address.
 */
data class UpdateResponse(
    val buildVersion: Int,
    val changelog: String,
    val importanceLevel: Int,
    val name: String,
    val semanticVersion: String,
    val url: String,
    @SerializedName("direct-url") val downloadUrl: String?,
    @SerializedName("checksum") val checksum: String
)
