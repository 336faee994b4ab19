package app.report2

/**
 * A message of the report store, reduced into the next ReportState.
 */
internal sealed interface ReportEffect
