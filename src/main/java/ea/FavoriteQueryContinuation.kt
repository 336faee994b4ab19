/*
 * Continuation for FavoriteRepositoryImpl.processSyncItem: each resume stores the delivered value,
 * marks label and calls processSyncItem again with a null item and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ea

import app.paging.events.SyncItem
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FavoriteQueryContinuation(
    private val repository: FavoriteRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var query: SyncItem? = null
    var result: Any? = null
    internal var owner: FavoriteRepositoryImpl? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value is the raw payload, which may be a failure wrapper rather than a value.
        this.result = result.value
        // flags the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        val outcome = repository.processSyncItem(null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Finished outcomes are wrapped in Result.
        return Result<Any?>(outcome)
    }
}
