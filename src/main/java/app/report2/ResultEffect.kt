package app.report2

/**
 * Label published with the value a successful submission returns.
 */
internal class ResultEffect(val result: Any) : ReportLabel
