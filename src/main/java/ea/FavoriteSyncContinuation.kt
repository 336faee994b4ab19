/*
 * Continuation for FavoriteRepositoryImpl.markFavoritePending: each resume stores the delivered
 * value, marks label and re-enters markFavoritePending with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ea

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FavoriteSyncContinuation(
    private val repository: FavoriteRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    internal var owner: FavoriteRepositoryImpl? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flags the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        // The outcome, suspended marker or value, is returned as is, not wrapped in Result.
        return repository.markFavoritePending(null, this)
    }
}
