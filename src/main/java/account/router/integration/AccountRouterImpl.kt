/*
 * Drives the account section's screen stack. A Decompose StackNavigation holds Destination configs
 * and starts at Main. childStack turns each config into a Screen through ChildCreatorRef and
 * createChild, which resolves the screen's component from Koin with callbacks that point back at
 * this router. Those callbacks change the shared store: main-menu outputs push a config, and close
 * or back events pop one.
 */
package account.router.integration

import app.report4.AboutScreen
import account.router.AccountRouter
import app.report4.AuthTvScreen
import app.report4.MainScreen
import app.report4.ReportClick
import app.report4.Screen
import app.report4.SettingsScreen
import app.report4.UpdateScreen
import app.report4.AuthScreen
import app.auth.ui.AccountMain
import app.auth.ui.AuthMethod
import app.auth.ui.DelegatingComponentContext
import app.auth.ui.MenuItem2
import app.auth.qr.QrRoot
import app.navigation.ReportScreenCallbacks
import app.settings.SettingRootComponent
import app.updates.UpdateStoreBinding
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import feature.account.AccountStateHolder
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

public class AccountRouterImpl(
  public val componentContext: ComponentContext,
  public val output: (ReportClick) -> Unit,
) : AccountRouter, KoinComponent, ComponentContext by componentContext {
  /**
   * The only navigation source given to childStack; the handler classes reach it through their
   * receiver to push and pop, so it must stay visible to them.
   */
  public val store: StackNavigation<Destination> = StackNavigation()

  /**
   * Configs are saved and restored through the Destination serializer, and a stack with nothing
   * restored starts with Main alone; childStack can be called here because this class delegates
   * ComponentContext.
   */
  override val childStack: Value<ChildStack<Destination, Screen>> =
      childStack(source = store, serializer = Destination.Companion.serializer(), initialConfiguration = Main.INSTANCE, childFactory = ChildCreatorRef(this))

  /**
   * Reached through OutputHandlerRef mode 1 from the Main screen; any unlisted output returns
   * before the push, so it leaves the stack unchanged.
   */
  internal fun onAccountMainOutput(event: AccountMain.Output) {
    val destination = when (event) {
      AuthMethod.AboutUs -> AboutUs.INSTANCE
      AuthMethod.Auth -> Auth.INSTANCE
      MenuItem2.TvAuth -> AuthTv.INSTANCE
      MenuItem2.Settings -> SettingMain.INSTANCE
      MenuItem2.Update -> Updates.INSTANCE
      else -> return
    }
    store.push(destination)
  }

  /**
   * The when covers every Destination, so a new config needs a branch here; any other
   * Destination subclass throws. Each
   * DependencyLazyProvider index must select the class cast on the following line: Auth uses 4,
   * which resolves AccountStateHolder.
   */
  internal fun createChild(component: Destination, componentContext: ComponentContext): Screen = when (component) {
    Main.INSTANCE -> {
      // Here componentContext is the child's context from childStack, which shadows the property.
      // The lambda builds parameters only when Koin resolves, and .value forces that at once.
      val parameters = { parametersOf(componentContext, OutputHandlerRef(this, 1)) }
      val dependency = lazy(KoinPlatformTools.defaultLazyMode(), DependencyLazyProvider(this, parameters, 0))
      MainScreen(dependency.value as DelegatingComponentContext)
    }
    SettingMain.INSTANCE -> {
      // Mode 1 passes the child context and ClickHandlerRef 0, so a back click pops Settings.
      val parameters = ComponentSlotFactory(componentContext, this, 1)
      val dependency = lazy(KoinPlatformTools.defaultLazyMode(), DependencyLazyProvider(this, parameters, 1))
      SettingsScreen(dependency.value as SettingRootComponent)
    }
    AboutUs.INSTANCE -> {
      // Mode 1 gives ClickHandlerRef 1, which pops, and ClickHandlerRef 2, which sends ReportClick
      // to output.
      val parameters = ChildSlotFactory(this, 1)
      val dependency = lazy(KoinPlatformTools.defaultLazyMode(), DependencyLazyProvider(this, parameters, 2))
      AboutScreen(dependency.value as ReportScreenCallbacks)
    }
    Updates.INSTANCE -> {
      // Updates gets no context, only a handler that pops on UpdateComponent Close.
      val parameters = { parametersOf(RootOutputHandlerRef(this, 1)) }
      val dependency = lazy(KoinPlatformTools.defaultLazyMode(), DependencyLazyProvider(this, parameters, 3))
      UpdateScreen(dependency.value as UpdateStoreBinding)
    }
    Auth.INSTANCE -> {
      // Mode 0 wraps OutputHandlerRef 0, which pops on AccountAuth Close.
      val parameters = ChildSlotFactory(this, 0)
      val dependency = lazy(KoinPlatformTools.defaultLazyMode(), DependencyLazyProvider(this, parameters, 4))
      AuthScreen(dependency.value as AccountStateHolder)
    }
    AuthTv.INSTANCE -> {
      // Mode 0 pairs the child context with RootOutputHandlerRef 0, which pops on QrRoot Close.
      val parameters = ComponentSlotFactory(componentContext, this, 0)
      val dependency = lazy(KoinPlatformTools.defaultLazyMode(), DependencyLazyProvider(this, parameters, 5))
      AuthTvScreen(dependency.value as QrRoot)
    }
    else -> throw IllegalArgumentException("Unknown destination: $component")
  }

}
