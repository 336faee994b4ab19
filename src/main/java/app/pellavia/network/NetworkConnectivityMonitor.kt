/*
 * Tracks whether any of the device's networks has internet capability. Construction registers a
 * callback for internet-capable networks, onNetworkChanged recomputes the overall state and passes
 * it to the listener, and shutdown unregisters the callback.
 */
package app.pellavia.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import utils.AndroidViewPlacement

class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: AccountProvider
) : CatalogSearchHeaderPreviewLambda {

    private val networkCallback: PlaylistState = PlaylistState(this, 0)

    /**
     * False when there are no networks, otherwise true if at least one reports internet
     * capability.
     */
    override val isConnected: Boolean
        get() = connectivityManager.allNetworks.any { hasInternetCapability(it) }

    init {
        val builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    }

    fun hasInternetCapability(network: Network): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun onNetworkChanged(network: Network, hasInternet: Boolean) {
        // The changed network uses the passed flag instead of its queried capabilities, and every
        // other network is queried.
        val connected = connectivityManager.allNetworks.any {
            if (it == network) {
                hasInternet
            } else {
                hasInternetCapability(it)
            }
        }

        // Store the new state while the referenced owner is alive, otherwise shut the listener down
        val callbacks = listener as AndroidViewPlacement
        if (callbacks.reference.get() != null) {
            callbacks.isOnline = connected
        } else {
            callbacks.shutdown()
        }
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
