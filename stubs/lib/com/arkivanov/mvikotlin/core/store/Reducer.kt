// Stand-in for MVIKotlin's Reducer (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.core.store

/** Makes the next state from the current one and a message sent by the executor. */
fun interface Reducer<State, in Message> {
    fun State.reduce(msg: Message): State
}
