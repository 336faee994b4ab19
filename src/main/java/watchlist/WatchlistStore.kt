package watchlist

import app.SwitchDispatcher
import app.bootstrap.BootstrapBlock
import app.builders.StoreBuilders
import app.executor.ExecutorBlock
import app.favorites.FavoriteRepository
import app.history.HistoryRepository
import app.history.sync.HistoryEntryDeleter
import app.observer.StateObserver
import app.storeapi.DetailsStoreApi
import app.storekit.Store
import app.storekit.StoreFactory
import app.subscription.Subscription
import app.util.UiHelpers
import favorite.FavoriteDeleter
import favorite.FavoriteRemover

public class WatchlistStore(storeFactory: StoreFactory, favoriteRepository: FavoriteRepository, historyRepository: HistoryRepository, favoriteDeleter: FavoriteDeleter, favoriteRemover: FavoriteRemover, historyEntryDeleter: HistoryEntryDeleter) : DetailsStoreApi {
    /**
     * Built once per instance from an empty WatchlistState; the bootstrapper gets both
     * repositories, and the executor gets all three writers.
     */
    val store: Store = UiHelpers.createStore(storeFactory, "PersonalWatchStore", WatchlistState(), StoreBuilders.bootstrapper(BootstrapBlock(18, favoriteRepository, historyRepository)), StoreBuilders.executorFactory(ExecutorBlock(favoriteDeleter, favoriteRemover, historyEntryDeleter, 27)), SwitchDispatcher(3), 2)

    override fun observe(observer: StateObserver): Subscription {
        return this.store.observe(observer)
    }

    override fun observeChanges(observer: StateObserver): Subscription {
        return this.store.observeChanges(observer)
    }

    override fun getState(): WatchlistState {
        // Casts the current state, and throws if the store holds any other state type.
        return this.store.stateHolder.value as WatchlistState
    }

    override fun dispose() {
        // Disposes the single store created when this instance was constructed.
        this.store.dispose()
    }
}
