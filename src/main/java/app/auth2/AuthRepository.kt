package app.auth2

import app.prefs.PrefKeys
import auth.api.AuthApi
import auth.model.GoogleAuthRequest
import auth.model.QrCodeRequest
import com.google.firebase.messaging.FirebaseMessaging
import domain.SessionRepository
import extensions.awaitInstallationId
import extensions.awaitToken
import installations.InstallationSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import logging.AppLog
import network.ApiError
import network.ApiException
import network.ApiSuccess
import network.IoErrorResult
import persistence.editPrefs
import store.AppDispatchers
import util.setStoredString
import java.util.UUID

class AuthRepository(
    val authService: AuthApi,
    val refresherService: AuthApi,
    val preferenceDataStore: AppDispatchers
) : SessionRepository {

    suspend fun registerDevice(citizen: String): Result<Unit> {
        val fcmToken = FirebaseMessaging
            .getInstance()
            .awaitToken()

        // A null installation id falls back to the locally stored id, created on first need, so
        // the request always carries a device id.
        val deviceId = InstallationSource
            .getInstance()
            .awaitInstallationId()
            ?: ensureInstallId()

        return when (val response = authService.login(
            GoogleAuthRequest(
                jwtToken = citizen,
                fcmToken = fcmToken,
                deviceId = deviceId
            )
        )) {
            is ApiSuccess -> {
                // The token is stored before success is reported, so callers can read it right
                // away.
                saveId(response.response.data.accessToken)
                Result.success(Unit)
            }

            is ApiError -> {
                // Server error details are not passed on; callers get only a generic message.
                Result.failure(RuntimeException("Server error"))
            }

            is IoErrorResult -> {
                Result.failure(response.exception)
            }

            is ApiException -> Result.failure(response.exception)
        }
    }

    suspend fun unregisterDevice(citizen: String): Result<Unit> {
        val deviceId = InstallationSource
            .getInstance()
            .awaitInstallationId()
            ?: ensureInstallId()

        return when (val response = authService.authorizeQrCode(
            QrCodeRequest(
                id = citizen,
                deviceId = deviceId,
                platform = "unknown",
            )
        )) {
            is ApiSuccess -> {
                Result.success(Unit)
            }

            is ApiError -> {
                Result.failure(RuntimeException("Server error"))
            }

            is IoErrorResult -> {
                Result.failure(response.exception)
            }

            is ApiException -> Result.failure(response.exception)
        }
    }

    suspend fun fetchProfile(): Result<String> {
        return when (val response = authService.fetchQrCode()) {
            is ApiSuccess -> {
                Result.success(response.response.data.key)
            }

            is ApiError -> {
                Result.failure(RuntimeException("Server error"))
            }

            is IoErrorResult -> {
                Result.failure(response.exception)
            }

            is ApiException -> Result.failure(response.exception)
        }
    }

    override suspend fun observeSession(): Flow<Boolean> {
        val deviceId = InstallationSource
            .getInstance()
            .awaitInstallationId()
            ?: ensureInstallId()
        // The id is read once here, so the flow only tracks the logged-in flag; a missing flag
        // counts as logged out.
        return preferenceDataStore.data().map { prefs ->
            deviceId.isNotEmpty() && prefs[PrefKeys.userIsLoggedInKey] == true
        }
    }

    // Falls back to a locally generated id that is persisted once.
    suspend fun ensureInstallId(): String {
        val existing = readStoredId()
        // A null or an empty stored value both lead to a new id.
        if (!existing.isNullOrEmpty()) return existing

        val newId = UUID.randomUUID().toString()
        // Persisted before returning so later calls reuse the same id instead of generating
        // another.
        preferenceDataStore.editPrefs { prefs ->
            prefs[PrefKeys.guidKey] = newId
        }
        return newId
    }

    suspend fun readStoredId(): String? {
        val prefs = preferenceDataStore.data().first()
        return prefs[PrefKeys.guidKey]
    }

    suspend fun clearStoredId(): Result<Unit> {
        // This clears every stored preference, including the access token and login flag, not just
        // the generated id.
        preferenceDataStore.editPrefs { prefs ->
            prefs.clear()
        }
        return Result.success(Unit)
    }

    override suspend fun refreshSession(): Result<String> {
        AppLog.log("Refresh!")
        return when (val response = authService.refresh()) {
            is ApiSuccess -> {
                AppLog.log("Refresh success!")
                // The new token is stored before it is returned to the caller.
                saveId(response.response.data.accessToken)
                Result.success(response.response.data.accessToken)
            }

            is ApiError -> {
                AppLog.log("Refresh server ${response.error}")
                Result.failure(RuntimeException("Server error"))
            }

            is IoErrorResult -> {
                AppLog.log("Refresh network ${response.exception}")
                Result.failure(response.exception)
            }

            is ApiException -> {
                AppLog.log("Refresh unk ${response.exception}")
                Result.failure(response.exception)
            }
        }
    }

    /**
     * The token goes to two stores: setStoredString first, then the preferences under
     * accessTokenKey.
     */
    suspend fun saveId(accessToken: String) {
        setStoredString(accessToken)
        preferenceDataStore.editPrefs { prefs ->
            prefs[PrefKeys.accessTokenKey] = accessToken
        }
    }
}
