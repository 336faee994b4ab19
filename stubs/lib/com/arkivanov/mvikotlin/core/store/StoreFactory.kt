// Stand-in for MVIKotlin's StoreFactory (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.core.store

/** Builds stores; with [autoInit] the store is started at once, else on its first init(). */
interface StoreFactory {
    fun <Intent : Any, Action : Any, Message : Any, State : Any, Label : Any> create(
        name: String? = null,
        autoInit: Boolean = true,
        initialState: State,
        bootstrapper: Bootstrapper<Action>? = null,
        executorFactory: () -> Executor<Intent, Action, State, Message, Label>,
        reducer: Reducer<State, Message>,
    ): Store<Intent, State, Label>
}
