/*
 * Keeps the signed-in account's profile in a preferences DataStore and exposes it as flows.
 * refresh fetches the account from AccountService and, on success, writes its fields to the store
 * and sets the in-memory isUpdated flag. isLoggedIn, shouldRefresh and observeAccount all read the
 * stored login flag. While logged in and not yet updated, observeAccount calls refresh itself, and
 * a logged-out emission clears isUpdated so the next login fetches again.
 */
package app.pellavia.mobile.data.account

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.account.AccountModel
import app.auth.flow.AccountRepository
import app.prefs.PrefKeys
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import m9.AccountResponse

class AccountRepositoryImpl(
    private val accountService: AccountService,
    private val preferenceDataStore: DataStore<Preferences>,
) : AccountRepository {

    /**
     * Held only in memory, so a new instance starts false and fetches the account again.
     */
    private var isUpdated: Boolean = false

    private suspend fun updateAccount(data: AccountResponse) {
        preferenceDataStore.edit { preferences ->
            preferences[PrefKeys.accountIdKey] = data.id.toString()
            preferences[PrefKeys.accountNameKey] = data.name
            preferences[PrefKeys.accountEmailKey] = data.email
            // A missing avatar is stored as an empty string, the same value observeAccount uses
            // when the key is absent.
            preferences[PrefKeys.accountAvatarKey] = data.avatar ?: ""
        }
    }

    override suspend fun refresh() {
        when (val result = accountService.getAccount()) {
            is NetworkResponse.NetworkError -> {
                Result.failure<Unit>(result.error)
            }

            is NetworkResponse.ServerError -> {
                Result.failure<Unit>(RuntimeException("Server error"))
            }

            is NetworkResponse.Success -> {
                updateAccount(data = result.body.data)
                // Set only on success, so after any error the next emission seen by observeAccount
                // calls refresh again.
                isUpdated = true
                Result.success(Unit)
            }

            is NetworkResponse.UnknownError -> {
                Result.failure<Unit>(result.error)
            }
        }
    }

    override fun isLoggedIn(): Flow<Boolean> =
        preferenceDataStore.data.map { it[PrefKeys.userIsLoggedInKey] ?: false }

    override fun shouldRefresh(): Flow<Boolean> = isLoggedIn().map {
        if (!it) isUpdated = false
        it && !isUpdated
    }

    override suspend fun observeAccount(): Flow<AccountModel?> {
        return preferenceDataStore.data.map { settingsPreferences ->
            val login = settingsPreferences[PrefKeys.userIsLoggedInKey] ?: false

            if (!login) isUpdated = false
            // refresh writes to this same DataStore, which causes a new emission; isUpdated is
            // already true by then, so that emission does not fetch again.
            if (login && !isUpdated) {
                refresh()
            }

            if (login) {
                AccountModel(
                    id = settingsPreferences[PrefKeys.accountIdKey] ?: "",
                    email = settingsPreferences[PrefKeys.accountEmailKey] ?: "",
                    name = settingsPreferences[PrefKeys.accountNameKey] ?: "",
                    avatarUrl = settingsPreferences[PrefKeys.accountAvatarKey] ?: ""
                )
            } else null
        }
    }
}
