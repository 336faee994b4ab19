package app.report2

/**
 * Sets or clears the loading flag around a reasons fetch or a submit.
 */
internal class LoadingChanged(val isLoading: Boolean) : ReportEffect
