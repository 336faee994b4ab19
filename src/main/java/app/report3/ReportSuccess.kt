package app.report3

/**
 * The report was accepted.
 */
data object ReportSuccess
