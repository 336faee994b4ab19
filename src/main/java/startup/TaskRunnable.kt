/*
 * Runs one small step on up to three bound arguments, with the step chosen by taskType, so the
 * step can be posted to a handler or executor with its inputs already fixed. Each branch casts
 * arg0 to arg2 to the types it expects, and a mismatched argument fails at that cast with a
 * ClassCastException. The steps cover fragment operations, completing futures from other futures,
 * analytics and DRM forwarding, media session controllers, worker completion, task chaining,
 * messaging intents, performance metrics and HTTP callbacks. Type 0 loads emoji metadata. Unlisted
 * types fall through to the final branch, which reports a call failure.
 */
package startup

import adapters.AdapterFactory
import analytics.AnalyticsHub
import analytics.FormatEvent
import analytics.PeriodQueueTracker
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.b2_2
import androidx.fragment.app.d2_2
import androidx.fragment.app.t1_2
import bitmap.DataImageLoader
import builders.ControllerBuilder
import callbacks.LoadCallback
import calls.CallHolder
import collect.FrozenList
import collect.ListBuilder
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.perf.session.gauges.GaugeManager
import common.HandlerUtils
import config.ConfigSnapshot
import drm.DrmEventContext
import drm.DrmListener
import events.PeriodEvents
import futures.CancelledState
import futures.PendingFuture
import futures.SettableResult
import futures.Transform
import futureutil.FutureHelpers
import http.CallCallback
import http.HttpResult
import http.RequestCall
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import links.ServiceReference
import loader.BackgroundLoader
import logging.Tracer
import media.TrackFormat
import messaging.WakefulService
import metrics.AppState
import metrics.GaugeSample
import metrics.PerfMetric
import metrics.TraceSample
import player.AnalyticsOwner
import player.PlaybackHost
import player.RendererEvents
import player.ReuseEvaluation
import query.QueryLogger
import records.HandlerBinding
import records.SpecSupport
import renderer.VideoEvents
import session.CachedImageLoader
import session.ConnectedController
import session.ControllerFuture
import session.ControllerInitTask
import session.ControllerListener
import session.ControllerRef
import session.ControllerTask
import session.DispatchTask
import session.EmptyControllerListener
import session.IndexedControllerTask
import session.NotificationControllerListener
import session.NotificationCoordinator
import session.Session
import session.SessionController
import session.SessionCore
import session.SessionService
import session.SessionToken
import session.StubCommands
import source.DeferredAction
import source.LoadInfo
import source.PeriodId
import source.SourceEventContext
import source.SourceListener
import tasks.ResultForwarder
import transport.MetricTransport
import work.Helpers
import work.WorkDoneListener
import work.WorkProcessor
import work.WorkerRunner
import common.ImageLoader

/**
 * Runnable that performs one of several small tasks, chosen by [taskType], on up to three arguments.
 */
