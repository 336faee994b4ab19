/*
 * Passes a child context plus a close handler as Koin parameters, made fresh on each invoke. Mode
 * 0 adds RootOutputHandlerRef 0, which pops on QrRoot Close. Other modes add ClickHandlerRef 0,
 * which pops on click.
 */
package account.router.integration

import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ComponentSlotFactory(
  val componentContext: ComponentContext,
  val owner: AccountRouterImpl,
  val p0: Int,
) : () -> ParametersHolder {
  fun createSlot(): ParametersHolder = when(p0) {
    0 -> parametersOf(componentContext, RootOutputHandlerRef(owner, 0))
    else -> parametersOf(componentContext, ClickHandlerRef(owner, 0))
  }

  override fun invoke(): ParametersHolder = createSlot()
}
