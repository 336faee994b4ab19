package account.router.integration

import com.arkivanov.decompose.ComponentContext

internal class ComponentSlotFactory(
  val componentContext: ComponentContext,
  val owner: AccountRouterImpl,
  val p0: Int,
) : () -> xu.a {
  /**
   * Mode 0 passes QR output handling; any other mode passes a mode-0 click handler.
   */
  fun createSlot(): xu.a = when(p0) {
    0 -> bn.s1_2.h1(componentContext, RootOutputHandlerRef(owner, 0))
    else -> bn.s1_2.h1(componentContext, ClickHandlerRef(owner, 0))
  }

  override fun invoke(): xu.a = createSlot()
}
