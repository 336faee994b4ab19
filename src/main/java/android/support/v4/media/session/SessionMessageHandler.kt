/*
 * Routes Handler messages to one of several unrelated behaviors picked by the type fixed at
 * construction, with target holding the object that behavior acts on. Every message enters through
 * handleMessage, which hands it to handleForType. That branch casts target to the class its type
 * expects, so a mismatched target fails with ClassCastException on the looper thread. Depending on
 * type, a message queues codec input buffers, runs a session task, refreshes route candidates,
 * completes a pending control callback, updates a route session, drains a broadcast queue or
 * launches a session update coroutine.
 */
package android.support.v4.media.session

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import androidx.mediarouter.app.b0_2
import androidx.mediarouter.media.MediaRouter
import app.GeneralUtils
import app.SessionDispatcher
import app.SessionMessage
import broadcast.BroadcastQueue
import codec.BufferRequest
import codec.CodecWrapper
import ui.detail.IdGenerator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import receiver.BroadcastRecord
import router.ControlCallback
import router.Mr2Router
import router.RouteCallbacks
import router.RouteRequest
import router.RouteSession
import update.SessionUpdateJob

class SessionMessageHandler : Handler {
    /**
     * Selects the branch in handleForType and is set once by a constructor. Types 4, 6 and 8 come
     * from their own constructors; every other type comes from the two generic ones.
     */
    @JvmField
    val type: Int

    /**
     * Object the selected branch acts on, typed by what that branch casts it to, for example
     * CodecWrapper for type 3 and Mr2Router for type 6.
     */
    @JvmField
    val target: Any?

    constructor(looper: Looper, dispatcher: SessionDispatcher) : super(looper) {
        type = 4
        target = dispatcher
    }

    /**
     * Binds to the main looper, so control-request results are handled on the main thread.
     */
    constructor(router: Mr2Router) : super(Looper.getMainLooper()) {
        type = 6
        target = router
    }

    /**
     * Uses the no-argument Handler constructor, which binds to the calling thread's looper, so it
     * has to be called on a thread that has one.
     */
    constructor(target: Any?, type: Int) : super() {
        this.type = type
        this.target = target
    }

    constructor(target: Any?, looper: Looper, type: Int) : super(looper) {
        this.type = type
        this.target = target
    }

    /**
     * Type 8 has no case of its own in handleForType and lands in its else branch, which expects
     * target to be a CoroutineContext.
     */
    constructor(backgroundDispatcher: CoroutineContext) : super(Looper.getMainLooper()) {
        type = 8
        target = backgroundDispatcher
    }

    // Delivers every pending broadcast batch; any other message goes to the default handling.
    private fun handleBroadcasts(message: Message) {
        if (message.what == 1) {
            val queue = target as BroadcastQueue
            while (true) {
                // Snapshots and clears the pending list under the queue's lock, so records are
                // delivered without holding the lock, and records added meanwhile are picked up on
                // the next pass of the loop.
                val records = synchronized(queue.lock) {
                    val size = queue.pending.size
                    if (size <= 0) {
                        // Returning from inside the lock block leaves handleBroadcasts entirely,
                        // so a drained what-1 message never reaches the default handling below.
                        return
                    }
                    val copy = arrayOfNulls<BroadcastRecord>(size)
                    queue.pending.toArray(copy)
                    queue.pending.clear()
                    copy
                }
                for (record in records) {
                    val receivers = record!!.receivers as ArrayList<*>
                    if (receivers.size > 0) {
                        GeneralUtils.consume(receivers[0])
                        throw NullPointerException()
                    }
                }
            }
        }
        super.handleMessage(message)
    }

    final override fun handleMessage(message: Message) {
        this.handleForType(message)
    }

