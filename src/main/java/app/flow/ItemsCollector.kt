/*
 * Keeps a list of added events and, after each event, sets a Boolean holder to whether that list
 * is non-empty; the mode picks which event types add and remove entries.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import state.ValueHolder

class ItemsCollector(private val items: MutableList<Any>, private val state: ValueHolder<Boolean>, private val mode: Int): FlowCollector<FlowEvent> {
    override suspend fun emit(m: FlowEvent) {
        // When mode equals TIME (0), None events are tracked; any other mode tracks Time events.
        when (mode) {
            TIME -> {
                when (m) {
                    is None -> items.add(m)

                    is WrappedNone -> items.remove(m.a)
                }

                // Written even for events that match neither branch, and removing an absent item
                // leaves the list unchanged.
                state.value = items.isNotEmpty()
            }
            else -> {
                when (m) {
                    is Time -> items.add(m)
                    is WrappedTime -> items.remove(m.a)
                    is WrappedStamp -> items.remove(m.a)
                }

                state.value = items.isNotEmpty()
            }
        }
    }

    companion object {
        private const val TIME = 0
    }
}
