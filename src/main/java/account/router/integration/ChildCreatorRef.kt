/*
 * Adapts createChild to the two-argument child factory that childStack expects, passing each
 * Destination and its child context through unchanged.
 */
package account.router.integration

import app.report4.Screen
import com.arkivanov.decompose.ComponentContext

public class ChildCreatorRef(
  public val receiver: AccountRouterImpl,
) : (Destination, ComponentContext) -> Screen {
  override fun invoke(
    p0: Destination,
    p1: ComponentContext,
  ): Screen = receiver.createChild(p0, p1)
}
