package app.report2

import app.report3.ReportReason

/**
 * Message that makes the reducer set selectedReason.
 */
internal class ReasonSelected(val reason: ReportReason) : ReportEffect
