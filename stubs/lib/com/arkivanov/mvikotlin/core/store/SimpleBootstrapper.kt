// Stand-in for MVIKotlin's SimpleBootstrapper (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.core.store

/** Sends the given actions, in order, each time it is invoked. */
class SimpleBootstrapper<out Action : Any>(vararg actions: Action) : Bootstrapper<Action> {
    private val actions: List<Action> = actions.toList()
    private var actionConsumer: ((Action) -> Unit)? = null

    override fun init(actionConsumer: (Action) -> Unit) {
        this.actionConsumer = actionConsumer
    }

    override fun invoke() {
        val consumer = requireNotNull(actionConsumer) { "Bootstrapper is not initialized" }
        actions.forEach(consumer)
    }

    override fun dispose() {
        actionConsumer = null
    }
}
