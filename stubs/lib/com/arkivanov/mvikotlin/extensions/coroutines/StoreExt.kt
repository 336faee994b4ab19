// Stand-in for MVIKotlin's store flows (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The store's current state and each later one; ends when the store is disposed. */
val <State : Any> Store<*, State, *>.states: Flow<State>
    get() = callbackFlow {
        val disposable = this@states.states(
            object : Observer<State> {
                override fun onNext(value: State) {
                    trySend(value)
                }

                override fun onComplete() {
                    channel.close()
                }
            }
        )
        awaitClose(disposable::dispose)
    }

/** The labels the store publishes while the flow is collected; ends when the store is disposed. */
val <Label : Any> Store<*, *, Label>.labels: Flow<Label>
    get() = callbackFlow {
        val disposable = this@labels.labels(
            object : Observer<Label> {
                override fun onNext(value: Label) {
                    trySend(value)
                }

                override fun onComplete() {
                    channel.close()
                }
            }
        )
        awaitClose(disposable::dispose)
    }
