package app.report4

import app.navigation.ReportScreenCallbacks

/**
 * the only property is the component, so equality compares it alone
 */
data class About(
    private val component: ReportScreenCallbacks,
) : Screen()
