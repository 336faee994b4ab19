package app.report2

/**
 * Sends the report with the chosen reason and the message; handled by IntentHandler.
 */
internal data object ReportClickIntent : DataStoreError()
