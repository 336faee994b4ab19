/*
 * Pairs a report reason's numeric id with its display name.
 */
package app.report3

data class ReportReason(
    val id: Int,
    val name: String
)
