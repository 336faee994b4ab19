/*
 * Exposes a named MVIKotlin store as its own Store by forwarding every call to an inner store
 * built from ApplicationReducer, the MainViewModel executor factory and a bootstrapper that
 * dispatches a single Unit action.
 */
package app.account.store

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store

class ApplicationStoreWrapper(
    dependencies: ApplicationStoreProvider
) : Store<AccountIntent, State, AccountEvent> {
    /**
     * Starts from default State; the bootstrapper's Unit action reaches the executor only once
     * init is called.
     */
    private val store =
        dependencies.storeFactory.create(
            name = "ApplicationStore",
            initialState = State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = AccountStoreFactory(dependencies),
            reducer = ApplicationReducer
        )

    override val state: State
        get() = store.state

    override val isDisposed: Boolean
        get() = store.isDisposed

    fun sendIntent(intent: AccountIntent) {
        store.accept(intent)
    }

    /**
     * accept and sendIntent both pass the intent unchanged to the inner store.
     */
    override fun accept(intent: AccountIntent) {
        sendIntent(intent)
    }

    override fun init() {
        store.init()
    }

    override fun dispose() {
        store.dispose()
    }

    override fun states(observer: Observer<State>): Disposable = store.states(observer)

    override fun labels(observer: Observer<AccountEvent>): Disposable = store.labels(observer)
}
