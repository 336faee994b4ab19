package app.home2

import app.store.HandlerStore
import domain.home.ContentFetcher
import errors.ErrorCause
import errors.UnknownError

class LoadResultHandler(
    val repository: ContentFetcher,
    val actions: HandlerStore,
) {

    suspend operator fun invoke() {
        val result = repository.fetchContent()
        // Exactly one of the two blocks below runs for a given result.
        result.onSuccess {
            actions.sendToCallbacks(HomeContentsResult(it))
        }
        // Failures that are not ErrorCause are reported as UnknownError, so every failure still
        // sends an ErrorResult.
        result.onFailure {
            when (it) {
                is ErrorCause -> actions.sendToCallbacks(ErrorResult(it))
                else -> actions.sendToCallbacks(ErrorResult(UnknownError))
            }
        }
    }
}
