package app.search4

import app.ui.input.ReportTheme

/**
 * Intent wrapping the submitted query, which is readable only through getQuery.
 */
public class QuerySubmitted(private val query: ReportTheme):ContentDetail() {
    public fun getQuery(): ReportTheme {
        return query
    }
}
