/*
 * Holds one String callback, which the QR flow uses to push its auth step.
 */
package app.auth.qr

class CodeReceivedHandler(
  val onCodeReceived: (String) -> Unit
)
