package app.account.store

import app.account.AccountModel
import app.auth.state.AuthState

/**
 * Wraps an AccountModel as an AuthState, so it fits State.authState.
 */
class AccountAuthState(
    val account: AccountModel
) : AuthState()
