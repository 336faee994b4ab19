/*
 * Runs the repository's fetchAllItems inside runCatching and returns the Result. A
 * CancellationException is rethrown so that coroutine cancellation is not swallowed as an ordinary
 * failure, while other exceptions stay in a failed Result.
 */
package domain.home

import app.paging2.ContentRepositoryImpl
import app.source.ContentRepository
import errors.DefaultError
import kotlin.coroutines.cancellation.CancellationException

class ContentFetcher constructor(private val contentRepo: ContentRepository) {

    suspend fun fetchContent() = runCatching {
        (contentRepo as ContentRepositoryImpl).fetchAllItems()
    }.let { result ->
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        // A failure without an exception falls back to the default error
        if (result.isSuccess) result
        else Result.failure(result.exceptionOrNull() ?: DefaultError)
    }
}
