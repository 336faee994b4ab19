/*
 * Continuation for FavoriteRepositoryImpl.loadFavorites: on resume it keeps the delivered value in
 * result, marks label and re-enters loadFavorites with itself, wrapping any finished outcome in
 * Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ea

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FavoriteLoadContinuation(
    private val repository: FavoriteRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    internal var owner: FavoriteRepositoryImpl? = null
    var result: Any? = null
    /**
     * Setting Int.MIN_VALUE on resume leaves the low bits intact: label 1 becomes -2147483647.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flags the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        val outcome = repository.loadFavorites(this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result<Any?>(outcome)
    }
}
