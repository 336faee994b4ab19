package app.auth.qr

/**
 * The guide's events: Close, which the root forwards unchanged to its output, and the scan
 * button, which opens the scanner.
 */
class OutputHandler(
  val output: (QrRoot.Output) -> Unit,
  val onScan: () -> Unit,
)
