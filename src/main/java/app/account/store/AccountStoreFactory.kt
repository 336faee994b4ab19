/*
 * Supplies the store's executor: each invoke creates a new MainViewModel from the shared
 * dependencies.
 */
package app.account.store

internal class AccountStoreFactory(
    private val dependencies: ApplicationStoreProvider
) : Function0<MainViewModel> {
    override fun invoke(): MainViewModel = MainViewModel(dependencies)
}
