/*
 * Keeps one action consumer in state and hands it every dispatched action. As a coroutine scope
 * backed by the injected scope, it lets dispose cancel the coroutines started through it.
 */
package app.store

import app.refs.getOrThrow
import app.refs.setOnce
import app.search4.BootstrapLambda
import app.state.StateHolder
import app.store.api.StoreApi
import app.ui.UiHelpers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class AbstractStore(private val scope: CoroutineScope) : StoreApi, CoroutineScope {

    private val state: StateHolder = UiHelpers.createEmptyState()

    override fun addConsumer(actionConsumer: BootstrapLambda) {
        state.setOnce(actionConsumer)
    }

    fun dispatchAction(action: Any) {
        // Reads back the consumer stored by addConsumer as (Any) -> Unit, so addConsumer must run
        // first.
        state.getOrThrow<(Any) -> Unit>().invoke(action)
    }

    override fun dispose() {
        scope.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
