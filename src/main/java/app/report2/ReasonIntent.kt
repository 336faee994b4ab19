package app.report2

import app.report3.ReportReason

/**
 * Intent carrying a picked reason, mapped to ReasonSelected.
 */
internal class ReasonIntent(val reason: ReportReason) : DataStoreError()
