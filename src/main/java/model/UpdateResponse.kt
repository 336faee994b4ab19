/*
 * Holds the fields of an available update, as decoded from serialized data with
 * kotlinx.serialization.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field downloadUrl is read from the key direct-url and may be null.
 */
@Serializable
@SerialName("app.pellavia.mobile.data.update.model.UpdateResponse")
data class UpdateResponse(
    val buildVersion: Int,
    val changelog: String,
    val importanceLevel: Int,
    val name: String,
    val semanticVersion: String,
    val url: String,
    @SerialName("direct-url")
    val downloadUrl: String?,
    val checksum: String
)
