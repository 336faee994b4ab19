/*
 * Bridges a LiveData into a FlowCollector: an observer pushes each value into a local channel, and
 * a suspending loop drains the channel into the collector. The observer is attached on the main
 * thread before draining and detached afterwards.
 */
package app.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelCollector<STATE>(
        private val liveData: LiveData<STATE>,
) {
    // Forwards LiveData values through a conflated channel; the observer is
    // removed on the main thread once collection ends.
    suspend fun collect(collector: FlowCollector<STATE>) {
        // Conflated, so if values arrive faster than emit returns, only the newest unread one is
        // kept; nothing closes this channel, so the loop ends only on cancellation or an exception
        // from emit.
        val channel: Channel<STATE> = Channel(Channel.CONFLATED)
        val observer = Observer<STATE> { value -> channel.trySend(value) }
        withContext(Dispatchers.Main.immediate) {
            ObserverAttacher(liveData, observer).attach()
        }
        try {
            for (item in channel) {
                collector.emit(item)
            }
        } finally {
            GlobalScope.launch(Dispatchers.Main.immediate) {
                ObserverDetacher(liveData, observer).detach()
            }
        }
    }
}
