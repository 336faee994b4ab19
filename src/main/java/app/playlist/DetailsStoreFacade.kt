/*
 * Wraps a store made by the injected StoreFactory and forwards every Store member to it unchanged,
 * so callers send DetailsIntent in, read DetailsViewState out and get no labels. While the
 * executor is built, the three feature flags from the dependencies are copied into mutable boolean
 * refs. Four intent types are routed to their handlers, and PlaylistReducer turns the handlers'
 * messages into new state.
 */
package app.playlist

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import kotlin.jvm.internal.Ref

class DetailsStoreFacade(
    deps: DetailsDependencies
) : Store<DetailsIntent, DetailsViewState, Nothing> {
    private val store = deps.storeFactory.create(
        name = "DetailsStore",
        initialState = DetailsViewState(),
        executorFactory = coroutineExecutorFactory<DetailsIntent, Nothing, DetailsViewState, DetailsMessage, Nothing> {
            // These refs are made once per executor, and the load and watch handlers receive the
            // same ref objects, so a write through one handler is seen by the other.
            val isDetailsEnabled = Ref.BooleanRef().apply { element = deps.isDetailsEnabled }
            val isFavoritesEnabled = Ref.BooleanRef().apply { element = deps.isFavoritesEnabled }
            val isHistoryEnabled = Ref.BooleanRef().apply { element = deps.isHistoryEnabled }
            onIntent<LoadContentIntent>(OnIntentHandler(deps, isFavoritesEnabled, isDetailsEnabled, isHistoryEnabled))
            // IntentHandler is registered twice, with kinds 1 and 2.
            onIntent<WatchIntent>(SubmitHandler(deps, isFavoritesEnabled, isDetailsEnabled))
            onIntent<RefreshHistoryIntent>(IntentHandler(1, deps))
            onIntent<FavoriteIntent>(IntentHandler(2, deps))
        },
        reducer = PlaylistReducer,
    )
    override fun states(observer: Observer<DetailsViewState>): Disposable {
        return store.states(observer)
    }
    override fun labels(observer: Observer<Nothing>): Disposable {
        return store.labels(observer)
    }
    override fun accept(intent: DetailsIntent) {
        store.accept(intent)
    }
    override val state: DetailsViewState
        get() = store.state
    override val isDisposed: Boolean
        get() = store.isDisposed
    override fun init() {
        store.init()
    }
    override fun dispose() {
        store.dispose()
    }
}
