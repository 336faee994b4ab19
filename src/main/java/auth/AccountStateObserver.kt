package auth

import app.account.AccountState
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in state and account, kept up to date for the whole application.
 */
interface AccountStateObserver {
    val account: StateFlow<AccountState>
}
