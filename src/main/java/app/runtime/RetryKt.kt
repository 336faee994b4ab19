/*
 * Retries a suspending call that yields a NetworkResponse, deciding for each outcome whether to
 * return it or wait and call block again. Success and any other outcome return at once, and the
 * final attempt's result is returned unchanged.
 */
package app.runtime

import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import kotlinx.coroutines.delay

private const val HTTP_TOO_MANY_REQUESTS = 429

/**
 * Runs [block] up to [maxAttempts] times, backing off between attempts on HTTP 429
 * responses and on errors accepted by [shouldRetry].
 */
suspend fun <S, E> executeWithRetry(
    baseDelayMs: Long = 100,
    maxDelayMs: Long = 5000,
    maxAttempts: Int = 3,
    shouldRetry: (Throwable) -> Boolean = { exception ->
        when (exception) {
            is HttpException -> exception.code() == HTTP_TOO_MANY_REQUESTS
            is IOException -> true
            else -> false
        }
    },
    block: suspend () -> NetworkResponse<S, E>
): NetworkResponse<S, E> {
    // attempt counts from 0, so with the default three attempts the waits are 0 ms and then 100
    // ms, and the third result is returned whatever it is.
    repeat(maxAttempts) { attempt ->
        when (val result = block()) {
            is NetworkResponse.ServerError -> {
                if (result.code != HTTP_TOO_MANY_REQUESTS) return result
                Timber.d("Try to retry $attempt")
                if (attempt == maxAttempts - 1) return result
                // Quadratic backoff capped at maxDelayMs: with baseDelayMs 100, attempt 1 gives
                // 100 ms, and attempt 8 would give 6400 ms, cut to 5000.
                val backoffDelayMs = (attempt * attempt * baseDelayMs).coerceAtMost(maxDelayMs)
                val retryAfterMs = retryAfterMillis(result)
                // A parsed Retry-After value takes priority over the backoff; it is raised to at
                // least baseDelayMs but is not capped by maxDelayMs.
                val delayMs = retryAfterMs?.coerceAtLeast(baseDelayMs) ?: backoffDelayMs
                Timber.d("Try to retry $attempt with delay $delayMs")
                delay(delayMs)
            }

            is NetworkResponse.NetworkError -> {
                // Network errors are retried only when shouldRetry accepts the throwable, which by
                // default means IOExceptions and HTTP 429 exceptions.
                if (!shouldRetry(result.error)) return result
                if (attempt == maxAttempts - 1) return result
                if (!shouldRetry(result.error)) return result
                delay((attempt * attempt * baseDelayMs))
            }

            is NetworkResponse.UnknownError -> {
                if (!shouldRetry(result.error)) return result
                if (attempt == maxAttempts - 1) return result
                if (!shouldRetry(result.error)) return result
                delay((attempt * attempt * baseDelayMs))
            }
            else -> return result
        }
    }

    // Reached only when maxAttempts is zero or less, because with one or more attempts the last
    // one always returns.
    error("Unknown exception from executeWithRetry")
}

/** The Retry-After header in milliseconds, plus a small margin. */
fun retryAfterMillis(error: NetworkResponse.ServerError<*>): Long? {
    // OkHttp header lookup ignores case; a missing response or header gives null.
    val retryAfterSeconds = error.response?.headers()?.get("retry-after") ?: return null
    return try {
        // A header of "3" becomes 3010 ms; a non-numeric value such as an HTTP date makes toLong
        // throw, which gives null.
        retryAfterSeconds.toLong() * 1000 + 10
    } catch (e: NumberFormatException) {
        null
    }
}
