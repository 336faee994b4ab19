/*
 * Wraps a ReportViewModel in an ObjectRef subclass through one read-only property.
 */
package app.action

import app.report.api.ReportViewModel

class SearchAction(val component: ReportViewModel) : ObjectRef()
