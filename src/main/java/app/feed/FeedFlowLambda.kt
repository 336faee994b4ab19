/*
 * Builds the body of a latest-value flow transform: each incoming value becomes a paged stream
 * that is emitted in full. Kind 1 takes the value as a catalog filter, records it on the catalog
 * component and forwards the paged search. Other kinds take it as a login flag and page favorites
 * (kind 2) or history, 20 items per page. Logged-in streams re-emit on a repository signal, while
 * logged-out ones map each page.
 */
package app.feed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.catalog.model.FilterRequest
import app.history.sync2.HistoryQueryFactoryLambda
import app.history.sync2.HistorySyncManager
import catalog.component.CatalogComponent
import events.ItemEventDispatcher
import events.ItemEventHandler
import ea.FavoriteRepositoryImpl
import ea.FavoriteSourceFactory
import favorites.MapPagingDataLambda
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import logging.AppLog

/** Shared transformLatest body; [kind] selects the catalog search, favorites or history flow. */
internal class FeedFlowLambda(
    private val kind: Int,
    private val data: Any?,
) {
    /**
     * Casts arg and data by kind, and a value of the wrong type throws ClassCastException, so each
     * kind must be paired with the matching input and holder.
     */
    suspend operator fun FlowCollector<Any?>.invoke(arg: Any?) {
        when (kind) {
            1 -> {
                val req = arg as FilterRequest
                req.toString()
                val catalog = data as CatalogComponent
                // Stored before searching so the component holds the filter whose results are
                // being emitted.
                catalog.currentItem = req
                // Suspends here until the search flow finishes or collection is cancelled.
                emitAll(catalog.contentRepository.searchPaged(req))
            }
            2 -> {
                val logged = arg as Boolean
                val dispatcher = data as ItemEventDispatcher
                val fav = dispatcher.repository as FavoriteRepositoryImpl
                if (logged) {
                    AppLog.d("isLogin")
                    // The pager is cached in this scope, which ends when emitAll returns or is
                    // cancelled; combine re-emits the latest paging data whenever
                    // fetchFavoritesPage emits, and that value is discarded.
                    coroutineScope { emitAll(
                        combine(
                            Pager(
                                PagingConfig(pageSize = 20, enablePlaceholders = true),
                                pagingSourceFactory = FavoriteSourceFactory(fav, 0),
                            ).flow.cachedIn(this),
                            fav.fetchFavoritesPage,
                        ) { pagingData, _ -> pagingData },
                    ) }
                } else {
                    AppLog.d("isLogin false")
                    // Logged-out path uses factory mode 1 and maps each page before caching it in
                    // a scope that ends with this branch.
                    coroutineScope { emitAll(
                        Pager(
                            PagingConfig(pageSize = 20, enablePlaceholders = true),
                            pagingSourceFactory = FavoriteSourceFactory(fav, 1),
                        )
                            .flow
                            .mapLatest(MapPagingDataLambda())
                            .cachedIn(this),
                    ) }
                }
            }
            else -> {
                val logged = arg as Boolean
                val handler = data as ItemEventHandler
                val history = handler.repository as HistorySyncManager
                if (logged) {
                    // Same shape as the logged-in favorites branch, with factory mode 0 and
                    // pendingContentIds as the re-emit trigger.
                    coroutineScope { emitAll(
                        combine(
                            Pager(
                                PagingConfig(pageSize = 20, enablePlaceholders = true),
                                pagingSourceFactory = HistoryQueryFactoryLambda(history, 0),
                            ).flow.cachedIn(this),
                            history.pendingContentIds
                        ) { pagingData, _: MutableSet<Long> -> pagingData },
                    ) }
                } else {
                    // Mode 1 history pages are mapped before caching, as in the logged-out
                    // favorites branch.
                    coroutineScope { emitAll(
                        Pager(
                            PagingConfig(pageSize = 20, enablePlaceholders = true),
                            pagingSourceFactory = HistoryQueryFactoryLambda(history, 1),
                        )
                            .flow
                            .mapLatest(app.history.sync2.MapPagingDataLambda())
                            .cachedIn(this),
                    ) }
                }
            }
        }
    }
}
