/*
 * Stores the suspended locals of UiHelpers.refreshItems between resumptions; on resume it records
 * the result, flags the label and calls refreshItems again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package items

import ui.UiHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of UiHelpers.refreshItems.
class ListSuspendContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var owner: ListOwner? = null
    var items: List<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label while keeping its lower bits unchanged.
        label = label or 0x80000000.toInt()
        return UiHelpers.refreshItems(null, null, this)
    }
}
