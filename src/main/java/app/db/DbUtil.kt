package app.db

import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store

object DbUtil {
    /**
     * The store's state as a Value: value is the current state, and each subscriber gets the
     * current state at once and then every new one.
     */
    fun <T : Any> stateOf(store: Store<*, T, *>): Value<T> =
        object : Value<T>() {
            override val value: T
                get() = store.state

            override fun subscribe(observer: (T) -> Unit): Cancellation {
                val disposable = store.states(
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
}
