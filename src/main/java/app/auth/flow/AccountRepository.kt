package app.auth.flow

import app.account.AccountModel
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in account's profile, kept in the preferences and fetched from the server once per
 * process after sign-in.
 */
interface AccountRepository {
    /** The stored account while signed in, null while signed out. */
    suspend fun observeAccount(): Flow<AccountModel?>

    fun isLoggedIn(): Flow<Boolean>

    /** True while signed in and the profile has not been fetched in this process yet. */
    fun shouldRefresh(): Flow<Boolean>

    suspend fun refresh()
}
