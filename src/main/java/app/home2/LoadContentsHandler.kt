package app.home2

import app.store.HandlerStore
import domain.home.ContentFetcher
import errors.ErrorCause
import errors.UnknownError

class LoadContentsHandler(
    val repository: ContentFetcher,
    val actions: HandlerStore,
) {

    suspend operator fun invoke() {
        // RetryState is sent before the fetch, so callbacks see it before any result or error.
        actions.sendToCallbacks(RetryState)
        val result = repository.fetchContent()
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
