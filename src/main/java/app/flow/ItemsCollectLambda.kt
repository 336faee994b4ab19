/*
 * Each collect starts with a fresh list and uses mode 0, so the holder tracks whether any None
 * events are still listed.
 */
package app.flow

import state.ValueHolder

class ItemsCollectLambda(
    private val source: FlowSource,
    private val items: ValueHolder<Boolean>,
) {
    suspend fun collect() {
        val selections = mutableListOf<Any>()
        source.flow().collect(ItemsCollector(items = selections, state = items, mode = 0))
    }
}
