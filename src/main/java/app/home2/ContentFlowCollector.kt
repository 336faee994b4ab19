/*
 * Streams history into the bootstrapper, turning each list the repository emits into an
 * ItemsChanged action.
 */
package app.home2

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope
import repository.HistoryRepository
import kotlinx.coroutines.flow.collectLatest

class ContentFlowCollector(
    val source: HistoryRepository,
    val dispatcher: CoroutineBootstrapperScope<HomeStoreAction>,
) {

    suspend operator fun invoke() {
        // collectLatest cancels a dispatch still running when a newer list arrives.
        source.observeHistory(15).collectLatest {
            dispatcher.dispatch(ItemsChanged(items = it))
        }
    }
}
