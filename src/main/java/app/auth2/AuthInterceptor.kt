/*
 * OkHttp Authenticator that refreshes the token through AuthServiceHolder after an auth challenge
 * and retries with a Bearer header. The number of prior responses bounds the retries.
 */
package app.auth2

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import settings.StoredSettings
import timber.log.Timber

class AuthInterceptor(
    val authServiceHolder: AuthServiceHolder,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Count the earlier attempts in this chain of responses
        var retryCount = 0
        var priorResponse = response.priorResponse
        while (priorResponse != null) {
            retryCount++
            priorResponse = priorResponse.priorResponse
        }
        // Example: four prior responses give retryCount 4, so it logs out and returns null to stop
        // retrying.
        if (retryCount > 3) {
            runBlocking {
                authServiceHolder.logout()
            }
            return null
        } else {
            if (authServiceHolder.getAuthToken() == null) {
                return null
            }

            Timber.d("Auth: try to Refresh")

            // authenticate is a blocking callback, so runBlocking bridges it to the suspend
            // refresh.
            val refreshed = runBlocking {
                authServiceHolder.refreshToken()
            }

            Timber.d("Auth: ${refreshed?.isSuccess}")

            if (refreshed != null && refreshed.isSuccess) {
                // A successful result holding null falls back to the stored string.
                val token = refreshed.getOrNull() ?: StoredSettings.getStoredString()

                return response.request.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
            }
        }

        // A failed or null refresh returns the unchanged request, so OkHttp retries it and the
        // chain grows.
        return response.request
    }
}
