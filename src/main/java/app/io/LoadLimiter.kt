/*
 * Holds a coroutine semaphore and a limit; any two instances compare equal and hash alike.
 */
package app.io

import kotlinx.coroutines.sync.Semaphore

class LoadLimiter(
    permits: Int,
    val limit: Int,
) {
    val semaphore = Semaphore(permits)

    override fun equals(other: Any?) = other is LoadLimiter

    override fun hashCode() = LoadLimiter::class.java.hashCode()
}
