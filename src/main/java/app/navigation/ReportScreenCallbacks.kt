/*
 * Pair of no-argument callbacks, one for back and one for report.
 */
package app.navigation

class ReportScreenCallbacks(
    val onBackClicked: () -> Unit,
    val onReportClicked: () -> Unit
)
