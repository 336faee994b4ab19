/*
 * Restarts the cast server: it stops the server if it is alive, starts it, waits five seconds,
 * then logs its hostname, port and liveness. Any exception is caught and logged instead of thrown.
 */
package zalbero

import kotlinx.coroutines.delay

suspend fun ServerKeepAliveAction(store: ZalbeRoProvider) {

    runCatching {
        if (store.server.isAlive)
            store.server.stop()
        store.server.start()
        delay(5000)
        ov.c_2.a.a(
            "Server: ${store.server.hostname} ${store.server.listeningPort} isAlive: ${store.server.isAlive}"
        )
    }.onFailure {
        ov.c_2.a.a("Server start failed: ${it.message}")
    }
}
