/*
 * Holds three flow collectors: one lists added EmptyTag events and publishes whether that list is
 * non-empty, one passes constraint changes to a tracker for a fixed work spec, and one converts
 * each payload and sends it downstream.
 */
package app.flow

import androidx.work.impl.model.WorkSpec
import app.work.constraints.ConstraintsChanged
import app.work.constraints.ConstraintsTracker
import content.ContentBackCallback
import kotlinx.coroutines.flow.FlowCollector
import payload.ItemPayload
import state.ValueHolder

class SelectionCollector(private val items: MutableList<Any>, private val state: ValueHolder<Boolean>): FlowCollector<FlowEvent> {
    override suspend fun emit(m: FlowEvent) {
        when (m) {
            is EmptyTag -> items.add(m)
            is WrappedEmptyTag -> items.remove(m.tag)
        }

        // Written after every event, including ones that match neither branch, so the holder
        // always matches the current list.
        state.value = items.isNotEmpty()
    }
}

class ConstraintsCollector(private val tracker: ConstraintsTracker, private val workSpec: WorkSpec): FlowCollector<ConstraintsChanged> {
    override suspend fun emit(value: ConstraintsChanged) {
        tracker.onConstraintsChanged(workSpec, value)
    }
}

// Maps each payload and forwards the result downstream.
class PayloadCollector(private val downstream: FlowCollector<Any?>, private val callback: ContentBackCallback): FlowCollector<ItemPayload> {
    override suspend fun emit(value: ItemPayload) {
        downstream.emit(ContentBackCallback.toContent(callback, value))
    }
}
