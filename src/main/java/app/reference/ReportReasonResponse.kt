/*
 * Serializable payload grouping id-name report reasons under one type string; its explicit serial
 * name identifies it when encoded.
 */
package app.reference

import app.serializers.IdNameResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.data.reference.filter.ReportReasonResponse")
data class ReportReasonResponse(
    val type: String,
    val reasons: List<IdNameResponse>
)
