/*
 * Builds the search store with StoreFactory and exposes it through the Store interface. The
 * bootstrapper streams history lists as ItemsLoaded actions, which become ItemsUpdated messages.
 * Intents for submitting, deleting, clearing, filtering and selecting go to their own handlers,
 * and the reducer folds every message into a new SearchState copy.
 */
package app.search4

import app.search.model.CategoryUnknown
import app.search.model.SearchHistoryRepository
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mapper.toEntity
import search.SearchHistoryRepositoryImpl

/**
 * Exposes the SearchStore through the Store interface; every member delegates to the wrapped store.
 */
class SearchStoreWrapper(
    storeFactory: StoreFactory,
    repository: SearchHistoryRepository
    ):
    Store<ContentDetail, SearchState, Nothing> {


    /**
     * Intents are ContentDetail subtypes, the only action type is ItemsLoaded, messages are
     * SearchMessage subtypes, and no labels are published.
     */
    private val store: Store<ContentDetail, SearchState, Nothing> =
        storeFactory.create<ContentDetail, ItemsLoaded, SearchMessage, SearchState, Nothing>(
            name = "SearchStore",
            initialState = SearchState(),
            // Collects the search history for as long as the store lives.
            bootstrapper = coroutineBootstrapper {
                // collectLatest keeps this running until the store's scope ends. The cast means
                // any repository other than SearchHistoryRepositoryImpl fails with
                // ClassCastException here.
                launch {
                    (repository as SearchHistoryRepositoryImpl).observeSearchHistory().collectLatest {
                        dispatch(ItemsLoaded(it))
                    }
                }
            },
            executorFactory = coroutineExecutorFactory {
                // Job holder shared with SearchIntentHandler, created once per executor so it
                // lasts across submitted queries.
                val boundQuery = Ref.ObjectRef<Job?>()
                onAction<ItemsLoaded>(ActionHandler)
                onIntent<QuerySubmitted>(
                    SearchIntentHandler(
                        boundQuery,
                        repository
                    )
                )
                // Deletes through the DAO in a launched coroutine and dispatches nothing, so the
                // visible history changes only when the history flow emits again.
                onIntent<SearchDeleteClicked> { intent ->
                    launch {
                        (repository as SearchHistoryRepositoryImpl).searchHistoryDao
                            .deleteHistoryItems(intent.searchItem.toEntity())
                    }
                }
                // Clearing runs inside a coroutine in the executor scope, so it does not block
                // intent handling.
                onIntent<ClearHistoryClicked> { launch { ClearHistoryAction(repository).run() } }
                onIntent<CategorySelected>(FilterHistoryLauncher)
                // The two dispatchers share the repository and differ only in the number they are
                // built with.
                onIntent<SearchItemSelected>(IntentDispatcher(repository, 0))
                onIntent<SearchItemClicked>(IntentDispatcher(repository, 1))
            },
            reducer = Reducer { msg ->
                when (msg) {
                    is ItemsUpdated -> copy(queryHistory = msg.items)
                    is QueryChanged -> copy(query = msg.newQuery, isLoading = msg.isSubmitted)
                    // New results show unfiltered, under the category that passes everything.
                    is ResultsLoaded -> copy(
                        isLoading = false,
                        queryResult = msg.results,
                        queryResultFiltered = msg.results,
                        searchCategories = msg.searchCategories,
                        activeCategory = CategoryUnknown
                    )
                    is CategoryResults -> copy(queryResultFiltered = msg.filteredResults, activeCategory = msg.category)
                }
            }
        )

    public override fun states(observer: Observer<SearchState>): Disposable = store.states(observer)
    public override fun labels(observer: Observer<Nothing>): Disposable = store.labels(observer)
    public override val state: SearchState get() = store.state
    public override val isDisposed: Boolean get() = store.isDisposed
    public override fun accept(intent: ContentDetail) { store.accept(intent) }
    public override fun init() { store.init() }
    public override fun dispose() { store.dispose() }
}
