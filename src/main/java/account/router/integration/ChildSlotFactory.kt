/*
 * Builds Koin parameters for router children. Mode 0 gives OutputHandlerRef 0, which pops on auth
 * Close. Other modes give ClickHandlerRef 1, which pops, then ClickHandlerRef 2, which reports
 * ReportClick.
 */
package account.router.integration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

public class ChildSlotFactory(
  public val owner: AccountRouterImpl,
  public val p0: Int,
) : () -> ParametersHolder {
  public fun createSlot(): ParametersHolder = when(p0) {
    0 -> parametersOf(OutputHandlerRef(owner, 0))
    else -> parametersOf(ClickHandlerRef(owner, 1), ClickHandlerRef(owner, 2))
  }

  override fun invoke(): ParametersHolder = createSlot()
}
