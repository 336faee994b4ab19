package app.search4

import app.SwitchDispatcher
import app.home2.ActionFilter
import app.mvi.Store
import app.mvi.StoreFactory
import app.mvi.api.DetailsStoreApi
import app.mvi.disposable.Subscription
import app.mvi.factory.UiHelpers
import app.mvi.observer.StateObserver
import app.search.model.SearchHistoryRepository
import app.util.ComposeHelpers
import compose.ParamBinder
import kotlin.jvm.internal.Ref

/**
 * Exposes the SearchStore through DetailsStoreApi; every member delegates to the wrapped store.
 */
class SearchStoreWrapper(
    storeFactory: StoreFactory,
    repository: SearchHistoryRepository
    ):
    DetailsStoreApi {


    private val store: Store =
        UiHelpers.createStore(
            storeFactory,
            name = "SearchStore",
            initialState = SearchState(),
            bootstrapper = ComposeHelpers.createMainScopedHandler(BootstrapLambda(repository, 0)),
            executorFactory = ComposeHelpers.createMainBlock { builder ->
                val boundQuery = Ref.ObjectRef<Any?>()
                // ActionHandler turns ItemsLoaded actions into ItemsUpdated messages.
                builder.actionHandlers.add(ActionFilter(14, ActionHandler))
                builder.intentHandlers.add(
                    ActionFilter(
                        15,
                        SearchIntentHandler(
                            boundQuery,
                            repository
                        )
                    )
                )
                builder.intentHandlers.add(
                    ActionFilter(
                        16,
                        ParamBinder(
                            repository,
                            10
                        )
                    )
                )
                builder.intentHandlers.add(
                    ActionFilter(
                        17,
                        FilterHistoryLauncher
                    )
                )
                // One IntentDispatcher class with selectors 0 and 1 gives two separate handlers
                // over the same repository.
                builder.intentHandlers.add(ActionFilter(18, IntentDispatcher(repository, 0)))
                builder.intentHandlers.add(ActionFilter(19, IntentDispatcher(repository, 1)))
            },
            reducer = SwitchDispatcher(5)
        )

    public override fun states(observer: StateObserver): Subscription = store.states(observer)
    public override fun labels(observer: StateObserver): Subscription = store.labels(observer)
    /**
     * The cast assumes the state holder only ever holds a SearchState.
     */
    public override val state: SearchState get() = store.stateHolder.value as SearchState
    /**
     * Any intent that is not a ContentDetail throws ClassCastException here.
     */
    public override fun accept(intent: Any) { store.accept(intent as ContentDetail) }
    public override fun dispose() { store.dispose() }
}
