/*
 * Builds the home screen's MVIKotlin store and exposes it through delegation. The bootstrapper
 * starts four background jobs, and the executor maps actions and intents to loaders, shared
 * handlers and favorite writers whose results come back as LoadResult messages. The reducer folds
 * each message into State. Retry clears the error and marks loading, contents or an error end
 * loading, and featured or watched lists replace their slot with nulls dropped. Every Store member
 * forwards to the single inner store.
 */
package app.home2

import app.feed.FeedRefresher
import app.feed.FeedRepository
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import domain.home.ContentFetcher
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import kotlinx.coroutines.launch
import repository.HistoryRepository

class FeatureStore(
    storeFactory: StoreFactory,
    feedRefresher: FeedRefresher,
    feedRepository: FeedRepository,
    historyRepository: HistoryRepository,
    loadActionsExecutor: ContentFetcher,
    removeFavoriteExecutor: FavoriteRemover,
    addFavoriteExecutor: FavoriteDeleter,
) : Store<HomeStoreIntent, State, Nothing> {

    private val store: Store<HomeStoreIntent, State, Nothing> = run {
        // The screen starts in loading with every list empty and no error, and stays loading until
        // a HomeContentsResult or ErrorResult arrives.
        val initialState = State(
            isLoading = true,
            isError = false,
            errorCause = null,
            watchedContent = emptyList(),
            featured = emptyList(),
            contents = emptyList(),
        )
        // Reducer example: a HomeContentsResult whose list is [a, null, b] leaves contents as [a,
        // b] with loading and error cleared; any LoadResult not listed returns the state
        // unchanged.
        storeFactory.create(
            name = "HomeStore",
            initialState = initialState,
            // The four bootstrap jobs run alongside each other in the store's scope; launching
            // them does not wait for any of them to finish.
            bootstrapper = coroutineBootstrapper<HomeStoreAction> {
                launch { WatchedContentLoader(feedRefresher)() }
                // Unlike WatchedContentLoader, these three jobs receive the bootstrapper scope
                // itself as an argument.
                launch { ContentWatcher(feedRepository, this@coroutineBootstrapper)() }
                launch { ContentFlowCollector(historyRepository, this@coroutineBootstrapper)() }
                launch { ActionEmitter(this@coroutineBootstrapper)() }
            },
            // FavoriteRemover stores a favorite and FavoriteDeleter drops one, so each effect gets
            // the writer of its type.
            executorFactory = coroutineExecutorFactory<HomeStoreIntent, HomeStoreAction, State, LoadResult, Nothing> {
                // LoadHomeScreen and Retry both run the same ContentFetcher, through
                // LoadResultHandler and LoadContentsHandler; each trigger launches its own
                // coroutine, so repeated triggers can overlap.
                onAction<LoadHomeScreen> { launch { LoadResultHandler(loadActionsExecutor, this@onAction)() } }
                // These two actions go straight to the shared handler objects, without a launch
                // here.
                onAction<FeaturedChanged>(FeaturedSelectHandler)
                onAction<ItemsChanged>(ContentSelectHandler)
                onIntent<AddFavoriteIntent> { intent -> launch { WatchEffect(removeFavoriteExecutor, intent)() } }
                onIntent<RemoveFavoriteIntent> { intent -> launch { ContentEffect(addFavoriteExecutor, intent)() } }
                onIntent<Retry> { launch { LoadContentsHandler(loadActionsExecutor, this@onIntent)() } }
            },
            reducer = { message: LoadResult ->
                when (message) {
                    is RetryState -> copy(isLoading = true, isError = false, errorCause = null)
                    is HomeContentsResult -> copy(isLoading = false, isError = false, errorCause = null, contents = message.homeContents.filterNotNull())
                    is ErrorResult -> copy(isLoading = false, isError = true, errorCause = message.error)
                    is FeaturedResult -> copy(featured = message.featured.filterNotNull())
                    is ItemsResult -> copy(watchedContent = message.items.filterNotNull())
                    else -> this
                }
            },
        )
    }

    /**
     * Observers, state reads and disposal all reach the one store instance built above.
     */
    override fun states(observer: Observer<State>): Disposable = store.states(observer)

    override fun labels(observer: Observer<Nothing>): Disposable = store.labels(observer)

    override val state: State
        get() = store.state

    override val isDisposed: Boolean
        get() = store.isDisposed

    override fun accept(intent: HomeStoreIntent) {
        store.accept(intent)
    }

    override fun init() {
        store.init()
    }

    /**
     * After this the store is released; later calls go to a disposed store.
     */
    override fun dispose() { store.dispose() }
}
