package app.report.api

/**
 * What the report screen hands back to its host.
 */
sealed interface ReportResult {
    data object Closed : ReportResult
}
