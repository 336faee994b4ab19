package account.router.integration

import app.report4.AboutScreen
import account.router.AccountRouter
import app.report4.AuthScreen
import app.report4.AuthTvScreen
import app.report4.MainScreen
import app.report4.ReportClick
import app.report4.Screen
import app.report4.SettingsScreen
import app.report4.UpdateScreen
import app.auth.ui.AccountMain
import app.auth.ui.AuthMethod
import app.auth.ui.DelegatingComponentContext
import app.auth.ui.MenuItem2
import app.navigation.ReportScreenCallbacks
import app.qr.ComponentSource
import app.settings.SettingRootComponent
import app.updates.UpdateStoreBinding
import com.arkivanov.decompose.ComponentContext
import feature.account.AccountStateHolder

public class AccountRouterImpl(
  public val componentContext: ComponentContext,
  public val output: (ReportClick) -> Unit,
) : AccountRouter, qu.a, ComponentContext by componentContext {
  public val store: qj.e_2 = ao.n1_2.n()

  /**
   * Main is the initial destination. Every destination pushed through store must be covered by
   * Destination.serializer().
   */
  public val childStack: rj.b_2 = zr.d0_2.H(this, store, Destination.serializer(), Main, ChildCreatorRef(this))

  override fun d(): qi.i_2 = q8.d_2.D0()

  internal fun onAccountMainOutput(event: AccountMain.Output) {
    // Each listed event maps to exactly one destination; any other AccountMain.Output returns
    // early so nothing is pushed.
    val destination = when (event) {
      AuthMethod.First -> AboutUs
      AuthMethod.Second -> Auth
      MenuItem2.First -> AuthTv
      MenuItem2.Second -> SettingMain
      MenuItem2.Third -> Updates
      else -> return
    }
    qj.m_2.w0(store, destination)
  }

  /**
   * The when covers every Destination, so a new config needs a branch here. Each
   * DependencyLazyProvider index must select the class cast on the following line: Auth uses 4,
   * which resolves AccountStateHolder.
   */
  internal fun createChild(component: Destination, componentContext: ComponentContext): Screen = when (component) {
    Main -> {
      val parameters = n0.k1_2(6, componentContext, this)
      // The lazy value is read immediately below, so the dependency resolves when the child is
      // created.
      val dependency = lazy(e3.v_2.N(), DependencyLazyProvider(this, parameters, 0))
      MainScreen(dependency.value as DelegatingComponentContext)
    }
    SettingMain -> {
      val parameters = ComponentSlotFactory(componentContext, this, 1)
      val dependency = lazy(e3.v_2.N(), DependencyLazyProvider(this, parameters, 1))
      SettingsScreen(dependency.value as SettingRootComponent)
    }
    AboutUs -> {
      val parameters = ChildSlotFactory(this, 1)
      val dependency = lazy(e3.v_2.N(), DependencyLazyProvider(this, parameters, 2))
      AboutScreen(dependency.value as ReportScreenCallbacks)
    }
    Updates -> {
      val parameters = androidx.activity.a0_2(this, 20)
      val dependency = lazy(e3.v_2.N(), DependencyLazyProvider(this, parameters, 3))
      UpdateScreen(dependency.value as UpdateStoreBinding)
    }
    Auth -> {
      val parameters = ChildSlotFactory(this, 0)
      val dependency = lazy(e3.v_2.N(), DependencyLazyProvider(this, parameters, 4))
      AuthScreen(dependency.value as AccountStateHolder)
    }
    AuthTv -> {
      val parameters = ComponentSlotFactory(componentContext, this, 0)
      val dependency = lazy(e3.v_2.N(), DependencyLazyProvider(this, parameters, 5))
      AuthTvScreen(dependency.value as ComponentSource)
    }
  }

}
