package account.router.integration

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition

/** Resolves the dependency selected by [p0] from the root scope, passing the parameters built by [initializer]. */
internal class DependencyLazyProvider(
  val scope: KoinComponent,
  val initializer: ParametersDefinition,
  val p0: Int,
) : () -> Any? {
  /**
   * p0 picks the requested type; every branch does the same lookup and only the class differs. Any
   * p0 outside 0 to 5, negatives included, falls to ListStateSource. AccountRouterImpl passes 0
   * to 5, and each index must match the cast at its call site, or that cast throws
   * ClassCastException.
   */
  override fun invoke(): Any? = when(p0) {
    0 -> scope.getKoin().get<Any>(app.auth.ui.DelegatingComponentContext::class, null, initializer)
    1 -> scope.getKoin().get<Any>(app.settings.SettingRootComponent::class, null, initializer)
    2 -> scope.getKoin().get<Any>(app.navigation.ReportScreenCallbacks::class, null, initializer)
    3 -> scope.getKoin().get<Any>(app.updates.UpdateStoreBinding::class, null, initializer)
    4 -> scope.getKoin().get<Any>(feature.account.AccountStateHolder::class, null, initializer)
    5 -> scope.getKoin().get<Any>(app.auth.qr.QrRoot::class, null, initializer)
    else -> scope.getKoin().get<Any>(app.ui.actions2.ListStateSource::class, null, initializer)
  }
}
