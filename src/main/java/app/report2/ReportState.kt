package app.report2

import app.report3.ReportReason
import app.report3.ReportSubject
import o2.a0_2

/**
 * A submit needs both subject and selectedReason; either being null stops it early.
 */
internal data class ReportState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val message: a0_2 = a0_2(null, 0L, 7),
    val reasonList: List<ReportReason> = emptyList(),
    val subject: ReportSubject? = null,
    val selectedReason: ReportReason? = null,
)
