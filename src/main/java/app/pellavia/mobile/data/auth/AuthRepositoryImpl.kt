/*
 * Connects an authentication HTTP service to the app's stored session. Each network call returns
 * an ApiResult, which is mapped into a Kotlin Result. HttpError and UnknownError keep their
 * original exception, while Error is replaced by a generic RuntimeException. A successful Google,
 * QR-code or refresh login writes the access token both into the shared in-memory SessionState and
 * into DataStore preferences, along with the login flag. getAuthStatus reads those same
 * preferences back as a flow, so edits from updateToken and logout show up there as new emissions.
 */
package app.pellavia.mobile.data.auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.pellavia.mobile.data.auth.model.GoogleAuthRequest
import app.pellavia.mobile.data.auth.model.QrCodeRequest
import app.pellavia.mobile.data.auth.service.AuthService
import app.pellavia.mobile.data.preference.DataStoreKeys
import logging.DebugLog
import network.ApiResult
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
     * The in-memory token is set before the disk write, so calls made right after this returns
     * already carry it. Both keys change in one edit transaction, so readers never see the flag
     * without the token.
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

        // The Error branch drops whatever the server sent, so callers only ever get the message
        // "Server error".
        return when (val result = authService.authWithGoogle(authData)) {
            is ApiResult.Success -> {
                updateToken(result.value.data.accessToken)
                Result.success(Unit)
            }

            is ApiResult.HttpError -> Result.failure(result.exception)
            is ApiResult.Error -> Result.failure(RuntimeException("Server error"))
            is ApiResult.UnknownError -> Result.failure(result.throwable)
        }
    }

    override suspend fun authWithQrCode(qrCode: String): Result<Unit> {
        val authData = QrCodeRequest(code = qrCode)

        return when (val result = authService.authWithQrCode(authData)) {
            is ApiResult.Success -> {
                updateToken(result.value.data.accessToken)
                Result.success(Unit)
            }

            is ApiResult.HttpError -> Result.failure(result.exception)
            is ApiResult.Error -> Result.failure(RuntimeException("Server error"))
            is ApiResult.UnknownError -> Result.failure(result.throwable)
        }
    }

    /**
     * Unlike authWithQrCode, success here stores no token and only reports Unit.
     */
    override suspend fun authorizeQrCode(qrCode: String): Result<Unit> {
        val authData = QrCodeRequest(code = qrCode)

        return when (val result = authService.authorizeQrCode(authData)) {
            is ApiResult.Success -> Result.success(Unit)
            is ApiResult.HttpError -> Result.failure(result.exception)
            is ApiResult.Error -> Result.failure(RuntimeException("Server error"))
            is ApiResult.UnknownError -> Result.failure(result.throwable)
        }
    }

    override suspend fun generateAuthQr(): Result<String> {
        // On success only the key field of the response payload is returned.
        return when (val result = authService.getAuthQr()) {
            is ApiResult.Success -> Result.success(result.value.data.key)
            is ApiResult.HttpError -> Result.failure(result.exception)
            is ApiResult.Error -> Result.failure(RuntimeException("Server error"))
            is ApiResult.UnknownError -> Result.failure(result.throwable)
        }
    }

    /**
     * SessionState.accessToken is not changed here. It becomes empty only when a getAuthStatus
     * collector maps the new preferences. A failing edit throws rather than returning a failure
     * Result.
     */
    override suspend fun logout(): Result<Any> {
        preferenceDataStore.edit { prefs ->
            prefs[DataStoreKeys.userIsLogin] = false
            prefs[DataStoreKeys.accessToken] = ""
        }
        return Result.success(Unit)
    }

    override suspend fun refreshToken(): Result<String> {
        DebugLog.logger.log("Refresh!")
        // On success the new token is persisted through updateToken and also returned to the
        // caller.
        return when (val result = authService.refreshAuthToken()) {
            is ApiResult.Success -> {
                DebugLog.logger.log("Refresh success!")
                updateToken(result.value.data.accessToken)
                Result.success(result.value.data.accessToken)
            }

            is ApiResult.HttpError -> {
                DebugLog.logger.log("Refresh network ${result.exception}")
                Result.failure(result.exception)
            }

            is ApiResult.Error -> {
                DebugLog.logger.log("Refresh server ${result.code}")
                Result.failure(RuntimeException("Server error"))
            }

            is ApiResult.UnknownError -> {
                DebugLog.logger.log("Refresh unk ${result.throwable}")
                Result.failure(result.throwable)
            }
        }
    }

    /**
     * The mapping runs once per DataStore emission, so the SessionState writes happen only while
     * the returned flow is being collected.
     */
    override suspend fun getAuthStatus(): Flow<Boolean> {
        // Also mirrors the stored token and family mode into SessionState
        return preferenceDataStore.data.map { preferences ->
            val token = preferences[DataStoreKeys.accessToken] ?: ""
            SessionState.accessToken = token
            val isLogin = preferences[DataStoreKeys.userIsLogin] ?: false
            val familyMode = preferences[DataStoreKeys.settingFamilyMode] ?: false
            SessionState.familyMode = familyMode

            // Both conditions must hold. For example, a flag of true with an empty token after
            // logout, or missing keys (false and ""), both yield false.
            isLogin && token.isNotEmpty()
        }
    }
}
