// Stand-in for MVIKotlin's Observer (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.core.rx

/** Receives the values a store emits, and [onComplete] once when the store is disposed. */
interface Observer<in T> {
    fun onNext(value: T)

    fun onComplete()
}
