// Stand-in for MVIKotlin's default store (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.main.store

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store

/**
 * Intents go to the executor; each message the executor sends is reduced into the new state,
 * which goes to the state observers; labels go to the label observers. Work is done on the
 * calling thread, which for the app is the main thread.
 */
internal class DefaultStore<Intent : Any, Action : Any, Message : Any, State : Any, Label : Any>(
    private val name: String?,
    initialState: State,
    private val bootstrapper: Bootstrapper<Action>?,
    private val executor: Executor<Intent, Action, State, Message, Label>,
    private val reducer: Reducer<State, Message>,
) : Store<Intent, State, Label> {

    override var state: State = initialState
        private set

    override var isDisposed: Boolean = false
        private set

    private var isInitialized = false
    private val stateObservers = ArrayList<Observer<State>>()
    private val labelObservers = ArrayList<Observer<Label>>()

    override fun states(observer: Observer<State>): Disposable {
        if (isDisposed) {
            observer.onComplete()
            return Subscription(stateObservers, observer).also { it.dispose() }
        }
        stateObservers += observer
        observer.onNext(state)
        return Subscription(stateObservers, observer)
    }

    override fun labels(observer: Observer<Label>): Disposable {
        if (isDisposed) {
            observer.onComplete()
            return Subscription(labelObservers, observer).also { it.dispose() }
        }
        labelObservers += observer
        return Subscription(labelObservers, observer)
    }

    /**
     * Unlike MVIKotlin's DefaultStore, which asserts that its calls come on the main thread, this
     * stub makes no thread check, so an intent sent from another thread runs the executor, reducer
     * and observers on that thread.
     */
    override fun accept(intent: Intent) {
        if (isDisposed) return
        check(isInitialized) { "Store ${name.orEmpty()} is not initialized" }
        executor.executeIntent(intent)
    }

    override fun init() {
        if (isInitialized || isDisposed) return
        isInitialized = true
        executor.init(
            object : Executor.Callbacks<State, Message, Label> {
                override val state: State
                    get() = this@DefaultStore.state

                override fun onMessage(message: Message) {
                    if (isDisposed) return
                    val newState = with(reducer) { this@DefaultStore.state.reduce(message) }
                    this@DefaultStore.state = newState
                    stateObservers.toList().forEach { it.onNext(newState) }
                }

                override fun onLabel(label: Label) {
                    if (isDisposed) return
                    labelObservers.toList().forEach { it.onNext(label) }
                }
            }
        )
        bootstrapper?.run {
            init { action -> if (!isDisposed) executor.executeAction(action) }
            invoke()
        }
    }

    override fun dispose() {
        if (isDisposed) return
        isDisposed = true
        bootstrapper?.dispose()
        executor.dispose()
        val states = stateObservers.toList()
        val labels = labelObservers.toList()
        stateObservers.clear()
        labelObservers.clear()
        states.forEach { it.onComplete() }
        labels.forEach { it.onComplete() }
    }

    override fun toString(): String = "Store(${name.orEmpty()})"

    private class Subscription<T>(
        private val observers: MutableList<Observer<T>>,
        private val observer: Observer<T>,
    ) : Disposable {
        override var isDisposed: Boolean = false
            private set

        override fun dispose() {
            isDisposed = true
            observers.remove(observer)
        }
    }
}
