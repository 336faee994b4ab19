/*
 * Serializable request body sent when posting a complaint report.
 */
package app.data.report

import kotlinx.serialization.Serializable

@Serializable
data class ReportRequestModel(
    val subjectId: Long,
    val subjectType: String,
    val reasonId: Long,
    val message: String? = null,
)
