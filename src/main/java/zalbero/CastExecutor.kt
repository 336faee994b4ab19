/*
 * Executor for the cast store: the Unit action restarts the server in a new coroutine, and each
 * CastIntent is handed, with this executor, to CastIntentHandler in its own coroutine.
 */
package zalbero

import kotlinx.coroutines.launch

class CastExecutor(private val store: ZalbeRoProvider) :
    ak.c_2<CastIntent, Unit, CastState, PlaylistDataResponse, Nothing>() {

    override fun e(action: Unit, getState: md.l_2<CastState>) {

        c.launch {
            ServerKeepAliveAction(store)
        }

    }

    override fun f(
        intent: CastIntent,
        getState: md.l_2<CastState>
    ) {
        c.launch {
            CastIntentHandler(intent, store, this@CastExecutor)
        }
    }
}
