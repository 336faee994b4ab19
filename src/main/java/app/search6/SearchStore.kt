package app.search6

import app.SwitchDispatcher
import app.details.DetailsStoreApi
import app.filter.FilterListProvider
import app.filter.YearFilters
import app.store.StateObserver
import app.store.StoreFactory
import app.store.Subscription
import app.ui.helpers.DispatchLambda
import app.ui.helpers.UiHelpers
import app.util.ComposeHelpers

class SearchStore(
    repository: FilterListProvider,
    yearFilters: YearFilters,
    storeFactory: StoreFactory,
) : DetailsStoreApi {

    /**
     * Starts from a default FilterScreenState. The bootstrap runs on main with the repository and
     * year filters before intents are handled.
     */
    private val store = UiHelpers.createStore<FilterAction, FilterScreenState, Nothing, SearchEffect>(
        storeFactory = storeFactory,
        name = "SearchStore",
        initial = FilterScreenState(),
        scopedHandler = ComposeHelpers.createMainScopedHandler(SettingContentConfig),
        bootstrap = ComposeHelpers.createMainBlock(
            DispatchLambda(
                id = 17,
                arg1 = repository,
                arg2 = yearFilters,
            ),
        ),
        handler = SwitchDispatcher(0),
    )

    override fun subscribe(observer: StateObserver): Subscription = store.subscribe(observer)
    override fun observe(observer: StateObserver): Subscription = store.observe(observer)

    fun dispatchIntent(intent: FilterAction) { store.dispatch(intent) }
    /**
     * State is read straight from the handler store.
     */
    override fun getState(): FilterScreenState = store.handlerStore.getState()
    override fun dispose() = store.dispose()
}
