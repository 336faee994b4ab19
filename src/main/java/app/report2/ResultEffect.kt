package app.report2

import app.report3.ReportResult

/**
 * Sent only when submitReport succeeds; a failure sends ReportLoading instead.
 */
internal class ResultEffect(val result: ReportResult) : ReportLabel
