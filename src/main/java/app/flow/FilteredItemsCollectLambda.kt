/*
 * Each collect starts with a fresh list and uses mode 1, so the holder tracks whether any Time
 * events are still listed.
 */
package app.flow

import state.ValueHolder

class FilteredItemsCollectLambda(
    private val source: FlowSource,
    private val items: ValueHolder<Boolean>,
) {
    suspend fun collect() {
        val selections = mutableListOf<Any>()
        source.flow().collect(ItemsCollector(items = selections, state = items, mode = 1))
    }
}
