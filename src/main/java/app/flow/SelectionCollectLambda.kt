/*
 * Each collect starts with a fresh list, so the holder tracks whether any EmptyTag events are
 * still listed.
 */
package app.flow

import state.ValueHolder

class SelectionCollectLambda(
    private val source: FlowSource,
    private val items: ValueHolder<Boolean>,
) {
    suspend fun collect() {
        val selections = mutableListOf<Any>()
        source.flow().collect(SelectionCollector(selections, items))
    }
}
