// Stand-in for MVIKotlin's CoroutineExecutor (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.store.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * An executor whose work runs in [scope], on the main thread by default; the scope is cancelled
 * when the store is disposed. Subclasses override [executeIntent] and [executeAction], and send
 * messages with [dispatch] and labels with [publish].
 */
open class CoroutineExecutor<Intent : Any, Action : Any, State : Any, Message : Any, Label : Any>(
    mainContext: CoroutineContext = Dispatchers.Main,
) : Executor<Intent, Action, State, Message, Label> {

    private var callbacks: Executor.Callbacks<State, Message, Label>? = null
    private val getState: () -> State = { requireCallbacks().state }

    protected val scope: CoroutineScope = CoroutineScope(mainContext)

    final override fun init(callbacks: Executor.Callbacks<State, Message, Label>) {
        this.callbacks = callbacks
    }

    final override fun executeIntent(intent: Intent) {
        executeIntent(intent, getState)
    }

    final override fun executeAction(action: Action) {
        executeAction(action, getState)
    }

    open fun executeIntent(intent: Intent, getState: () -> State) {
    }

    open fun executeAction(action: Action, getState: () -> State) {
    }

    override fun dispose() {
        scope.cancel()
    }

    protected fun dispatch(message: Message) {
        requireCallbacks().onMessage(message)
    }

    protected fun publish(label: Label) {
        requireCallbacks().onLabel(label)
    }

    private fun requireCallbacks(): Executor.Callbacks<State, Message, Label> =
        requireNotNull(callbacks) { "Executor is not initialized" }
}
