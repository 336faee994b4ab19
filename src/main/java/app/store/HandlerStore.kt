/*
 * Builds a store from two ordered handler lists. Each handler receives the store itself, so it can
 * read the current value, send labels, or send messages through the callbacks set by addCallbacks.
 * The store is also a coroutine scope over the injected scope, and dispose cancels that scope.
 */
package app.store

import app.refs.getOrThrow
import app.refs.setOnce
import app.store.api.IntentStoreApi
import app.store.callbacks.StoreCallbacks
import app.ui.UiHelpers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class HandlerStore(
    private val scope: CoroutineScope,
    private val intentHandlers: List<(HandlerStore, Any) -> Boolean>,
    private val actionHandlers: List<(HandlerStore, Any) -> Boolean>,
) : IntentStoreApi, CoroutineScope {

    private val state = UiHelpers.createEmptyState()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun addCallbacks(callbacks: StoreCallbacks<Any, Any>) {
        state.setOnce(callbacks)
    }

    // Handlers are tried in order until one of them returns true.
    override fun dispatchIntent(intent: Any) {
        for (handler in intentHandlers) {
            if (handler(this, intent)) break
        }
    }

    /**
     * Uses the same first-match rule as intents: with handlers a, b and c where b returns true, c
     * is never called, and if none returns true the action is dropped.
     */
    override fun dispatchAction(action: Any) {
        for (handler in actionHandlers) {
            if (handler(this, action)) break
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    fun getLabel(): Any = state.getOrThrow<StoreCallbacks<Any, Any>>().current()

    fun sendLabel(label: Any) {
        state.getOrThrow<StoreCallbacks<Any, Any>>().onLabel(label)
    }

    fun sendToCallbacks(message: Any) {
        state.getOrThrow<StoreCallbacks<Any, Any>>().onMessage(message)
    }
}
