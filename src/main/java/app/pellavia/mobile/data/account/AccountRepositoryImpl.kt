package app.pellavia.mobile.data.account

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.pellavia.mobile.data.account.model.AccountResponse
import app.pellavia.mobile.data.preference.DataStoreKeys
import entity.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.AccountRepository
import vl.d_2

class AccountRepositoryImpl(
    private val accountService: AccountService,
    private val preferenceDataStore: DataStore<Preferences>,
) : AccountRepository {

    /**
     * Kept in memory only, so each new instance fetches the account from the server again once the
     * user is logged in.
     */
    private var isUpdated: Boolean = false

    private suspend fun updateAccount(data: AccountResponse) {
        preferenceDataStore.edit { preferences ->
            preferences[DataStoreKeys.accountId] = data.id.toString()
            preferences[DataStoreKeys.accountName] = data.name
            preferences[DataStoreKeys.accountEmail] = data.email
            // A missing avatar is stored as an empty string, the same value read back when the key
            // is absent.
            preferences[DataStoreKeys.accountAvatar] = data.avatar ?: ""
        }
    }

    private suspend fun updateAccount() {
        when (val result = accountService.getAccount()) {
            is d_2.a_2 -> {
                Result.failure<Unit>(result.a)
            }

            is d_2.b_2 -> {
                Result.failure<Unit>(RuntimeException("Server error"))
            }

            is d_2.c_2 -> {
                updateAccount(data = result.a.data)
                // Set only after the account is written, so any other result leaves it false and
                // the next emission fetches again.
                isUpdated = true
                Result.success(Unit)
            }

            is d_2.d_3 -> {
                Result.failure<Unit>(result.a)
            }
        }
    }

    override suspend fun getAccount(): Flow<Account?> {
        return preferenceDataStore.data.map { settingsPreferences ->
            val login = settingsPreferences[DataStoreKeys.userIsLogin] ?: false

            // Fetched values are written into the same store this flow maps over.
            if (login && !isUpdated) {
                updateAccount()
            }

            // Logged out emits null, even if account keys remain stored.
            if (login) {
                Account(
                    id = settingsPreferences[DataStoreKeys.accountId] ?: "",
                    email = settingsPreferences[DataStoreKeys.accountEmail] ?: "",
                    name = settingsPreferences[DataStoreKeys.accountName] ?: "",
                    avatar = settingsPreferences[DataStoreKeys.accountAvatar] ?: ""
                )
            } else null
        }
    }
}
