/*
 * Routes each cast intent to a server action or a state message. StartServer and StopServer launch
 * the server work without waiting for it and hand executor.d a CollectSuspendLambda right away, so
 * the running flag changes before the start or stop completes, and even if it fails.
 * CastStatusIntent is logged and forwarded as a CastStatusMessage; any other intent does nothing.
 */
package zalbero

import kotlinx.coroutines.launch

suspend fun CastIntentHandler(
    castIntent: CastIntent,
    store: ZalbeRoProvider,
    executor: CastExecutor
) {
    when {
        castIntent == ItemPlaceholder.StartServer -> {
            executor.c.launch {
                ServerKeepAliveAction(store)
            }
            executor.d(CollectSuspendLambda(true))
        }

        castIntent == ItemPlaceholder.StopServer -> {
            executor.c.launch {
                ServerStopAction(store)
            }
            executor.d(CollectSuspendLambda(false))
        }

        castIntent is CastStatusIntent -> {
            ov.c_2.a.a("New castStatus: ${castIntent.castStatus}")
            executor.d(CastStatusMessage(castIntent.castStatus))
        }
    }
}
