/*
 * Fetches home content once, dispatching RetryState first, then HomeContentsResult on success or
 * ErrorResult on failure.
 */
package app.home2

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import domain.home.ContentFetcher
import errors.ErrorCause
import errors.UnknownError

class LoadContentsHandler(
    val repository: ContentFetcher,
    val actions: CoroutineExecutorScope<State, LoadResult, Nothing>,
) {

    suspend operator fun invoke() {
        // RetryState is dispatched before fetchContent suspends, so it reaches the store ahead of
        // any result.
        actions.dispatch(RetryState.INSTANCE)
        val result = repository.fetchContent()
        result.onSuccess {
            actions.dispatch(HomeContentsResult(it))
        }
        result.onFailure {
            // Non-ErrorCause failures become UnknownError, so ErrorResult always carries an
            // ErrorCause.
            when (it) {
                is ErrorCause -> actions.dispatch(ErrorResult(it))
                else -> actions.dispatch(ErrorResult(UnknownError))
            }
        }
    }
}
