package watchlist

import app.core3.AppDependencies
import app.history.HistoryRepository
import app.store.AbstractStore
import kotlinx.coroutines.flow.collectLatest

class HistoryCollector(private val source: HistoryRepository, private val sink: AbstractStore) {
    suspend fun collect() {
        // Suspends while the flow runs and dispatches one HistoryLoaded per emitted list.
        AppDependencies.historyFlow(source).collectLatest { sink.dispatchAction(HistoryLoaded(it)) }
    }
}
