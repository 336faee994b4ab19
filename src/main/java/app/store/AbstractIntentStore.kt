/*
 * Base for stores whose subclasses decide how each intent and action is handled. dispatchIntent
 * and dispatchAction only forward the value, together with the shared handlers object, to
 * handleIntent and handleAction. Callbacks registered through addCallbacks are kept in state, and
 * sendToCallbacks passes messages on to them.
 */
package app.store

import app.paging.compose.DispatchLambda
import app.refs.getOrThrow
import app.refs.setOnce
import app.store.api.IntentStoreApi
import app.store.callbacks.StoreCallbacks
import app.ui.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract class AbstractIntentStore : IntentStoreApi {

    private val state = UiHelpers.createEmptyState()
    private val handlers = DispatchLambda(this, 24)
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun addCallbacks(callbacks: StoreCallbacks<Any, Any>) {
        state.setOnce(callbacks)
    }

    override fun dispatchIntent(intent: Any) {
        handleIntent(intent, handlers)
    }

    override fun dispatchAction(action: Any) {
        handleAction(action, handlers)
    }

    override fun dispose() {
        scope.cancel()
    }

    abstract fun handleIntent(intent: Any, handlers: DispatchLambda)

    abstract fun handleAction(action: Any, handlers: DispatchLambda)

    /**
     * Reads the callbacks stored by addCallbacks, so that call must come first.
     */
    fun sendToCallbacks(message: Any) {
        state.getOrThrow<StoreCallbacks<Any, Any>>().onMessage(message)
    }
}
