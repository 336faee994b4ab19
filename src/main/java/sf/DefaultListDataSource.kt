/*
 * Pages the user's watch history and switches source whenever the sign-in state changes. When
 * signed in, it pages the account history and leaves out content ids still waiting to sync. When
 * signed out, it pages local rows converted to HistoryItem. Back and item clicks are only sent to
 * output.
 */
package sf

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.auth.flow.AccountRepository
import app.history.sync2.HistoryQueryFactoryLambda
import app.history.sync2.HistorySyncManager
import app.history.sync2.NotInSetLambda
import app.history.sync2.mapPagingData
import app.pellavia.mobile.data.history.db.HistoryEntity
import app.ui.actions2.HistoryItemAction
import app.ui.actions2.ListDataSource
import app.ui.actions2.OnBackClicked
import com.arkivanov.decompose.ComponentContext
import coroutines.createScope
import history.HistoryItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import repository.HistoryRepository

/**
 * The full watch history: from the account when signed in, else from the local table. Everything
 * chosen on it goes to [output].
 */
class DefaultListDataSource(
    context: ComponentContext,
    accountRepository: AccountRepository,
    val repository: HistoryRepository,
    val output: (Any) -> Unit,
) : ListDataSource, ComponentContext by context {

    /**
     * cachedIn(scope) below uses this scope to share one paged stream among collectors.
     */
    val scope = createScope()

    /**
     * distinctUntilChanged stops a repeated sign-in value from rebuilding the pager, and
     * flatMapLatest cancels the old branch when the value changes. repository must also be a
     * HistorySyncManager, or the cast throws ClassCastException.
     */
    override val pagingData: Flow<PagingData<HistoryItem>> = accountRepository.isLoggedIn()
        .distinctUntilChanged()
        .flatMapLatest { logged ->
            val history = repository as HistorySyncManager
            if (logged) {
                // Entries removed here but not yet on the account are left out.
                flow {
                    // coroutineScope gives the inner cachedIn a scope that ends with this branch,
                    // so the cached pages are dropped when flatMapLatest cancels it.
                    coroutineScope {
                        // combine reapplies the filter to the cached pages each time
                        // pendingContentIds emits, without loading the pages again.
                        emitAll(
                            combine(
                                Pager(
                                    PagingConfig(pageSize = 20, enablePlaceholders = true),
                                    pagingSourceFactory = HistoryQueryFactoryLambda<HistoryItem>(history, 0),
                                ).flow.cachedIn(this),
                                history.pendingContentIds,
                            ) { pagingData, pending -> pagingData.filter(NotInSetLambda(pending)) },
                        )
                    }
                }
            } else {
                Pager(
                    PagingConfig(pageSize = 20, enablePlaceholders = true),
                    pagingSourceFactory = HistoryQueryFactoryLambda<HistoryEntity>(history, 1),
                ).flow.map { it.mapPagingData() }
            }
        }
        .cachedIn(scope)

    override fun onBackClicked() = output(OnBackClicked.INSTANCE)

    override fun onItemClick(item: HistoryItem) = output(HistoryItemAction(item))
}
