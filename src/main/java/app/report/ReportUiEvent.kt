package app.report

/**
 * One-off outcomes of sending a report, shown as messages.
 */
sealed interface ReportUiEvent

/** Sending failed. */
data object IdleState : ReportUiEvent

/** No reason was chosen. */
data object ReadyState : ReportUiEvent

/** The server answered; result is ReportSuccess or RateLimited. */
data class FailedState(val result: Any) : ReportUiEvent
