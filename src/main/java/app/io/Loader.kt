/*
 * Runs one load while holding a permit from a shared semaphore, so the number of concurrent loads
 * cannot exceed its permits.
 */
package app.io

import app.paging.compose.DispatchLambda
import app.request.ServiceModules
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class Loader(
    val session: CacheEntry,
    val request: ServiceModules,
    val semaphore: Semaphore,
    val retries: Int,
) : NoOpClickAction {
    /**
     * The permit is released whether the block returns or throws, and a result that is not a
     * CachedDrawable fails the cast.
     */
    suspend fun load() =
        semaphore.withPermit {
            // the blocking work runs interruptibly while a permit is held
            runInterruptible(block = DispatchLambda(this, 20)) as CachedDrawable
        }
}
