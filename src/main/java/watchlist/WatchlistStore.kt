/*
 * Builds the watchlist MVIKotlin store and exposes it by delegating every Store member to it. On
 * start, the bootstrapper launches two collectors that turn repository flows into actions;
 * handlers turn those actions into effects, and the reducer writes them into WatchlistState.
 * Intents only launch repository jobs and dispatch nothing themselves.
 */
package watchlist

import app.history.sync.HistoryEntryDeleter
import app.intent.ButtonText
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import favorites.FavoriteRepository
import kotlinx.coroutines.launch
import repository.HistoryRepository

public class WatchlistStore(storeFactory: StoreFactory, favoriteRepository: FavoriteRepository, historyRepository: HistoryRepository, favoriteDeleter: FavoriteDeleter, favoriteRemover: FavoriteRemover, historyEntryDeleter: HistoryEntryDeleter) : Store<ButtonText, WatchlistState, Nothing> {
    val store: Store<ButtonText, WatchlistState, Nothing> = storeFactory.create(
        name = "PersonalWatchStore",
        initialState = WatchlistState(),
        bootstrapper = coroutineBootstrapper {
            // Each collector suspends while its flow is active, so each needs its own launch;
            // collecting both in one coroutine would leave history unobserved until the favorites
            // flow ended.
            launch { FavoritesCollector(favoriteRepository, this@coroutineBootstrapper).collect() }
            launch { HistoryCollector(historyRepository, this@coroutineBootstrapper).collect() }
        },
        executorFactory = coroutineExecutorFactory {
            onAction<HistoryLoaded>(HistoryLoadedHandler)
            onAction<FavoritesLoaded>(FavoritesLoadedHandler)
            // Intent jobs touch only the repositories, so favoriteList and historyList change only
            // when the collected flows emit again.
            onIntent<RemoveFavoriteIntent> { intent -> launch { RemoveFavoriteJob(favoriteDeleter, intent).run() } }
            // AddFavoriteJob passes the full item built from this intent to the FavoriteRemover's
            // removeFavorite.
            onIntent<AddFavoriteIntent> { intent -> launch { AddFavoriteJob(favoriteRemover, intent).run() } }
            // Deletion runs in a launched coroutine, so the intent returns before it finishes.
            onIntent<RemoveHistoryIntent> { intent -> launch { historyEntryDeleter.deleteEntry(intent.itemId) } }
        },
        reducer = { message: WatchlistEffect ->
            when (message) {
                is FavoritesUpdatedEffect -> copy(favoriteList = message.favorites)
                is HistoryUpdatedEffect -> copy(historyList = message.histories)
                else -> this
            }
        },
    )

    /**
     * Emits WatchlistState snapshots; each effect replaces one list wholesale, and any other
     * effect leaves the state as it was.
     */
    override fun states(observer: Observer<WatchlistState>): Disposable {
        return this.store.states(observer)
    }

    /**
     * Labels are typed Nothing, so observers here never receive a value.
     */
    override fun labels(observer: Observer<Nothing>): Disposable {
        return this.store.labels(observer)
    }

    override val state: WatchlistState
        get() = this.store.state

    override val isDisposed: Boolean
        get() = this.store.isDisposed

    override fun accept(intent: ButtonText) {
        this.store.accept(intent)
    }

    override fun init() {
        this.store.init()
    }

    override fun dispose() {
        this.store.dispose()
    }
}
