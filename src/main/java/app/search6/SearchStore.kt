/*
 * Builds an MVIKotlin store for the filter search screen and exposes it through the Store
 * interface by forwarding each call to it. Actions and intents go to the executor, whose handlers
 * load data or recompute the filter summary and then dispatch messages. The reducer turns those
 * messages into copies of FilterScreenState. Observing states and labels, init and dispose all act
 * on the inner store.
 */
package app.search6

import app.filter.FilterListProvider
import app.filter.YearFilters
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import kotlinx.coroutines.launch

class SearchStore(
    repository: FilterListProvider,
    yearFilters: YearFilters,
    storeFactory: StoreFactory,
) : Store<FilterAction, FilterScreenState, Label> {

    /**
     * The reducer copies only the fields each message carries. ResultsLoaded replaces count,
     * screen, request, selections and rating text together, and a message it does not list leaves
     * the state unchanged.
     */
    private val store: Store<FilterAction, FilterScreenState, Label> = storeFactory.create(
        name = "SearchStore",
        initialState = FilterScreenState(),
        bootstrapper = coroutineBootstrapper { BootstrapLauncher.launch(this) },
        executorFactory = coroutineExecutorFactory {
            // A Unit action starts the category load in its own coroutine, so the executor does
            // not wait for it.
            onAction<Unit> { launch { LoadCategoriesSuspend(repository, this@onAction)() } }
            onIntent<FilterUpdated>(RatingFilterHandler.resultsHandler)
            // Each CategoryValue launches a separate load. When several are running, the
            // ScreenLoaded dispatched last sets the screen, whatever order the clicks came in.
            onIntent<CategoryValue> { intent -> launch { FilterLoadCoroutine(repository, intent, this@onIntent).load() } }
            onIntent<ClearFilter>(RatingFilterHandler.clearHandler)
            onIntent<RatingRangeIntent>(FilterIntentHandler.APPLY_RATING_RANGE)
            onIntent<BackToMain>(FilterIntentHandler.CLICK_DISMISS)
            // The handlers that need the year loader are built here with yearFilters.
            onIntent<RemoveTypeEffect>(RemoveTypeHandler(yearFilters))
            onIntent<SearchInputIntent>(FilterIntentHandler.CHANGE_SEARCH)
            onIntent<SelectTypeIntent>(FilterIntentHandler.TOGGLE_TYPE)
            onIntent<ToggleItemIntent>(FilterIntentHandler.TOGGLE_ITEM)
            onIntent<RatingByIntent>(FilterIntentHandler.CHANGE_RATING)
            // Applying the selections rebuilds the request and returns to the main screen.
            onIntent<ResultsAction>(ResultsIntentHandler(yearFilters))
        },
        reducer = { message: FilterIntent ->
            when (message) {
                is ResultsLoaded -> copy(
                    filterState = filterState.copy(
                        filtersCount = message.count,
                        filterScreen = message.screen,
                        filterRequest = message.filterRequest,
                        selectedItemsByFilterType = message.selectedItems,
                        selectedRating = message.ratingText,
                    )
                )
                is ScreenLoaded -> copy(filterState = filterState.copy(filterScreen = message.screen))
                is ItemsEffect -> copy(filterState = filterState.copy(selectedItemsByFilterType = message.items))
                is RatingByChanged -> copy(
                    filterState = filterState.copy(filterRequest = filterState.filterRequest.copy(ratingBy = message.ratingBy))
                )
                is ItemsLoaded -> copy(categories = message.items)
                is SearchEffect -> copy(searchInput = message.search)
                else -> this
            }
        },
    )

    override fun states(observer: Observer<FilterScreenState>): Disposable = store.states(observer)

    override fun labels(observer: Observer<Label>): Disposable = store.labels(observer)

    /**
     * State is read straight from the inner store.
     */
    override val state: FilterScreenState
        get() = store.state

    override val isDisposed: Boolean
        get() = store.isDisposed

    /**
     * Actions go straight to the inner store's executor.
     */
    override fun accept(intent: FilterAction) = store.accept(intent)

    override fun init() = store.init()

    /**
     * After this call, isDisposed reports the inner store's flag.
     */
    override fun dispose() = store.dispose()
}
