/*
 * Delivers events to subscribed observers in arrival order. dispatch enqueues under the lock and
 * starts drainQueue only if no drain is running; otherwise the running loop delivers the event.
 * Observers run outside the lock on a snapshot of the set.
 */
package app.component2

@Suppress("NestedBlockDepth")
internal class EventDispatcher {

    private val lock = ih.a(11)

    private var observers = emptySet<(Any?) -> Unit>()

    private var isDispatching = false

    private val queue = ArrayDeque<Any?>()

    fun dispatch(event: Any?) {
        mj.b_2.a()

        synchronized(lock) {
            queue.addLast(event)

            // A drain already running, on this or another thread, will pick this event up.
            if (isDispatching) {
                return
            } else {
                isDispatching = true
            }
        }

        drainQueue()
    }

    // Events dispatched while observers run are queued and delivered in order by the same loop.
    private fun drainQueue() {
        while (true) {
            val event: Any?
            val currentObservers: Set<(Any?) -> Unit>

            synchronized(lock) {
                if (queue.isEmpty()) {
                    isDispatching = false

                    return
                } else {
                    event = queue.removeFirst()
                    currentObservers = observers
                }
            }

            currentObservers.forEach { observer -> observer(event) }
        }
    }

    fun subscribe(observer: oj.h_2) {
        synchronized(lock) {
            // Replacing the set leaves snapshots in a running loop unchanged.
            observers = observers + observer
        }
    }

    fun unsubscribe(observer: (Any?) -> Unit) {
        synchronized(lock) {
            observers = observers - observer
        }
    }
}
