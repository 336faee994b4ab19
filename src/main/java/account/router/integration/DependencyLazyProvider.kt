package account.router.integration

/** Resolves the dependency selected by [p0] from the root scope, passing the parameters built by [initializer]. */
internal class DependencyLazyProvider(
  val scope: qu.a,
  val initializer: () -> Any?,
  val p0: Int,
) : () -> Any? {
  /**
   * p0 picks the requested type; every branch does the same lookup and only the class differs. Any
   * p0 outside 0 to 15, negatives included, falls to ListStateSource. AccountRouterImpl passes 0
   * to 5, and each index must match the cast at its call site, or that cast throws
   * ClassCastException.
   */
  override fun invoke(): Any? = when(p0) {
    0 -> (scope.d().a as zu.a).b.a(initializer, app.auth.ui.DelegatingComponentContext::class, null)
    1 -> (scope.d().a as zu.a).b.a(initializer, app.settings.SettingRootComponent::class, null)
    2 -> (scope.d().a as zu.a).b.a(initializer, app.navigation.ReportScreenCallbacks::class, null)
    3 -> (scope.d().a as zu.a).b.a(initializer, app.updates.UpdateStoreBinding::class, null)
    4 -> (scope.d().a as zu.a).b.a(initializer, feature.account.AccountStateHolder::class, null)
    5 -> (scope.d().a as zu.a).b.a(initializer, app.qr.ComponentSource::class, null)
    6 -> (scope.d().a as zu.a).b.a(initializer, app.dashboard.DashboardMainStateHolder::class, null)
    7 -> (scope.d().a as zu.a).b.a(initializer, app.settings.SettingDataSource::class, null)
    8 -> (scope.d().a as zu.a).b.a(initializer, app.search.SearchStateHolder::class, null)
    9 -> (scope.d().a as zu.a).b.a(initializer, app.search.local.SearchLocalStateHolder::class, null)
    10 -> (scope.d().a as zu.a).b.a(initializer, account.router.AccountRouter::class, null)
    11 -> (scope.d().a as zu.a).b.a(initializer, app.downloads.ActionDataState::class, null)
    12 -> (scope.d().a as zu.a).b.a(initializer, app.search.repository.SearchRepositoryState::class, null)
    13 -> (scope.d().a as zu.a).b.a(initializer, app.downloads.repository.SearchRepositoryState::class, null)
    14 -> (scope.d().a as zu.a).b.a(initializer, app.dashboard.SearchStateHolder::class, null)
    15 -> (scope.d().a as zu.a).b.a(initializer, app.downloads.DownloadActionState::class, null)
    else -> (scope.d().a as zu.a).b.a(initializer, app.ui.actions2.ListStateSource::class, null)
  }
}
