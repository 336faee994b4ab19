package app.report4

/**
 * What the account screens hand to the app's root.
 */
interface ReportEvent
