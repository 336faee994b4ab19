/*
 * One stream variant by type, with an optional master manifest and optional StreamFile list.
 */
package app.pellavia.mobile.engine.model

import com.google.gson.annotations.SerializedName

data class StreamVariant(
    @SerializedName("type") val type: String,
    @SerializedName("masterManifest") val masterManifest: String?,
    @SerializedName("files") val files: List<StreamFile>?,
)
