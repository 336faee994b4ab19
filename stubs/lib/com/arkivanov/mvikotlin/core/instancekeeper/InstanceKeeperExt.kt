// Stand-in for MVIKotlin's getStore (com.arkivanov.mvikotlin, not served by the registry).
package com.arkivanov.mvikotlin.core.instancekeeper

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.mvikotlin.core.store.Store

/**
 * Returns the store kept under [key], making it with [factory] if none is kept. The kept store
 * outlives recreation and is disposed when the instance keeper is destroyed.
 */
inline fun <reified T : Store<*, *, *>> InstanceKeeper.getStore(
    key: Any = T::class,
    noinline factory: () -> T,
): T = getOrCreate(key) { StoreInstance(factory()) }.store

@PublishedApi
internal class StoreInstance<out T : Store<*, *, *>>(val store: T) : InstanceKeeper.Instance {
    override fun onDestroy() {
        store.dispose()
    }
}
