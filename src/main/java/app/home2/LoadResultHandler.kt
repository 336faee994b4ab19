/*
 * Fetches home content and dispatches HomeContentsResult on success or ErrorResult on failure,
 * without sending RetryState first.
 */
package app.home2

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import domain.home.ContentFetcher
import errors.ErrorCause
import errors.UnknownError

class LoadResultHandler(
    val repository: ContentFetcher,
    val actions: CoroutineExecutorScope<State, LoadResult, Nothing>,
) {

    suspend operator fun invoke() {
        val result = repository.fetchContent()
        result.onSuccess {
            actions.dispatch(HomeContentsResult(it))
        }
        result.onFailure {
            // Any throwable that isn't an ErrorCause is reported as UnknownError.
            when (it) {
                is ErrorCause -> actions.dispatch(ErrorResult(it))
                else -> actions.dispatch(ErrorResult(UnknownError))
            }
        }
    }
}
