/*
 * Responds to an authentication failure by refreshing the token through the shared holder and
 * rebuilding the request with a Bearer header. When more than three earlier responses are chained,
 * it runs logout and returns null.
 */
package app.pellavia.mobile.data.auth

import session.SessionState
import kotlinx.coroutines.runBlocking
import http.Authenticator
import http.Request
import http.Response
import http.Route
import logging.DebugLog

class AuthTokenRefresher(
    private val authServiceHolder: AuthServiceHolder,
) : Authenticator {

    /**
     * Counts the chained prior responses, so the first failure returns 0.
     */
    private fun Response.getRetryCount(): Int {
        var currentResponse = priorResponse
        var result = 0
        while (currentResponse != null) {
            result += 1
            currentResponse = currentResponse.priorResponse
        }
        return result
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        val logger = DebugLog.logger
        logger.log("Auth: ${response.getRetryCount()}")
        logger.log("Auth: ${response.networkResponse?.message}")

        // A count of 4 or more, e.g. 4, runs logout and returns null.
        return if (response.getRetryCount() > 3) {
            runBlocking {
                authServiceHolder.logoutUseCase?.execute()
            }
            null
        } else if (authServiceHolder.authRepository != null) {
            logger.log("Auth: try to Refresh")
            val result = runBlocking {
                authServiceHolder.authRepository?.refreshToken()
            }
            logger.log("Auth: ${result?.isSuccess}")
            if (result?.isSuccess == true) {
                val token = result.getOrNull() ?: SessionState.DEFAULT_TOKEN
                response.request.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
            } else {
                // The unchanged request is retried, and the count check above bounds the repeats.
                response.request
            }
        } else {
            null
        }
    }
}
