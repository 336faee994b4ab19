package app.auth2

import app.auth.flow.SyncUserData
import settings.StoredSettings

/**
 * Hands the session to code that the container does not build, such as [AuthInterceptor]: the
 * container publishes the [AuthRepository] and [SyncUserData] here when it creates them.
 */
object AuthServiceHolder {
    @Volatile
    var authRepository: AuthRepository? = null

    @Volatile
    var syncUserData: SyncUserData? = null

    /** The stored access token, or null when signed out. */
    fun getAuthToken(): String? = StoredSettings.getStoredString().ifEmpty { null }

    suspend fun refreshToken(): Result<String>? = authRepository?.refreshSession()

    suspend fun logout() {
        syncUserData?.syncUserData()
    }
}
