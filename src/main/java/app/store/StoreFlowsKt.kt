package app.store

import androidx.activity.z_2
import app.observer.UiUtils
import app.search4.BootstrapLambda
import app.store.api.DetailsStoreApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits what the store passes to a [DetailsStoreApi.states] observer while the flow is collected;
 * the subscription is disposed when collection ends.
 */
fun <State> DetailsStoreApi<*, State, *>.asStateFlow(): Flow<State> = callbackFlow {
    // The first lambda closes the channel, which ends the flow for its collector.
    val sendAsEvents = UiUtils.createDeferredSource(
        { channel.close() },
        z_2(this, 28)
    )

    val disposable = states(sendAsEvents)
    // callbackFlow requires awaitClose; it keeps the flow open and disposes the subscription once
    // collection stops.
    awaitClose(disposable::dispose)
}

/**
 * Emits what the store passes to a [DetailsStoreApi.labels] observer while the flow is collected;
 * the subscription is disposed when collection ends.
 */
fun <Label : Any> DetailsStoreApi<*, *, Label>.asFlow(): Flow<Label> =
    callbackFlow {
        // Same shape as asStateFlow, but subscribed to labels instead of states.
        val sendAsEvents = UiUtils
            .createDeferredSource(
                { channel.close() },
                BootstrapLambda(this, 7)
            )
        val disposable = labels(sendAsEvents)
        awaitClose(disposable::dispose)
    }
