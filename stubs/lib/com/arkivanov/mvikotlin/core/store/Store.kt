// Stand-in for MVIKotlin's Store (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.core.store

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer

/**
 * Holds a [State], takes [Intent]s and publishes one-off [Label]s. [states] emits the current
 * state at once and then every new one; [labels] emits only labels published after subscribing.
 */
interface Store<in Intent : Any, out State : Any, out Label : Any> {
    val state: State

    val isDisposed: Boolean

    fun states(observer: Observer<State>): Disposable

    fun labels(observer: Observer<Label>): Disposable

    fun accept(intent: Intent)

    /** Starts the executor and runs the bootstrapper; later calls do nothing. */
    fun init()

    fun dispose()
}
