/*
 * Stops the cast server only if it is alive; any exception is discarded.
 */
package zalbero

suspend fun ServerStopAction(store: ZalbeRoProvider) {
    runCatching {
        if (store.server.isAlive)
            store.server.stop()
    }
}
