/*
 * Groups the dispatchers for IO, computation and main-thread work so they can be passed around as
 * one value.
 */
package app.runtime

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

data class AppCoroutineDispatchers(
    val io: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val main: MainCoroutineDispatcher
)
