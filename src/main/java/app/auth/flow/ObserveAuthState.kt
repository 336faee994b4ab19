/*
 * Merges the session flow and the account flow into one AccountState stream. It first emits once
 * both have produced a value, then on every new value from either.
 */
package app.auth.flow

import app.auth2.AuthRepository
import app.account.AccountState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveAuthState(
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository
) {
    suspend fun observeAuthState(): Flow<AccountState> {
        return combine(
            authRepository.observeSession(),
            accountRepository.observeAccount(),
            ::AccountState
        )
    }

}
