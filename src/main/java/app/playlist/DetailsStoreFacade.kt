package app.playlist

import app.util.ComposeHelpers
import observers.StateObserver
import subscriptions.Subscription
import ui.UiHelpers
import kotlin.jvm.internal.Ref
import storeapi.DetailsStoreApi

class DetailsStoreFacade(
    deps: DetailsDependencies
) : DetailsStoreApi {
    /**
     * The store starts from DetailsViewState() with every field at its default: not loading, no
     * error and no content.
     */
    private val store = UiHelpers.createStore(
        storeFactory = deps.storeFactory,
        name = "DetailsStore",
        initialState = DetailsViewState(),
        bootstrapper = ComposeHelpers.createMainScopedHandler(BootstrapBlock.INSTANCE),
        executorFactory = ComposeHelpers.createMainBlock<DetailsIntent, DetailEvent, DetailsViewState, PlaylistAction, DetailEvent> {
            // The flags are wrapped in shared mutable refs, so every handler below that gets the
            // same ref sees the same value.
            val isDetailsEnabled = Ref.BooleanRef().apply { element = deps.isDetailsEnabled }
            val isFavoritesEnabled = Ref.BooleanRef().apply { element = deps.isFavoritesEnabled }
            val isHistoryEnabled = Ref.BooleanRef().apply { element = deps.isHistoryEnabled }
            on<EnabledFlagsHandler>(EnabledFlagsHandler(isDetailsEnabled, isFavoritesEnabled, isHistoryEnabled))
            on<OnIntentHandler>(OnIntentHandler(deps, isFavoritesEnabled, isDetailsEnabled, isHistoryEnabled))
            // IntentHandler is registered three times, with kinds 0, 1 and 2.
            on<IntentHandler>(IntentHandler(deps, 0))
            on<SubmitHandler>(SubmitHandler(deps, isFavoritesEnabled, isDetailsEnabled))
            on<IntentHandler>(IntentHandler(deps, 1))
            on<IntentHandler>(IntentHandler(deps, 2))
        },
        reducer = PlaylistReducer(),
    )
    override fun observe(observer: StateObserver): Subscription {
        return store.a(observer)
    }
    override fun observeEvents(observer: StateObserver): Subscription {
        return store.b(observer)
    }
    override fun accept(intent: Any?) {
        // Throws on null or on any value that is not a DetailsIntent.
        store.c(intent as DetailsIntent)
    }
    override fun getState(): DetailsViewState {
        // Throws ClassCastException if the held state is not a DetailsViewState.
        return store.e.c as DetailsViewState
    }
    override fun dispose() {
        store.dispose()
    }
}
