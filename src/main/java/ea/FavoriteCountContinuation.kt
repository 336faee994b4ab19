/*
 * Continuation for FavoriteRepositoryImpl.syncFavorites: each resume stores the delivered value,
 * sets the resume bit on label and calls syncFavorites again with this object. The Suppress lets
 * it read Result.value and call Result's internal constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ea

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FavoriteCountContinuation(
    private val repository: FavoriteRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    internal var owner: FavoriteRepositoryImpl? = null
    var label = 0
    var index = 0
    internal var cachedList: Any? = null
    internal var cachedValue: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flags the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        val outcome = repository.syncFavorites(this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Non-suspended outcomes go back wrapped in Result.
        return Result<Any?>(outcome)
    }
}
