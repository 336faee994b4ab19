/*
 * Waits for the retry policy, then answers true whatever the attempt or cause.
 */
package app.signin

import player.RetryPolicy

class RetryOnError(private val retrier: RetryPolicy) {
    suspend operator fun invoke(attempt: Int, cause: Throwable): Boolean = retrier.awaitRetry().let { true }
}
