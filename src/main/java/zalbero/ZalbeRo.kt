/*
 * Creates a store through storeProvider.storeFactory.a from a default CastState, zj.d_2(Unit), a
 * lambda that builds a CastExecutor, and CastStateReducer. The observer methods a and b, dispose
 * and state all forward directly to that store.
 */
package zalbero

import dk.i_2
import zj.e_2

class ZalbeRo(storeProvider: ZalbeRoProvider) :
    e_2<CastState, CastIntent> {
    val store = storeProvider.storeFactory.a(
        true,
        CastState(),
        zj.d_2(Unit),
        { CastExecutor(storeProvider) },
        CastStateReducer
    )

    override fun a(observer: ck.a): i_2 {
        return store.a(observer)
    }

    override fun b(observer: ck.a): i_2 {
        return store.b(observer)
    }

    override fun dispose() {
        store.dispose()
    }

    override val state: CastState
        get() = store.e.c
}
