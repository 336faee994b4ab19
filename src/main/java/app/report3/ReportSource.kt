package app.report3

/**
 * Report reasons for a subject type, and sending a report.
 */
interface ReportSource {
    suspend fun fetchReferences(key: ReferenceKey): List<ReportReason>

    suspend fun submitReport(report: ReportModel): Result<Any>
}
