/*
 * Serves the favorites list as one paging flow that switches source whenever the signed-in flag
 * changes, and turns back presses and item taps into output events. The flow is cached in a scope
 * tied to the component's lifecycle, so collectors share the loaded pages and the cache ends when
 * the component is destroyed.
 */
package events

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.auth.flow.AccountRepository
import app.engine.favorites.FavoriteItem
import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import app.pellavia.mobile.data.favorite.mapper.mapToFavoriteDTO
import app.ui.actions2.FavoriteItemAction
import app.ui.actions2.ListStateSource
import app.ui.actions2.OnBackClicked
import com.arkivanov.decompose.ComponentContext
import coroutines.createScope
import ea.FavoriteRepositoryImpl
import ea.FavoriteSourceFactory
import ea.NotInExcludedSetLambda
import favorites.FavoriteRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The full list of favorites: from the account when signed in, else from the local table.
 * Everything chosen on it goes to [output].
 */
class ItemEventDispatcher(
    context: ComponentContext,
    accountRepository: AccountRepository,
    val repository: FavoriteRepository,
    val output: (Any) -> Unit,
) : ListStateSource, ComponentContext by context {

    /**
     * Created with the component; createScope cancels it when the lifecycle is destroyed.
     */
    val scope = createScope()

    /**
     * distinctUntilChanged keeps a repeated login value from rebuilding the pager, and
     * flatMapLatest drops the previous source's flow when the value flips.
     */
    override val pagingData: Flow<PagingData<FavoriteItem>> = accountRepository.isLoggedIn()
        .distinctUntilChanged()
        .flatMapLatest { logged ->
            val fav = repository as FavoriteRepositoryImpl
            if (logged) {
                // Favorites removed here but not yet on the account are left out.
                flow {
                    // coroutineScope gives cachedIn a scope that lives only while this inner flow
                    // is collected, so the remote pager's cache is cancelled when flatMapLatest
                    // switches away. combine filters the cached pages again each time pendingIds
                    // emits.
                    coroutineScope {
                        emitAll(
                            combine(
                                Pager(
                                    PagingConfig(pageSize = 20, enablePlaceholders = true),
                                    pagingSourceFactory = FavoriteSourceFactory<FavoriteItem>(fav, 0),
                                ).flow.cachedIn(this),
                                fav.pendingIds,
                            ) { pagingData, pending -> pagingData.filter(NotInExcludedSetLambda(pending)) },
                        )
                    }
                }
            } else {
                // When signed out, pages come from local FavoriteEntity rows mapped to the same
                // FavoriteItem type, 20 items per page with placeholders.
                Pager(
                    PagingConfig(pageSize = 20, enablePlaceholders = true),
                    pagingSourceFactory = FavoriteSourceFactory<FavoriteEntity>(fav, 1),
                ).flow.map { page -> page.map { it.mapToFavoriteDTO() } }
            }
        }
        .cachedIn(scope)

    override fun onBackClicked() = output(OnBackClicked.INSTANCE)

    override fun onItemClick(item: FavoriteItem) = output(FavoriteItemAction(item))
}
