/*
 * Bundles a report's target id and type, reason and message.
 */
package app.report3

data class ReportModel(
    val subjectId: String,
    val subjectType: ReferenceKey,
    val reason: ReportReason,
    val message: String
)
