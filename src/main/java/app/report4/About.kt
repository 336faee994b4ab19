package app.report4

import app.navigation.ReportScreenCallbacks

/**
 * equality compares the component alone
 */
data class AboutScreen(
    val component: ReportScreenCallbacks,
) : Screen()