    private fun handleForType(message: Message) {
        when (this.type) {
            0 -> {
                (target as h0_2).javaClass
                return
            }
            1 -> {
                val what = message.what
                val value = target
                if (what == 1) {
                    GeneralUtils.consume(value)
                    throw NullPointerException()
                }
                if (what == 2) {
                    GeneralUtils.consume(value)
                    throw NullPointerException()
                }
                if (what != 3) {
                    throw RuntimeException("Unknown message $message")
                }
                GeneralUtils.consume(value)
                throw NullPointerException()
            }
            2 -> {
                handleBroadcasts(message)
                return
            }
            3 -> {
                val wrapper = target as CodecWrapper
                var request: BufferRequest? = null
                // Buffer failures do not propagate out of the handler; each one is stored in the
                // wrapper's pendingError instead.
                when (message.what) {
                    0 -> {
                        val params = message.obj as BufferRequest
                        request = params
                        try {
                            wrapper.codec.queueInputBuffer(params.index, params.offset, params.size,
                                    params.presentationTimeUs, params.flags)
                        } catch (e: RuntimeException) {
                            val pendingError = wrapper.pendingError
                            // Stores the error only if none is pending. The loop retries only
                            // while the compare-and-set fails yet the slot still reads null, so an
                            // earlier error is never overwritten.
                            while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {
                            }
                        }
                    }
                    1 -> {
                        val params = message.obj as BufferRequest
                        request = params
                        try {
                            // Secure queueing is serialized through secureQueueLock, which is
                            // reached through the class and is therefore one lock for every
                            // CodecWrapper.
                            synchronized(CodecWrapper.secureQueueLock) {
                                wrapper.codec.queueSecureInputBuffer(params.index, params.offset, params.cryptoInfo,
                                        params.presentationTimeUs, params.flags)
                            }
                        } catch (e: RuntimeException) {
                            val pendingError = wrapper.pendingError
                            while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {
                            }
                        }
                    }
                    // This code carries no request, so nothing is recycled afterwards.
                    2 -> wrapper.flushCondition.open()
                    else -> {
                        val pendingError = wrapper.pendingError
                        // Any other code is recorded as an IllegalStateException whose message is
                        // the code itself; for example, what 5 gives the message "5".
                        val error = IllegalStateException(message.what.toString())
                        while (!pendingError.compareAndSet(null, error) && pendingError.get() == null) {
                        }
                    }
                }
                // Requests from what 0 and 1 are recycled whether queueing succeeded or failed.
                if (request != null) {
                    CodecWrapper.recycle(request)
                }
                return
            }
            4 -> {
                val sessionMessage = message.obj as SessionMessage?
                val dispatcher = target as SessionDispatcher
                // The task runs only when the dispatcher accepts the message. A RemoteException
                // from the task is swallowed and completion is still reported, while any other
                // exception skips complete.
                if (dispatcher.shouldHandle(sessionMessage)) {
                    try {
                        val task = sessionMessage!!.instance
                        IdGenerator.register(task)
                        task.run()
                    } catch (e: RemoteException) {
                        // ignore
                    }
                    dispatcher.complete(sessionMessage)
                }
                return
            }
            5 -> {
                // Only what 1 is handled; every other code is ignored.
                if (message.what == 1) {
                    val controller = target as b0_2
                    @Suppress("UNCHECKED_CAST")
                    val candidates = message.obj as List<MediaRouter.RouteInfo>
                    handleFetchedCandidates(controller, candidates)
                }
                return
            }
            6 -> {
                val resultType = message.what
                val callbackId = message.arg1
                val extra = message.obj
                val bundle = message.peekData()
                val router = target as Mr2Router
                // arg1 identifies the pending callback. The result code is in what and the result
                // bundle in obj. For errors, the text comes from the data bundle's "error" entry,
                // or is null when no data is attached.
                val callback = router.pendingCallbacks.get(callbackId) as ControlCallback?
                if (callback == null) {
                    Log.w("MR2Provider", "Pending callback not found for control request.")
                    return
                }
                // The callback is removed before it runs, so each callback fires at most once.
                // Result codes other than 3 and 4 consume the callback without invoking it.
                router.pendingCallbacks.remove(callbackId)
                when (resultType) {
                    3 -> callback.onResult(extra as Bundle?)
                    4 -> callback.onError(bundle?.getString("error"), extra as Bundle?)
                    else -> Unit
                }
                return
            }
            7 -> {
                // what 1 clears queued and then forwards the session's request to its callbacks'
                // registry. what 2 clears started and then dispatches pendingValue. Other codes do
                // nothing. Each flag is reset even when the callbacks are missing and the request
                // goes nowhere.
                when (message.what) {
                    1 -> {
                        val routeSession = target as RouteSession
                        routeSession.queued = false
                        val cc = routeSession.callbacks ?: return
                        val request = routeSession.request
                        dispatchRequest(cc, request, routeSession)
                        return
                    }
                    2 -> {
                        val routeSession = target as RouteSession
                        routeSession.started = false
                        routeSession.dispatch(routeSession.pendingValue)
                        return
                    }
                    else -> Unit
                }
                return
            }
            else -> {
                // Reached by type 8 and by any type not listed above. what 3 launches a
                // SessionUpdateJob in a new scope on target's context, passing an empty string
                // when the data lacks SessionUpdateExtra. Other codes are logged and passed to the
                // default handling.
                if (message.what == 3) {
                    val data = message.data
                    val feedback = data?.getString("SessionUpdateExtra") ?: ""
                    CoroutineScope(target as CoroutineContext).launch(block = SessionUpdateJob(feedback, null))
                } else {
                    Log.w("SessionLifecycleClient",
                            "Received unexpected event from the SessionLifecycleService: $message")
                    super.handleMessage(message)
                }
                return
            }
        }
    }

    private fun handleFetchedCandidates(controller: b0_2, candidates: List<MediaRouter.RouteInfo>) {
        // The fetched list replaces the previous contents of y entirely rather than being merged
        // into them.
        controller.H = SystemClock.uptimeMillis()
        controller.y.clear()
        controller.y.addAll(candidates)
        controller.z.a()
    }

    private fun dispatchRequest(notifier: RouteCallbacks, request: RouteRequest?, sender: RouteSession) {
        val registry = notifier.registry
        val sessionId = registry.findEntry(sender)
        // A sender with no registry entry has its request dropped.
        if (sessionId != null) {
            registry.applyRequest(sessionId, request)
        }
    }
}
