package app.report2

/**
 * A one-off outcome published by the report store.
 */
internal sealed interface ReportLabel

/** The report could not be sent. */
internal data object ReportLoading : ReportLabel

/** No reason is chosen. */
internal data object ReportEmpty : ReportLabel
