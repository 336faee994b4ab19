package app.pellavia.mobile.data.auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import auth.model.GoogleAuthRequest
import auth.model.QrCodeRequest
import app.pellavia.mobile.data.auth.service.AuthService
import app.pellavia.mobile.data.preference.DataStoreKeys
import timber.log.Timber
import com.haroldadmin.cnradapter.NetworkResponse
import repository.AuthRepository
import session.SessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class AuthRepositoryImpl(
    private val authService: AuthService,
    private val refresherService: AuthService,
    private val preferenceDataStore: DataStore<Preferences>
) : AuthRepository {
    /**
     * The in-memory token is set before the write, so requests made right after sign-in use it
     * even while the write is pending or if it throws.
     */
    private suspend fun updateToken(accessToken: String) {
        SessionState.accessToken = accessToken
        preferenceDataStore.edit { prefs ->
            prefs[DataStoreKeys.userIsLogin] = true
            prefs[DataStoreKeys.accessToken] = accessToken
        }
    }

    override suspend fun authWithGoogle(serverCode: String): Result<Unit> {
        val authData = GoogleAuthRequest(serverCode = serverCode)

        return when (val result = authService.authWithGoogle(authData)) {
            is NetworkResponse.Success -> {
                updateToken(result.body.data.accessToken)
                Result.success(Unit)
            }

            is NetworkResponse.NetworkError -> Result.failure(result.error)
            is NetworkResponse.ServerError -> Result.failure(RuntimeException("Server error"))
            is NetworkResponse.UnknownError -> Result.failure(result.error)
        }
    }

    override suspend fun authWithQrCode(qrCode: String): Result<Unit> {
        val authData = QrCodeRequest(code = qrCode)

        return when (val result = authService.authWithQrCode(authData)) {
            is NetworkResponse.Success -> {
                updateToken(result.body.data.accessToken)
                Result.success(Unit)
            }

            is NetworkResponse.NetworkError -> Result.failure(result.error)
            is NetworkResponse.ServerError -> Result.failure(RuntimeException("Server error"))
            is NetworkResponse.UnknownError -> Result.failure(result.error)
        }
    }

    override suspend fun authorizeQrCode(qrCode: String): Result<Unit> {
        val authData = QrCodeRequest(code = qrCode)

        // Success only approves the scanned code. No token is stored on this device.
        return when (val result = authService.authorizeQrCode(authData)) {
            is NetworkResponse.Success -> Result.success(Unit)
            is NetworkResponse.NetworkError -> Result.failure(result.error)
            is NetworkResponse.ServerError -> Result.failure(RuntimeException("Server error"))
            is NetworkResponse.UnknownError -> Result.failure(result.error)
        }
    }

    override suspend fun generateAuthQr(): Result<String> {
        // On success the result is the key string only.
        return when (val result = authService.getAuthQr()) {
            is NetworkResponse.Success -> Result.success(result.body.data.key)
            is NetworkResponse.NetworkError -> Result.failure(result.error)
            is NetworkResponse.ServerError -> Result.failure(RuntimeException("Server error"))
            is NetworkResponse.UnknownError -> Result.failure(result.error)
        }
    }

    override suspend fun logout(): Result<Any> {
        // The token is blanked rather than removed. A failed write throws out of this function
        // instead of coming back as a failure.
        preferenceDataStore.edit { prefs ->
            prefs[DataStoreKeys.userIsLogin] = false
            prefs[DataStoreKeys.accessToken] = ""
        }
        return Result.success(Unit)
    }

    override suspend fun refreshToken(): Result<String> {
        Timber.d("Refresh!")
        return when (val result = authService.refreshAuthToken()) {
            is NetworkResponse.Success -> {
                Timber.d("Refresh success!")
                updateToken(result.body.data.accessToken)
                Result.success(result.body.data.accessToken)
            }

            is NetworkResponse.NetworkError -> {
                Timber.d("Refresh network ${result.error}")
                Result.failure(result.error)
            }

            is NetworkResponse.ServerError -> {
                // The status code is logged here and then dropped. Callers only see the generic
                // "Server error".
                Timber.d("Refresh server ${result.code}")
                Result.failure(RuntimeException("Server error"))
            }

            is NetworkResponse.UnknownError -> {
                Timber.d("Refresh unk ${result.error}")
                Result.failure(result.error)
            }
        }
    }

    override suspend fun getAuthStatus(): Flow<Boolean> {
        // Also mirrors the stored token and family mode into SessionState
        return preferenceDataStore.data.map { preferences ->
            val token = preferences[DataStoreKeys.accessToken] ?: ""
            // This assignment runs only while the flow is collected, once per stored change. It
            // also overwrites whatever updateToken put in memory.
            SessionState.accessToken = token
            val isLogin = preferences[DataStoreKeys.userIsLogin] ?: false
            val familyMode = preferences[DataStoreKeys.settingFamilyMode] ?: false
            SessionState.familyMode = familyMode

            // Both the flag and a non-empty token are needed, so the blank token left by logout
            // reads as logged out whatever the flag says.
            isLogin && token.isNotEmpty()
        }
    }
}
