package app.infopanel

import app.gesture.EventDefaults
import app.gesture.EventLoop
import kotlinx.coroutines.coroutineScope
import t0.o1_2
import v1.e0_2

/** Runs the event loop for the given scope inside its own coroutine scope. */
internal class CoroutineRunner(
    private val action: (Any?) -> Unit,
    private val model: o1_2<*>,
    private val onEvent: (Any?) -> Unit,
) : suspend (e0_2) -> Unit {

    /**
     * coroutineScope suspends until the EventLoop block and every child coroutine it starts
     * complete, so invoke returns only after the loop ends.
     */
    override suspend fun invoke(scope: e0_2) {
        val handler = StateCallback(model, onEvent, 1)
        coroutineScope(EventLoop(scope, null, action, null, null, handler, EventDefaults.fallback))
    }
}
