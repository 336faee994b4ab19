/*
 * Publishes whether the device has internet as a Boolean flow. Each collection gets a
 * ConnectivityManager and registers a ConnectivityCallback for internet-capable networks on Wi-Fi,
 * cellular or VPN. It then emits the current state from isNetworkConnected and unregisters the
 * callback when the collector closes. Equal consecutive values are dropped, so a true from
 * onAvailable after an initial true is not repeated, and the producer runs on the IO dispatcher.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class ConnectivityFlow(private val context: Context) : FlowProvider {
    override val flow: Flow<Boolean> = callbackFlow<Boolean> {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        val callback = ConnectivityCallback(this, this@ConnectivityFlow, connectivityManager)
        // Without a ConnectivityManager no callback is registered, and the only emission is false.
        if (connectivityManager != null) {
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build()
            connectivityManager.registerNetworkCallback(networkRequest, callback)
        }
        // Seeds the flow with the present state, so a collector gets a value even if no callback
        // ever fires.
        channel.trySend(Companion.isNetworkConnected(this@ConnectivityFlow, connectivityManager))
        awaitClose { releaseFlow(connectivityManager, callback) }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)

    private fun releaseFlow(
        connectivityManager: ConnectivityManager?,
        callback: ConnectivityManager.NetworkCallback?
    ) {
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(callback!!)
        }
    }

    companion object {
        /**
         * Returns false for a null manager. From API 23 it requires the active network's
         * capabilities to include internet, so an active network lacking it gives false. Below API
         * 23 it uses the deprecated activeNetworkInfo.isConnected.
         */
        fun isNetworkConnected(
            monitor: ConnectivityFlow,
            manager: ConnectivityManager?
        ): Boolean {
            if (manager == null) return false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null) {
                        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                    return false
                }
                return false
            }
            val activeNetworkInfo = manager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isConnected
            }
            return false
        }
    }
}
