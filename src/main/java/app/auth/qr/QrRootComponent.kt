/*
 * Runs the QR login flow as a Decompose child stack, starting at the guide, moving to the scanner
 * on scan, then to an auth screen for each received code. createChild builds each child from its
 * config, and every child callback pushes onto or pops the one shared StackNavigation. The flow
 * reports to its caller only through output.
 */
package app.auth.qr

import app.account.store.ApplicationStoreWrapper
import app.component3.CoreComponentHolder
import app.component3.ServiceComponentHolder
import app.component3.StoreComponentHolder
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push

class QrRootComponent(
  componentContext: ComponentContext,
  private val applicationStore: ApplicationStoreWrapper,
  private val output: (QrRoot.Output) -> Unit,
) : ComponentContext by componentContext, QrRoot {

  private val stack = StackNavigation<Config>()

  /**
   * Config is serialized so the stack can be saved and restored; with handleBackButton, system
   * back pops the top child while more than one is on the stack.
   */
  override val childStack = childStack(
    source = stack,
    serializer = Config.serializer(),
    initialConfiguration = StoreCode,
    key = "DefaultChildStack",
    handleBackButton = true,
    childFactory = ::createChild,
  )

  private fun createChild(
    config: Config,
    componentContext: ComponentContext
  ): QrRoot.Child {
    return when (config) {
      ServiceCode -> ServiceComponentHolder(
        CodeReceivedHandler {
          stack.push(AuthConfig(it))
        }
      )

      is AuthConfig -> CoreComponentHolder(
        QrAuthComponent(
          componentContext = componentContext,
          store = applicationStore,
          authCode = config.authCode,
          output = { event ->
            stack.pop {
              // This runs after the pop, so Close follows the return to the scanner; any other
              // event only pops.
              if (event is QrNextEvent.QrNextState) {
                output.invoke(QrRoot.Output.Close)
              }
            }
          },
          onBack = stack::pop,
        )
      )

      StoreCode -> StoreComponentHolder(
        OutputHandler(
          output = { output.invoke(it) },
          onScan = { stack.push(ServiceCode) },
        )
      )
    }
  }
}
