// Stand-in for MVIKotlin's Disposable (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.core.rx

/** A subscription to a store; [dispose] stops the observer from receiving further values. */
interface Disposable {
    val isDisposed: Boolean

    fun dispose()
}
