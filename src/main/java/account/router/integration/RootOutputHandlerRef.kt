/*
 * Pops the router stack on close events. Mode 0 expects QrRoot.Output and any other mode expects
 * UpdateComponent.Output; each ignores every value except Close. An output of another type fails
 * its cast with ClassCastException.
 */
package account.router.integration

import app.auth.qr.QrRoot
import app.updates.UpdateComponent
import com.arkivanov.decompose.router.stack.pop

internal class RootOutputHandlerRef(
  val receiver: AccountRouterImpl,
  val p0: Int,
) : (Any) -> Unit {
  override fun invoke(output: Any) {
    when(p0) {
      0 -> {
        val qrOutput = output as QrRoot.Output
        if (qrOutput == QrRoot.Output.Close) {
          receiver.store.pop()
        }

      }
      else -> {
        val updateOutput = output as UpdateComponent.Output
        if (updateOutput == UpdateComponent.Output.Close) {
          receiver.store.pop()
        }

      }
    }
  }
}
