package account.router.integration

import app.report4.Screen
import app.component2.ComponentContext

public class ChildCreatorRef(
  public val receiver: AccountRouterImpl,
) : (Destination, ComponentContext) -> Screen {
  /**
   * Handed to the child stack; builds each Destination's Screen through createChild.
   */
  override fun invoke(
    p0: Destination,
    p1: ComponentContext,
  ): Screen = receiver.createChild(p0, p1)
}
