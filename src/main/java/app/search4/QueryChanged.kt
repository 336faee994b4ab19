package app.search4

import app.ui.input.ReportTheme

/**
 * Message carrying the new query; isSubmitted flags whether it was submitted.
 */
public class QueryChanged(internal val newQuery: ReportTheme, internal val isSubmitted: Boolean): SearchMessage
