// Stand-in for MVIKotlin's Executor (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.core.store

/**
 * Does the work of a store: takes intents and bootstrapper actions, sends messages to the reducer
 * and publishes labels, through the [Callbacks] the store gives it in [init].
 */
interface Executor<in Intent : Any, in Action : Any, in State : Any, out Message : Any, out Label : Any> {
    fun init(callbacks: Callbacks<State, Message, Label>)

    fun executeIntent(intent: Intent)

    fun executeAction(action: Action)

    fun dispose()

    interface Callbacks<out State, in Message, in Label> {
        val state: State

        fun onMessage(message: Message)

        fun onLabel(label: Label)
    }
}
