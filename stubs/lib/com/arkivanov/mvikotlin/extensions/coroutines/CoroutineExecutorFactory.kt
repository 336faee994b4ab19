// Stand-in for MVIKotlin's coroutineExecutorFactory (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.store.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Makes executors from handlers registered in [block] with onIntent and onAction. Each intent or
 * action goes to the first handler registered for its type; one with no handler is dropped.
 */
fun <Intent : Any, Action : Any, State : Any, Message : Any, Label : Any> coroutineExecutorFactory(
    mainContext: CoroutineContext = Dispatchers.Main,
    block: CoroutineExecutorBuilder<Intent, Action, State, Message, Label>.() -> Unit,
): () -> Executor<Intent, Action, State, Message, Label> = {
    val builder = CoroutineExecutorBuilder<Intent, Action, State, Message, Label>().apply(block)
    HandlerExecutor(mainContext, builder.intentHandlers.toList(), builder.actionHandlers.toList())
}

/** What the handlers work with: the executor's coroutine scope, its state and its outputs. */
interface CoroutineExecutorScope<out State : Any, in Message : Any, in Label : Any> : CoroutineScope {
    fun state(): State

    fun dispatch(message: Message)

    fun publish(label: Label)
}

class CoroutineExecutorBuilder<Intent : Any, Action : Any, State : Any, Message : Any, Label : Any>
@PublishedApi internal constructor() {

    @PublishedApi
    internal val intentHandlers = ArrayList<CoroutineExecutorScope<State, Message, Label>.(Any) -> Boolean>()

    @PublishedApi
    internal val actionHandlers = ArrayList<CoroutineExecutorScope<State, Message, Label>.(Any) -> Boolean>()

    inline fun <reified T : Intent> onIntent(
        noinline handler: CoroutineExecutorScope<State, Message, Label>.(intent: T) -> Unit,
    ) {
        intentHandlers.add { intent -> if (intent is T) { handler(intent); true } else false }
    }

    inline fun <reified T : Action> onAction(
        noinline handler: CoroutineExecutorScope<State, Message, Label>.(action: T) -> Unit,
    ) {
        actionHandlers.add { action -> if (action is T) { handler(action); true } else false }
    }
}

private class HandlerExecutor<Intent : Any, Action : Any, State : Any, Message : Any, Label : Any>(
    mainContext: CoroutineContext,
    private val intentHandlers: List<CoroutineExecutorScope<State, Message, Label>.(Any) -> Boolean>,
    private val actionHandlers: List<CoroutineExecutorScope<State, Message, Label>.(Any) -> Boolean>,
) : CoroutineExecutor<Intent, Action, State, Message, Label>(mainContext) {

    override fun executeIntent(intent: Intent, getState: () -> State) {
        val handlerScope = handlerScope(getState)
        intentHandlers.firstOrNull { handler -> handlerScope.handler(intent) }
    }

    override fun executeAction(action: Action, getState: () -> State) {
        val handlerScope = handlerScope(getState)
        actionHandlers.firstOrNull { handler -> handlerScope.handler(action) }
    }

    private fun handlerScope(getState: () -> State): CoroutineExecutorScope<State, Message, Label> =
        object : CoroutineExecutorScope<State, Message, Label>, CoroutineScope by scope {
            override fun state(): State = getState()

            override fun dispatch(message: Message) {
                this@HandlerExecutor.dispatch(message)
            }

            override fun publish(label: Label) {
                this@HandlerExecutor.publish(label)
            }
        }
}
