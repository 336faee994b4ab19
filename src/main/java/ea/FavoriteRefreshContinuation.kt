/*
 * Continuation for FavoriteRepositoryImpl.deleteRemoteFavorite: each resume stores the delivered
 * value, marks label and calls deleteRemoteFavorite again with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ea

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FavoriteRefreshContinuation(
    private val repository: FavoriteRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flags the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        val outcome = repository.deleteRemoteFavorite(null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Only non-suspended outcomes are wrapped in Result; the marker above is returned bare.
        return Result<Any?>(outcome)
    }
}
