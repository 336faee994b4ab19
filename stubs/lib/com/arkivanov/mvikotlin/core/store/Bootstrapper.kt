// Stand-in for MVIKotlin's Bootstrapper (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.core.store

/** Sends actions to the executor when the store starts. */
interface Bootstrapper<out Action : Any> {
    /** Gets the consumer that hands each action on to the executor; called before [invoke]. */
    fun init(actionConsumer: (Action) -> Unit)

    fun invoke()

    fun dispose()
}
