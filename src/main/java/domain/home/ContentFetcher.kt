package domain.home

import app.paging2.ContentRepositoryImpl
import app.source.ContentRepository
import errors.DefaultError

class ContentFetcher constructor(private val contentRepo: ContentRepository) {

    /**
     * A repository other than ContentRepositoryImpl throws ClassCastException, which runCatching
     * turns into a failure.
     */
    suspend fun fetchContent() = runCatching {
        (contentRepo as ContentRepositoryImpl).fetchAllItems()
    }.let { result ->
        // A failure without an exception falls back to the default error
        if (result.isSuccess) result
        else Result.failure(result.exceptionOrNull() ?: DefaultError)
    }
}
