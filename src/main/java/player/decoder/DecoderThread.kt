/*
 * Runs one of three thread bodies chosen by the constructor: a decoder loop that repeats g() until
 * it returns false, a worker that takes tasks from a DecodeQueue and publishes the decoded text,
 * or a plain runnable at raised priority. The queue worker reports its phase through
 * DecodeQueue.setState and stops when interrupted while waiting.
 */
package player.decoder

import android.os.Process
import p6.d_2
import scanner.DecodeQueue
import scanner.DecodeTask
import t0.o1_2
import threading.ThreadConfig
import uq.l_2

class DecoderThread : Thread {
    val target: Any?
    val kind: Int
    // Runs the given runnable at thread priority 9.
    constructor(config: ThreadConfig, runnable: Runnable) : super(runnable) { kind = 2; target = config }
    // Calls the decoder's g() until it returns false.
    constructor(owner: d_2) : super("ExoPlayer:SimpleDecoder") { kind = 0; target = owner }
    // Takes tasks from the queue and decodes them at thread priority 10.
    constructor(queue: DecodeQueue) : super("cs-decoder") { kind = 1; target = queue }

    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        when (kind) {
            0 -> decodeLoop(target as d_2)
            1 -> {
                Process.setThreadPriority(10, )
                val queue = target as DecodeQueue
                // Waits for a pending task, decodes it and hands the text of the result to the callback.
                while (true) {
                    // State 2 is set before each wait and 3 once a task is taken; an interrupt
                    // during the wait sets 5 and ends the thread.
                    DecodeQueue.setState(queue, 2)
                    var task: DecodeTask? = null
                    // The loop re-checks after every wake-up, so a notify with no posted task just
                    // waits again.
                    while (task == null) {
                        task = synchronized(queue.lock) {
                            val pending = queue.pendingTask
                            if (pending != null) {
                                queue.pendingTask = null
                            } else {
                                try {
                                    (queue.lock as Object).wait()
                                } catch (e: InterruptedException) {
                                    DecodeQueue.setState(queue, 5)
                                    return
                                }
                            }
                            pending
                        }
                    }
                    DecodeQueue.setState(queue, 3)
                    // A task that throws l_2 or yields null is dropped, and the worker returns to
                    // waiting.
                    val result = try {
                        task.decode(queue.reader)
                    } catch (e: l_2) {
                        continue
                    } ?: continue
                    synchronized(queue.lock) {
                        // Clears the slot only if it still holds this task, so a newer task posted
                        // in the meantime is kept.
                        if (queue.pendingTask === task) queue.pendingTask = null
                    }
                    // The text reaches the callback's state only when setState(queue, 4) returns
                    // true and a callback is set.
                    if (DecodeQueue.setState(queue, 4)) {
                        val callback = queue.callback
                        if (callback != null) {
                            (callback.state as o1_2<String>).value = (result.text)
                        }
                    }
                }
            }
            else -> {
                Process.setThreadPriority(9, )
                super.run()
            }
        }
    }

    private fun decodeLoop(dec: d_2) {
        while (true) {
            try {
                if (dec.g()) {
                } else {
                    break
                }
            } catch (e: InterruptedException) {
                // An interrupt in the decoder loop is rethrown as an unchecked exception, ending
                // the thread.
                throw IllegalStateException(e)
            }
        }
    }
}
