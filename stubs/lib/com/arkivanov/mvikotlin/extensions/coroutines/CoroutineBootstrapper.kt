// Stand-in for MVIKotlin's coroutineBootstrapper (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** What the bootstrapper's block works with: a coroutine scope and a way to send actions. */
interface CoroutineBootstrapperScope<in Action : Any> : CoroutineScope {
    fun dispatch(action: Action)
}

/**
 * A bootstrapper that runs [action] when the store starts, in a scope on the main thread by
 * default; the scope is cancelled when the store is disposed.
 */
fun <Action : Any> coroutineBootstrapper(
    mainContext: CoroutineContext = Dispatchers.Main,
    action: CoroutineBootstrapperScope<Action>.() -> Unit,
): Bootstrapper<Action> = BlockBootstrapper(mainContext, action)

private class BlockBootstrapper<Action : Any>(
    mainContext: CoroutineContext,
    private val block: CoroutineBootstrapperScope<Action>.() -> Unit,
) : Bootstrapper<Action> {
    private val scope = CoroutineScope(mainContext)
    private var actionConsumer: ((Action) -> Unit)? = null

    override fun init(actionConsumer: (Action) -> Unit) {
        this.actionConsumer = actionConsumer
    }

    override fun invoke() {
        val consumer = requireNotNull(actionConsumer) { "Bootstrapper is not initialized" }
        val bootstrapperScope = object : CoroutineBootstrapperScope<Action>, CoroutineScope by scope {
            override fun dispatch(action: Action) {
                consumer(action)
            }
        }
        bootstrapperScope.block()
    }

    override fun dispose() {
        actionConsumer = null
        scope.cancel()
    }
}
