package app.home2

import app.SwitchDispatcher
import app.feed.FeedRefresher
import app.feed.FeedRepository
import app.util.ComposeHelpers
import app2.DispatchLambda
import domain.home.ContentFetcher
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import history.HistoryRepository
import observers.StateObserver
import storeapi.DetailsStoreApi
import storekit.StoreFactory
import subscriptions.Subscription

class FeatureStore(
    feedRefresher: FeedRefresher,
    feedRepository: FeedRepository,
    historyRepository: HistoryRepository,
    loadActionsExecutor: ContentFetcher,
    removeFavoriteExecutor: FavoriteRemover,
    addFavoriteExecutor: FavoriteDeleter,
) : DetailsStoreApi {

    /**
     * Built once when the object is created; every subscriber shares this store and its state.
     */
    private val store = run {
        // Starts in loading with empty lists, so observers see a spinner state before the first
        // result.
        val initialState = HomeState(
            isLoading = true,
            isRefreshing = false,
            error = null,
            learnItems = emptyList(),
            featured = emptyList(),
            homeContents = emptyList(),
        )
        val actionOp = ComposeHelpers.createActionBlock(
            DispatchLambda(feedRefresher, feedRepository, historyRepository, 25)
        )

        val effectsHandler = ComposeHelpers.createMainBlock(
            DispatchLambda(
                loadActionsExecutor,
                removeFavoriteExecutor,
                addFavoriteExecutor,
                26
            )
        )

        val updater = SwitchDispatcher(2)
        StoreFactory.create(true, initialState, actionOp, effectsHandler, updater)
    }

    override fun subscribe(observer: StateObserver): Subscription = store.subscribe(observer)

    override fun observe(observer: StateObserver): Subscription = store.observe(observer)

    /**
     * Unchecked cast; a non-HomeState value in the holder throws ClassCastException here.
     */
    override val state: HomeState
        get() = store.stateHolder.value as HomeState

    /**
     * After this the store is released; later subscribe or observe calls go to a disposed store.
     */
    override fun dispose() { store.dispose() }
}
