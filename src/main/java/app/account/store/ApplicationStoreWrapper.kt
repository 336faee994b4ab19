package app.account.store

import app.store.Bootstrapper
import app.store.DetailsStoreApi
import app.store.disposable.Subscription
import app.store.observer.StateObserver
import app.store.util.createStore

class ApplicationStoreWrapper(
    dependencies: ApplicationStoreProvider
) : DetailsStoreApi {
    /**
     * Built once per wrapper, starting from the default State with a Unit bootstrapper.
     */
    private val store =
        dependencies.storeFactory.createStore(
            name = "ApplicationStore",
            initialState = State(),
            bootStrapper = Bootstrapper(Unit),
            executorFactory = AccountStoreFactory(dependencies),
            reducer = ApplicationReducer
        )

    override val state: State
        get() = store.state

    /**
     * Intents go straight to the store; resulting state changes pass through ApplicationReducer.
     */
    fun sendIntent(intent: AccountIntent) {
        store.send(intent)
    }

    /**
     * Disposes the one store this wrapper created.
     */
    override fun dispose() {
        store.dispose()
    }

    override fun subscribe(observer: StateObserver): Subscription = store.subscribe(observer)

    override fun observe(observer: StateObserver): Subscription = store.observe(observer)
}
