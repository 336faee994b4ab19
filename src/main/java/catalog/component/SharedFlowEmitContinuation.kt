/*
 * Continuation that, on resume, records the delivered outcome in result and calls a
 * MappingCollector's emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package catalog.component

import store.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the collector's suspended emit with the delivered result.
class SharedFlowEmitContinuation(
    private val collector: MappingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // A bound reference to a suspend emit is also a two-argument function that takes the
        // continuation last; its return value, possibly the suspended marker, becomes this call's
        // result.
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
