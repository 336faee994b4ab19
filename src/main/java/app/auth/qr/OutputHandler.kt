package app.auth.qr

/**
 * Accepts only Completed events, which the root forwards unchanged to its output.
 */
class OutputHandler(
  val output: (QrEvent.Completed) -> Unit
)
