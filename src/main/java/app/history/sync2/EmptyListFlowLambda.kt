/*
 * Lets a history flow collector emit one empty list.
 */
package app.history.sync2

import history.HistoryItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda для emit(emptyList())
 */
suspend fun FlowCollector<List<HistoryItem>>.emitEmptyList() {
    emit(emptyList())
}
