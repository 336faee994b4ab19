/*
 * Acts as a single Modifier element: foldIn and all look only at itself, and then joins through
 * Strings.combine. It also acts as a point where coroutines wait in await.
 */
package app.state

import androidx.compose.ui.Modifier
import app.core.Strings
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SuspendSignal : y1.t0_2 {
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = predicate(this)

    var resumed: Boolean = false
    var continuation: Continuation<Unit>? = null

    // Parks the caller until its stored continuation is resumed, then releases the waiter it replaced.
    suspend fun await() {
        if (resumed) {
            return
        }
        val current = continuation
        // Each waiter replaces the stored continuation and, once it is resumed, resumes the one it
        // replaced, so waiters wake newest first.
        suspendCoroutine<Unit> { continuation = it }
        current?.resume(Unit)
    }

    override fun <R> foldIn(
        initial: R,
        operation: (R, Modifier.Element) -> R,
    ): R = operation(initial, this)

    override infix fun then(other: Modifier): Modifier = Strings.combine(this, other)
}
