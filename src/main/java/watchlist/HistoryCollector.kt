/*
 * Streams history from HistoryRepository, calling observeHistory with the fixed argument 15, and
 * dispatches each emitted list as a HistoryLoaded action into the bootstrapper scope.
 */
package watchlist

import app.action.StoreAction
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope
import kotlinx.coroutines.flow.collectLatest
import repository.HistoryRepository

class HistoryCollector(private val source: HistoryRepository, private val sink: CoroutineBootstrapperScope<StoreAction>) {
    suspend fun collect() {
        source.observeHistory(15).collectLatest { sink.dispatch(HistoryLoaded(it)) }
    }
}
