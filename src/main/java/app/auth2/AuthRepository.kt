/*
 * Signs a device in, authorizes QR keys, fetches a key, refreshes the session and reports whether
 * a session exists, all against AuthApi. The device id comes from Firebase Installations. If that
 * id is null, a UUID is generated and persisted under guidKey. Successful login and refresh both
 * pass through saveId, which writes the token to StoredSettings and the DataStore and sets the
 * logged-in flag that observeSession maps into its Boolean flow. Every network call converts the
 * four NetworkResponse cases into a Result. Server errors become a generic RuntimeException, while
 * network and unknown errors pass their own throwable through.
 */
package app.auth2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.prefs.PrefKeys
import auth.api.AuthApi
import auth.model.GoogleAuthRequest
import auth.model.QrCodeRequest
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.haroldadmin.cnradapter.NetworkResponse
import domain.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import settings.StoredSettings
import timber.log.Timber
import java.util.UUID

/**
 * The token held in StoredSettings and the DataStore entries stay in step only because saveId
 * writes both and clearStoredId resets both.
 */
class AuthRepository(
    val authService: AuthApi,
    val refresherService: AuthApi,
    val preferenceDataStore: DataStore<Preferences>
) : SessionRepository {

    /**
     * On success the token is stored, so flows returned by observeSession emit true afterwards.
     */
    suspend fun registerDevice(citizen: String): Result<Unit> {
        // If this Firebase task fails, await throws, so the caller gets an exception rather than a
        // failure Result.
        val fcmToken = FirebaseMessaging
            .getInstance()
            .token
            .await()

        // The fallback runs only when the id is null, and ensureInstallId reuses its stored UUID,
        // so repeated calls send the same id.
        val deviceId = FirebaseInstallations
            .getInstance()
            .id
            .await()
            ?: ensureInstallId()

        return when (val response = authService.login(
            GoogleAuthRequest(
                code = citizen,
                token = fcmToken,
                deviceId = deviceId
            )
        )) {
            is NetworkResponse.Success -> {
                saveId(response.body.data.accessToken)
                Result.success(Unit)
            }

            is NetworkResponse.ServerError -> {
                // The error body is dropped here, so the caller only sees the generic message.
                Result.failure(RuntimeException("Server error"))
            }

            is NetworkResponse.NetworkError -> {
                Result.failure(response.error)
            }

            is NetworkResponse.UnknownError -> Result.failure(response.error)
        }
    }

    /**
     * The QR key is sent with a null FCM token, and success changes no local state.
     */
    suspend fun unregisterDevice(citizen: String): Result<Unit> {
        val deviceId = FirebaseInstallations
            .getInstance()
            .id
            .await()
            ?: ensureInstallId()

        return when (val response = authService.authorizeQrCode(
            QrCodeRequest(
                key = citizen,
                fcmToken = null,
                deviceId = deviceId,
            )
        )) {
            is NetworkResponse.Success -> {
                Result.success(Unit)
            }

            is NetworkResponse.ServerError -> {
                Result.failure(RuntimeException("Server error"))
            }

            is NetworkResponse.NetworkError -> {
                Result.failure(response.error)
            }

            is NetworkResponse.UnknownError -> Result.failure(response.error)
        }
    }

    /**
     * Returns only the key field of the fetchQrCode response.
     */
    suspend fun fetchProfile(): Result<String> {
        return when (val response = authService.fetchQrCode()) {
            is NetworkResponse.Success -> {
                Result.success(response.body.data.key)
            }

            is NetworkResponse.ServerError -> {
                Result.failure(RuntimeException("Server error"))
            }

            is NetworkResponse.NetworkError -> {
                Result.failure(response.error)
            }

            is NetworkResponse.UnknownError -> Result.failure(response.error)
        }
    }

    /**
     * The device id is resolved once per call and stored before the flow is returned. A missing
     * flag counts as signed out, because only an exact true passes the check.
     */
    override suspend fun observeSession(): Flow<Boolean> {
        val deviceId = FirebaseInstallations
            .getInstance()
            .id
            .await()
            ?: ensureInstallId()
        StoredSettings.setStoredName(deviceId)
        return preferenceDataStore.data.map { prefs ->
            deviceId.isNotEmpty() && prefs[PrefKeys.userIsLoggedInKey] == true
        }
    }

    // Falls back to a locally generated id that is persisted once.
    suspend fun ensureInstallId(): String {
        val existing = readStoredId()
        // A null id and an empty id are treated alike, and both lead to a fresh UUID.
        if (!existing.isNullOrEmpty()) return existing

        val newId = UUID.randomUUID().toString()
        // The new id is persisted before returning, so later readStoredId calls find it.
        preferenceDataStore.edit { prefs ->
            prefs[PrefKeys.guidKey] = newId
        }
        return newId
    }

    suspend fun readStoredId(): String? {
        // first() takes a single snapshot instead of observing later changes.
        val prefs = preferenceDataStore.data.first()
        return prefs[PrefKeys.guidKey]
    }

    suspend fun clearStoredId(): Result<Unit> {
        // This clears every stored preference, including the access token and login flag, not just
        // the generated id; the token that requests carry goes too.
        StoredSettings.setStoredString("")
        // After the clear, observeSession flows emit false, and the next fallback creates a new
        // UUID.
        preferenceDataStore.edit { prefs ->
            prefs.clear()
        }
        return Result.success(Unit)
    }

    override suspend fun refreshSession(): Result<String> {
        Timber.d("Refresh!")
        return when (val response = authService.refresh()) {
            is NetworkResponse.Success -> {
                Timber.d("Refresh success!")
                // The refreshed token is saved before it is returned, so callers and later
                // requests see the same value.
                saveId(response.body.data.accessToken)
                Result.success(response.body.data.accessToken)
            }

            is NetworkResponse.ServerError -> {
                Timber.d("Refresh server ${response.body}")
                Result.failure(RuntimeException("Server error"))
            }

            is NetworkResponse.NetworkError -> {
                Timber.d("Refresh network ${response.error}")
                Result.failure(response.error)
            }

            is NetworkResponse.UnknownError -> {
                Timber.d("Refresh unk ${response.error}")
                Result.failure(response.error)
            }
        }
    }

    /**
     * The token goes to two stores: setStoredString first, then the preferences under
     * accessTokenKey, with the signed-in flag that the session and account read.
     */
    suspend fun saveId(accessToken: String) {
        // StoredSettings is updated before the suspending DataStore edit.
        StoredSettings.setStoredString(accessToken)
        preferenceDataStore.edit { prefs ->
            prefs[PrefKeys.userIsLoggedInKey] = true
            prefs[PrefKeys.accessTokenKey] = accessToken
        }
    }
}
