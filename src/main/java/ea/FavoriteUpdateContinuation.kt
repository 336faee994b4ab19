/*
 * Continuation for FavoriteRepositoryImpl.removeFavorite: each resume stores the delivered value,
 * marks label and calls removeFavorite again with two null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ea

import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FavoriteUpdateContinuation(
    private val repository: FavoriteRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var entity: FavoriteEntity? = null
    var result: Any? = null
    internal var owner: FavoriteRepositoryImpl? = null
    /**
     * After the first resume label is negative, since Int.MIN_VALUE sets the sign bit: 3 becomes
     * -2147483645.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flags the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        val outcome = repository.removeFavorite(null, null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Finished outcomes are wrapped in Result.
        return Result<Any?>(outcome)
    }
}
