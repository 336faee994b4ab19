package app.binding

import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The store's state as a Decompose [Value]: the current state, and each new one to subscribers.
 */
fun <T : Any> Store<*, T, *>.asValue(): Value<T> =
    object : Value<T>() {
        override val value: T
            get() = state

        override fun subscribe(observer: (T) -> Unit): Cancellation {
            val disposable = states(
                object : Observer<T> {
                    override fun onNext(value: T) {
                        observer(value)
                    }

                    override fun onComplete() {
                    }
                }
            )
            return Cancellation { disposable.dispose() }
        }
    }
