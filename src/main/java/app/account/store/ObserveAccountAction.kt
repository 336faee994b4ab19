/*
 * Suspending callback that passes each received AccountState straight to the owning
 * MainViewModel's postResult.
 */
package app.account.store

import app.account.AccountState

internal class ObserveAccountAction(
    private val owner: MainViewModel
) : suspend (AccountState) -> Unit {

    override suspend fun invoke(accountState: AccountState) {
        owner.postResult(accountState)
    }
}
