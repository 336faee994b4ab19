package account.router.integration

public class ChildSlotFactory(
  public val owner: AccountRouterImpl,
  public val p0: Int,
) : () -> xu.a {
  /**
   * Mode 0 passes an output handler; otherwise two click handlers, modes 1 and 2.
   */
  public fun createSlot(): xu.a = when(p0) {
    0 -> bn.s1_2.h1(OutputHandlerRef(owner, 0))
    else -> bn.s1_2.h1(ClickHandlerRef(owner, 1), ClickHandlerRef(owner, 2))
  }

  override fun invoke(): xu.a = createSlot()
}
