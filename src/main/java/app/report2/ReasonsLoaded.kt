package app.report2

import app.report3.ReportReason

/**
 * Message that makes the reducer replace the reason list.
 */
internal class ReasonsLoaded(val reasons: List<ReportReason>) : ReportEffect
