/*
 * Wraps one shared event flow that callers emit into and collect from.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class EventBus: FlowProvider {

    override fun flow(): MutableSharedFlow<FlowEvent> = events

    /**
     * Buffers 16 events and drops the oldest when full, so emit never waits and tryEmit succeeds.
     */
    private val events = MutableSharedFlow<FlowEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    suspend fun emit(m: FlowEvent) {
        flow().emit(m)
    }

    fun tryEmit(m: FlowEvent): Boolean = events.tryEmit(m)
}
