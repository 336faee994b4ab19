/*
 * Holds update details parsed from server JSON; downloadUrl is read from the direct-url key and
 * may be absent.
 */
package app.pellavia.mobile.data.update.model

import json.JsonFieldName

data class UpdateResponse(
    val buildVersion: Int,
    val changelog: String,
    val importanceLevel: Int,
    val name: String,
    val semanticVersion: String,
    val url: String,
    @JsonFieldName("direct-url") val downloadUrl: String?,
    @JsonFieldName("checksum") val checksum: String
)