class TaskRunnable(
        val arg0: Any?,
        val arg1: Any?,
        val arg2: Any?,
        val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> initEmojiCompat()
            1 -> {
                // The operation is removed and passed on only while it is still in the list, so
                // running this twice hands it over once.
                val awaitingContainerChanges = arg0 as MutableList<Any?>
                val operation = arg1 as b2_2
                arg2 as androidx.fragment.app.m_2
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    androidx.fragment.app.m_2.n(operation)
                }
            }
            2 -> {
                arg0 as t1_2
                t1_2.g(arg1 as View?, arg2 as Rect)
            }
            3 -> {
                val controller: d2_2 = arg0 as androidx.fragment.app.m_2
                val view = arg1 as View?
                val animationInfo: androidx.fragment.app.i_2 = arg2 as androidx.fragment.app.h_2
                controller.a.endViewTransition(view)
                animationInfo.a()
            }
            4 -> {
                // Waits for source, then completes result with transform applied to the value it
                // produced.
                val source = arg0 as PendingFuture?
                val result = arg1 as SettableResult
                val transform = arg2 as Transform?
                val value = try {
                    FutureHelpers.awaitValue(source)
                } catch (e: CancellationException) {
                    // A cancelled source cancels result without interrupting it, and transform is
                    // never run.
                    result.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    // An execution failure is unwrapped so that result carries the original cause;
                    // the wrapper itself is stored only when it has no cause.
                    val cause = e.cause
                    result.setException(cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    result.setException(e)
                    return
                } catch (e: Error) {
                    result.setException(e)
                    return
                }
                try {
                    // Anything thrown while transforming, including the !! check on a null
                    // transform, becomes result's exception instead of escaping run.
                    result.setResult(transform!!.apply(value))
                } catch (e: Throwable) {
                    result.setException(e)
                }
            }
            5 -> {
                val result = arg0 as SettableResult
                val task = arg1 as Runnable?
                val value = arg2
                try {
                    // A result that is already cancelled is left alone, so task does not run after
                    // cancellation; otherwise task runs first and value is set only if task
                    // returns normally.
                    if (result.value !is CancelledState) {
                        task!!.run()
                        result.set(value)
                    }
                } catch (e: Throwable) {
                    // A throw from task is stored in result rather than propagating to the
                    // executor.
                    result.setException(e)
                }
            }
            6 -> {
                val host = arg0 as PlaybackHost
                val builder = arg1 as ListBuilder
                val periodId = arg2 as PeriodId?
                val queue = builder.build()
                val hub = host.collector as AnalyticsHub
                val player = hub.player
                val tracker = hub.queueTracker
                tracker.queue = FrozenList.copyOf(queue)
                // Head and last period change only for a non-empty queue; an empty queue still
                // replaces the stored list but keeps the previous head and last period.
                if (!queue.isEmpty()) {
                    tracker.headPeriod = queue.get(0) as PeriodId
                    tracker.lastPeriod = periodId
                }
                // The current period is resolved from the player only while none is set, so an
                // existing one survives a new queue.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.resolve(player, tracker.queue, tracker.headPeriod, tracker.period)
                }
                // The tracker is refreshed from the player's state only after all of the period
                // fields above are in place.
                tracker.update(player.currentState())
            }
            7 -> {
                val events = arg0 as PeriodEvents
                val pair = arg1 as Pair<*, *>
                val error = arg2 as Exception?
                val sink = (events.owner as AnalyticsOwner).analytics
                // The pair carries the window index first and the period id second, and the id may
                // be null.
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId?
                (sink as AnalyticsHub).reportError(windowIndex, periodId, error)
            }
            8 -> {
                val binding = arg0 as HandlerBinding
                val format = arg1 as TrackFormat?
                val evaluation = arg2 as ReuseEvaluation?
                val engine = (binding.target as RendererEvents).owner
                val hub = engine.analyticsHub as AnalyticsHub
                // The event time is read once and used both for the send and inside the
                // FormatEvent, so both carry the same time.
                val eventTime = hub.currentEventTime()
                // This path sends event id 1009 with a final FormatEvent argument of 1, while the
                // video path below sends 1017 with 0.
                hub.sendEvent(eventTime, 1009, FormatEvent(eventTime, format, evaluation, 1))
            }
            9 -> {
                // DRM errors here and source load events below are forwarded with the window index
                // and period id taken from their context objects.
                val context = arg0 as DrmEventContext
                val listener = arg1 as DrmListener
                val error = arg2 as Exception?
                listener.reportError(context.windowIndex, context.periodId, error)
            }
            10 -> {
                val context = arg0 as SourceEventContext
                val listener = arg1 as SourceListener
                val loadInfo = arg2 as LoadInfo?
                listener.onMediaEvent(context.windowIndex, context.periodId, loadInfo)
            }
            12 -> {
                val events = arg0 as VideoEvents
                val format = arg1 as TrackFormat?
                val evaluation = arg2 as ReuseEvaluation?
                val engine = (events.listener as RendererEvents).owner
                val hub = engine.analyticsHub as AnalyticsHub
                val eventTime = hub.currentEventTime()
                hub.sendEvent(eventTime, 1017, FormatEvent(eventTime, format, evaluation, 0))
            }
            13 -> {
                // A controller that the session core handles locally gets the key event directly,
                // with false as the second argument. Any other controller gets a dispatch of kind
                // 9 with its info through the core's dispatcher.
                val holder = arg0 as android.support.v4.media.a
                val controller = arg1 as ControllerRef
                val keyEvent = arg2 as KeyEvent?
                if ((holder.c as SessionCore).isHandledLocally(controller)) {
                    (holder.c as SessionCore).handleMediaButton(keyEvent, false)
                } else {
                    val dispatcher = (holder.c as SessionCore).dispatcher
                    val info = controller.info
                    dispatcher.dispatch(1, info, DispatchTask(dispatcher, 9))
                }
                holder.b = null
            }
            14 -> {
                val service = arg0 as SessionService
                val coordinator = arg1 as NotificationCoordinator
                val session = arg2 as Session
                val controllers = coordinator.controllers
                // A controller is built only for a session that is not yet in the coordinator's
                // map, so repeated calls for one session reuse the stored future.
                if (!controllers.containsKey(session)) {
                    val owner = coordinator.service
                    val listener = NotificationControllerListener(owner, session)
                    val bundle = Bundle()
                    bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true)
                    val token = session.impl.token
                    val builder = ControllerBuilder()
                    builder.context = owner
                    builder.token = token
                    builder.connectionHints = Bundle.EMPTY
                    builder.listener = EmptyControllerListener()
                    val looper = Looper.myLooper()
                    builder.looper = looper ?: Looper.getMainLooper()
                    // These later assignments decide what reaches the controller: a copy of the
                    // bundle as connection hints, the notification listener, and the main looper.
                    builder.connectionHints = Bundle(bundle)
                    builder.listener = listener
                    builder.looper = Looper.getMainLooper()
                    val future = ControllerFuture(builder.looper as Looper)
                    // A bitmap loader is added only when the token's details ask for one and none
                    // has been set on the builder.
                    if ((builder.token as SessionToken).details.needsBitmapLoader() && builder.bitmapLoader == null) {
                        builder.bitmapLoader = CachedImageLoader(DataImageLoader(builder.context as Context))
                    }
                    val controller = SessionController(
                            builder.context as Context,
                            builder.token as SessionToken,
                            builder.connectionHints as Bundle,
                            builder.listener as ControllerListener,
                            builder.looper as Looper,
                            future,
                            builder.bitmapLoader as ImageLoader?
                    )
                    // Initialization goes through postOrRun with a handler on the builder's
                    // looper, together with the future it completes.
                    HandlerUtils.postOrRun(Handler(builder.looper as Looper), ControllerInitTask(future, controller, 0))
                    // The future is stored before its listener is attached, so the map already
                    // holds the session by the time the deferred action can run.
                    controllers.put(session, future)
                    future.addListener(DeferredAction(2, coordinator, future, listener, session), coordinator.mainExecutor)
                }
                // The service reference is set for every session, whether or not a controller was
                // just created.
                session.impl.serviceRef = ServiceReference(service)
            }
            15 -> {
                val core = arg0 as SessionCore
                val task = arg1 as ControllerTask
                val controller = arg2 as ConnectedController
                // Nothing is sent once the core reports that it is closed.
                if (!core.isClosed()) {
                    val stub = core.stub
                    // every index takes the same path
                    when ((task as IndexedControllerTask).index) {
                        else -> StubCommands.send(stub, controller)
                    }
                }
            }
            16 -> {
                arg0 as QueryLogger
                arg1 as String
                arg2 as List<*>
                throw NullPointerException()
            }
            17 -> {
                val processor = arg0 as WorkProcessor
                val future: Future<*> = arg1 as PendingFuture
                val runner = arg2 as WorkerRunner
                // The outcome starts as true, so an interrupted wait or a failed future still
                // reports true to the listeners.
                var outcome = true
                try {
                    outcome = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // the default outcome is kept
                } catch (e: ExecutionException) {
                    // the default outcome is kept
                }
                // Removal and notification happen under the processor's lock, so they cannot
                // interleave with other code that holds that lock.
                synchronized(processor.lock) {
                    val id = SpecSupport.idOf(runner.spec)
                    val workSpecId = id.workSpecId
                    // The worker is removed only if the processor still maps the id to this
                    // runner, so a newer runner registered under the same id is kept.
                    if (processor.findWorker(workSpecId) === runner) {
                        processor.removeWorker(workSpecId)
                    }
                    Tracer.get()
                    // Every listener hears the id and outcome, even when no worker was removed.
                    for (listener in processor.listeners as ArrayList<WorkDoneListener>) {
                        listener.onWorkDone(id, outcome)
                    }
                }
            }
            18 -> {
                val callable = arg0 as Callable<*>?
                val executor = arg1 as Executor?
                val source = arg2 as TaskCompletionSource<Any?>
                // Any exception from the call, the task cast or the null checks fails source
                // instead of escaping. Otherwise a ResultForwarder for source is chained onto the
                // returned task and run on executor.
                try {
                    (callable!!.call() as Task<Any?>).continueWith(executor!!, ResultForwarder(1, source))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            21 -> {
                val host = arg0 as WakefulService
                val intent = arg1 as Intent?
                val source = arg2 as TaskCompletionSource<Any?>
                try {
                    val service = host as FirebaseMessagingService
                    val action = intent!!.action
                    // The two RECEIVE actions hand the whole intent to the service, while a
                    // NEW_TOKEN intent passes on only its token extra.
                    if ("com.google.android.c2dm.intent.RECEIVE" != action
                            && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != action) {
                        if ("com.google.firebase.messaging.NEW_TOKEN" == action) {
                            service.d(intent.getStringExtra("token"))
                        } else {
                            intent.action
                        }
                    } else {
                        service.b(intent)
                    }
                } finally {
                    // Source is completed with null in every case, so its task completes even when
                    // handling throws; the throwable still propagates from run.
                    source.setResult(null)
                }
            }
            22 -> GaugeManager.c(arg0 as GaugeManager, arg1 as String?, arg2 as AppState?)
            23 -> {
                val transport = arg0 as MetricTransport
                val sample = arg1 as GaugeSample?
                val state = arg2 as AppState?
                val builder = PerfMetric.newBuilder()
                // copyOnWrite is called before the instance is changed, and the built metric then
                // travels with the app state to the transport.
                builder.copyOnWrite()
                (builder.instance as PerfMetric).setGaugeSample(sample)
                transport.enqueue(builder, state)
            }
            24 -> {
                val transport = arg0 as MetricTransport
                val sample = arg1 as TraceSample?
                val state = arg2 as AppState?
                val builder = PerfMetric.newBuilder()
                builder.copyOnWrite()
                // The trace path follows the same order as the gauge path above, with a trace
                // sample in place of the gauge sample.
                PerfMetric.setTraceSample(builder.instance as PerfMetric, sample)
                transport.enqueue(builder, state)
            }
            25 -> {
                val consumer = arg0 as BiConsumer<String?, ConfigSnapshot?>
                val key = arg1 as String?
                val snapshot = arg2 as ConfigSnapshot?
                consumer.accept(key, snapshot)
            }
            26 -> {
                val holder = arg0 as CallHolder
                val callback = arg1 as CallCallback
                val response = arg2 as HttpResult?
                val call = holder.call as RequestCall
                // A canceled underlying call turns even an available response into a failure,
                // carrying an IOException with the message Canceled.
                if (call.rawCall.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            else -> {
                // Every taskType not matched above, such as 11, 19 or 20, lands here and reports
                // arg2 to the callback as the failure.
                val holder = arg0 as CallHolder
                val callback = arg1 as CallCallback
                val error = arg2 as Throwable?
                callback.onFailure(holder.call as RequestCall, error)
            }
        }
    }

    /**
     * Starts loading emoji metadata on the given executor and reports any setup failure to
     * callback.
     */
    private fun initEmojiCompat() {
        val host = arg0 as BackgroundLoader
        val callback = arg1 as LoadCallback
        val executor = arg2 as ThreadPoolExecutor
        try {
            // A missing config is thrown here and caught below, so it is reported the same way as
            // any other failure.
            val config = Helpers.createEmojiConfig(host.context)
                    ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            val loader = config.metadataLoader as FontMetadataLoader
            // The executor is stored under the loader's lock, so code that reads it under that
            // lock sees this value.
            synchronized(loader.lock) {
                loader.executor = executor
            }
            config.metadataLoader.load(SettingContentConfig(callback, executor))
        } catch (t: Throwable) {
            // On failure the callback is told first, and then the executor is shut down.
            callback.onFailed(t)
            executor.shutdown()
        }

    }
}
