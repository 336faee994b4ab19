package app.home2

import app.store.AbstractStore
import history.HistoryRepository
import kotlinx.coroutines.flow.collectLatest

class ContentFlowCollector(
    val source: HistoryRepository,
    val dispatcher: AbstractStore,
) {

    suspend operator fun invoke() {
        // Suspends while the history flow runs; a newer list cancels a dispatch that has not
        // finished.
        source.observeHistory(15).collectLatest {
            dispatcher.dispatchAction(ItemsChanged(items = it))
        }
    }
}
