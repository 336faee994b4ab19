/*
 * Routes component outputs back to AccountRouterImpl. Mode 0 casts to AccountAuth.Output and pops
 * on Close. Other modes cast to AccountMain.Output for onAccountMainOutput. An output of the wrong
 * type throws ClassCastException.
 */
package account.router.integration

import app.auth.ui.AccountMain
import com.arkivanov.decompose.router.stack.pop
import feature.account.AccountAuth

public class OutputHandlerRef(
  public val receiver: AccountRouterImpl,
  public val p0: Int,
) : (Any) -> Unit {
  override fun invoke(output: Any) {
    when(p0) {
      0 -> {
        val authOutput = output as AccountAuth.Output
        if (authOutput == AccountAuth.Output.Close) {
          receiver.store.pop()
        }

      }
      else -> {
        val mainOutput = output as AccountMain.Output
        receiver.onAccountMainOutput(mainOutput)
      }
    }
  }
}
