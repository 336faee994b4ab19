/*
 * Turns ConnectivityManager network callbacks into Boolean values sent to the producer scope's
 * channel; trySend never suspends, and its result is ignored.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class ConnectivityCallback(
    private val scope: ProducerScope<Boolean>,
    private val monitor: ConnectivityFlow,
    private val connectivityManager: ConnectivityManager?
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        scope.channel.trySend(true)
    }

    /**
     * Losing one network need not mean being offline, so the state is recomputed rather than
     * sending false.
     */
    override fun onLost(network: Network) {
        scope.channel.trySend(ConnectivityFlow.isNetworkConnected(monitor, connectivityManager))
    }

    override fun onUnavailable() {
        scope.channel.trySend(false)
    }
}
