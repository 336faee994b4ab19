/*
 * Exposes account state as a StateFlow that begins collecting the auth-state stream eagerly in the
 * application scope.
 */
package account.state

import app.account.AccountState
import app.auth.flow.ObserveAuthState
import auth.AccountStateObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class AccountStateHolder(
    private val accountStateUseCase: ObserveAuthState,
    applicationScope: CoroutineScope,
) : AccountStateObserver {

    /**
     * flowOf(Unit) emits once, so the auth stream is collected once, and readers see a default
     * AccountState() until it first emits.
     */
    override val account: StateFlow<AccountState> = flowOf(Unit).transformLatest {
        emitAll(accountStateUseCase.observeAuthState())
    }.stateIn(applicationScope, SharingStarted.Eagerly, initialValue = AccountState())
}
