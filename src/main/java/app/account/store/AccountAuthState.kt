package app.account.store

import app.account.AccountModel
import com.bumptech.glide.c_2

/**
 * Wraps an AccountModel as a c_2, so it fits State.authState.
 */
class AccountAuthState(
    val account: AccountModel
) : c_2()
