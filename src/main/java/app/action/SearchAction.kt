package app.action

import reports.ReportViewModel

/**
 * An ObjectRef carrying a ReportViewModel; the property is read-only after construction.
 */
class SearchAction(val component: ReportViewModel) : ObjectRef()
