package app.network

import kotlinx.coroutines.flow.Flow

/**
 * Source of the device's connection state: true while a network with internet access is up.
 */
interface FlowProvider {
    val flow: Flow<Boolean>
}
