/*
 * Each instance pairs an integer kind with two captured objects and implements many callback
 * interfaces, so one object can serve whichever callback a caller needs. The method that gets
 * invoked, together with kind, picks a branch and decides how first and second are cast. The
 * branches cover in-app messaging (caching campaign responses and rate limits, reporting dismiss,
 * click and error events, rewriting stored impression lists, and building and sending the blocking
 * campaign fetch), event-store cleanup, media-session command dispatch and track-selection
 * updates, and continuations for config fetches and the realtime connection. The fields are fixed
 * at construction, so pairing a kind with the wrong objects only fails, with a ClassCastException,
 * when the callback fires.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay

import adapters.FixedValueFunction
import appinfo.DebugLog
import checks.ArgumentChecks
import clientinfo.ClientSignals
import dedup.RequestTracker
import eventstore.SqliteEventStore
import eventtypes.DropReason
import fetcherrors.ServerException
import fetcherrors.ThrottledException
import fetching.FetchHandler
import fetching.FetchMetadata
import fetching.RealtimeClient
import futurebridge.CompletionRelay
import futures.FutureCompleter
import futures.FutureResolver
import futureutil.PendingFuture
import inapp.CacheUpdateAction
import inapp.CampaignCache
import inapp.DisplayEventsHandler
import inapp.GrpcClient
import inapp.ImpressionStorage
import inapp.IndexedListener
import inapp.InstallationResult
import inapp.MessageStreamManager
import inapp.RateCounter
import inapp.RateLimiterStore
import inapp.RateLimits
import inapp.StreamAction
import inappbridge.BoundCallback
import inappbridge.DismissType
import inappbridge.DisplayCallbacks
import inappbridge.ErrorReason
import inappdisplay.MessageDisplay
import inappmodel.MessageContent
import inappmodel.RateLimitKey
import inappproto.CampaignsRequest
import inappproto.CampaignsResponse
import inappproto.CampaignsResponseBuilder
import inappproto.ClientApp
import inappproto.Impression
import inappproto.ImpressionList
import inappproto.ServingService
import installations.InstallationsClient
import listeners.PendingEvent
import logging.Logs
import persistence.DroppedEvent
import player.MediaTrackGroup
import player.RatingValue
import player.SelectionOverride
import player.SelectionParameters
import preconditions.StateChecks
import reactive.MaybeValue
import reactivefunctions.Defaults
import reactiveops.EmptySource
import reactiveops.ErrorResumeStage
import reactiveops.MaybeObserverStage
import reactiveops.MaybeTransform
import rpc.CallDeadline
import rpc.CallSettings
import rpcstub.BlockingCalls
import rpcstub.InlineExecutor
import rpcstub.StubType
import rx.ActionCallback
import rx.MapFunction
import scheduling.Uploader
import support.Casts
import synchronization.GuardedSection
import v4.AsyncUtil
import v4.ValueConsumer

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Deferred

/**
 * Kind values read per method: run uses 13 to 16, purgeEvents uses 10, apply uses 17, 18, 19 and
 * 21, dispatchAction uses 1, 3 and 5, accept uses 2, and then uses 24 to 26. Each method sends any
 * other value to its default branch, and displayMessage, onRatingChanged and attachCompleter
 * ignore kind.
 */
class TaskDispatcher : LegacySessionTask, SessionTask, ValueConsumer, FutureResolver, GuardedSection,
        FirebaseInAppMessagingDisplay, ActionCallback, MapFunction, Continuation<Any?, Any?> {

    /**
     * Kind 13 stores second as the campaign cache's response, and kinds 14, 15 and 16 report a
     * dismiss, a click and a display error. Any other kind wraps second in a MaybeValue and sets
     * it as the rate limiter's cached limits.
     */
    override fun run() {
        when (kind) {
            13 -> (first as CampaignCache).cachedResponse = second as CampaignsResponse
            14 -> {
                val event = first as PendingEvent
                val dismissType = second as DismissType
                val handler = event.handler as DisplayEventsHandler
                val message = event.message as MessageContent
                // Test messages skip both the installation-id fetch and the event log, but the
                // listener lookup below still runs for them.
                if (!message.metadata.isTest) {
                    val task = (handler.installations as InstallationsClient).fetchId()
                    // fetchId is asynchronous, so the callback (index 11, carrying message and
                    // dismissType) runs later on handler.executor, while logEvent below runs at
                    // once without waiting for the id.
                    task.addOnSuccessListener(handler.executor, IndexedCallback(handler, message, dismissType, 11))
                    handler.logEvent(message, "fiam_dismiss", false)
                }
                // A registered listener is never invoked here; the first one found ends in a throw.
                val iterator = handler.listeners.dismissListeners.values.iterator()
                if (iterator.hasNext()) {
                    Casts.castValue(iterator.next())
                    throw NullPointerException()
                }
            }
            // Click reports take no second value, since second is never read here, and they
            // register an IndexedListener rather than an IndexedCallback. logEvent gets true here
            // where the dismiss branch passes false.
            15 -> {
                val event = first as PendingEvent
                val handler = event.handler as DisplayEventsHandler
                val message = event.message as MessageContent
                if (!message.metadata.isTest) {
                    val task = (handler.installations as InstallationsClient).fetchId()
                    task.addOnSuccessListener(handler.executor, IndexedListener(handler, message, 1))
                    handler.logEvent(message, "fiam_action", true)
                }
                val iterator = handler.listeners.clickListeners.values.iterator()
                if (iterator.hasNext()) {
                    Casts.castValue(iterator.next())
                    throw NullPointerException()
                }
            }
            // Error reports register only the id-driven callback (index 12, carrying the reason)
            // and make no logEvent call.
            16 -> {
                val event = first as PendingEvent
                val reason = second as ErrorReason
                val handler = event.handler as DisplayEventsHandler
                val message = event.message as MessageContent
                if (!message.metadata.isTest) {
                    val task = (handler.installations as InstallationsClient).fetchId()
                    task.addOnSuccessListener(handler.executor, IndexedCallback(handler, message, reason, 12))
                }
                val iterator = handler.listeners.errorListeners.values.iterator()
                if (iterator.hasNext()) {
                    Casts.castValue(iterator.next())
                    throw NullPointerException()
                }
            }
            else -> {
                (first as RateLimiterStore).cachedLimits = MaybeValue.of(second as RateLimits)
            }
        }
    }

    /**
     * The three values are stored without checks, and each method casts them only when it runs.
     */
    constructor(kind: Int, first: Any, second: Any) : super() {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Selects the branch inside whichever interface method is called, so the same number can
     * matter in one method and fall to the default branch in another.
     */
    val kind: Int

    /**
     * The object the branch acts on, such as a store, handler, manager, stub or client.
     */
    val first: Any

    /**
     * The value the branch applies to first, such as a response, an id list, a key or a command.
     */
    val second: Any


    /**
     * A message is shown only when the display has no current message. Otherwise the incoming
     * message and its callbacks are dropped after a skip log. The fields are set before
     * showForActivity so they are already in place when it runs.
     */
    override fun displayMessage(message: MessageContent, callbacks: DisplayCallbacks) {
        val display = (first as MessageDisplay)
        val activity = (second as Activity)
        if (display.currentMessage == null) {
            display.currentMessage = message
            display.currentCallbacks = callbacks
            display.showForActivity(activity)
        } else {
            DebugLog.logSkipped()
        }
    }

    /**
     * Kind 10 deletes stored events by id, and any other kind records drop counts in the metrics
     * store. Both branches return null.
     */
    override fun purgeEvents(): Any? {
        when (kind) {
            10 -> {
                val uploader = (first as Uploader)
                val mIds = (second as Iterable<String>)
                val store = (uploader.eventStore as SqliteEventStore)
                // An empty id sequence skips the statement entirely, so no DELETE with an empty
                // list is ever compiled. The ids are joined into the SQL text by toIdList rather
                // than bound as parameters.
                if (mIds.iterator().hasNext()) {
                    val query = "DELETE FROM events WHERE _id in " + SqliteEventStore.toIdList(mIds)
                    store.database().compileStatement(query).execute()
                }
            }
            else -> {
                val uploader = first as Uploader
                val eventsMap = second as Map<*, *>
                // Each map entry gives one DroppedEvent with the reason INVALID_PAYLOD. Counts
                // must be boxed Int values because they are cast to Int before being widened, so
                // an entry "a" to 3 becomes DroppedEvent("a", 3L, INVALID_PAYLOD).
                for ((name, count) in eventsMap) {
                    val store = uploader.metricsStore as SqliteEventStore
                    store.recordDropped(DroppedEvent((name as String), (count as Int).toLong(), DropReason.INVALID_PAYLOD))
                }
            }
        }
        return null
    }

    /**
     * Branches 17 and 18 rewrite the stored impression list, 19 builds the campaign-fetch
     * pipeline, 21 performs the fetch itself, and the default branch bumps one rate counter.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            // The captured impression is appended to the list passed in, the result is written,
            // and only after the write completes is the cache updated (CacheUpdateAction index 0)
            // with that same new list.
            17 -> {
                val storage = (first as ImpressionStorage)
                val impression = (second as Impression)
                val campaignProto = (input as ImpressionList)
                // The builder starts from the existing list so earlier impressions are kept, and
                // the new one lands after them.
                val builder = ImpressionList.newBuilderFrom(campaignProto)
                builder.k()
                ImpressionList.addImpression(impression, builder.b as ImpressionList)
                val campaignWithFlashRequests = builder.i() as ImpressionList
                return storage.fileStore.write(campaignWithFlashRequests).doOnComplete(CacheUpdateAction(storage, campaignWithFlashRequests, 0))
            }
            // Every impression whose campaign id is in ids is dropped, and the rest are copied in
            // order. For example, A, B, C with ids {B} becomes A, C, which is then written and
            // cached with CacheUpdateAction index 1.
            18 -> {
                val storage = (first as ImpressionStorage)
                val ids = (second as HashSet<Any?>)
                val campaigns = input as ImpressionList
                campaigns.toString()
                Logs.logDebug()
                val builder = ImpressionList.newBuilder()
                for (impression in campaigns.impressions() as Iterable<Impression>) {
                    if (!ids.contains(impression.campaignId())) {
                        builder.k()
                        ImpressionList.addImpression(impression, builder.b as ImpressionList)
                    }
                }
                val campaignWithFlashRequests = builder.i() as ImpressionList

                campaignWithFlashRequests.toString()
                Logs.logDebug()
                return storage.fileStore.write(campaignWithFlashRequests).doOnComplete(CacheUpdateAction(storage, campaignWithFlashRequests, 1))
            }
            // The pipeline starts from the installation source and receives the currently stored
            // impressions as input.
            19 -> {
                val manager = (first as MessageStreamManager)
                val installationSource = (second as MaybeValue)
                val campaigns = (input as ImpressionList)

                // With automatic data collection off, no request is made, and the result is a
                // fixed response whose expiration is 1 ms.
                if (manager.dataCollection.isEnabled()) {
                    val getApiMapTransformer = IndexedFunction(11)
                    // The installation result is first mapped by IndexedFunction(11), and the
                    // kind-21 stage below then turns it into a fetched response.
                    val campaignsTask = MaybeTransform(installationSource, getApiMapTransformer, 0)

                    // This kind-21 instance captures manager and campaigns, so the request lists
                    // as already seen exactly the impressions passed in here.
                    val sendMetricsTransformer = TaskDispatcher(21, manager, campaigns)
                    val campaignsWithMetricsTask_Void = MaybeTransform(campaignsTask, sendMetricsTransformer, 1)
                    val defaultBuilder = CampaignsResponse.newBuilder()
                    defaultBuilder.k()
                    (defaultBuilder.b as CampaignsResponse).setExpirationMillis(1L)
                    // If the chain yields no value, a default response with expiration 1 ms is
                    // emitted in its place.
                    val campaignsWithMetricsTask = campaignsWithMetricsTask_Void.orElse(MaybeValue.of(defaultBuilder.i() as CampaignsResponse))
                    val transformer2 = IndexedConsumer(8)
                    val transformer1 = Defaults.emptyCallback
                    // Each MaybeObserverStage wraps the previous stage with a success slot and an
                    // error slot, and Defaults.emptyCallback fills the slot a stage doesn't use.
                    // The success side runs IndexedConsumer(8), StreamAction, the analytics-events
                    // callback and the test-devices callback in that order, and the last stage
                    // puts IndexedConsumer(9) on the error side.
                    val testTask = MaybeObserverStage(campaignsWithMetricsTask, transformer2, transformer1)
                    val transformer3 = StreamAction(manager, 1)
                    val testTask2 = MaybeObserverStage(testTask, transformer3, transformer1)
                    val transformer4 = BoundCallback(manager.analyticsEvents, 2)
                    val testTask3 = MaybeObserverStage(testTask2, transformer4, transformer1)
                    val transformer5 = BoundCallback(manager.testDevices, 3)
                    val testTask4 = MaybeObserverStage(testTask3, transformer5, transformer1)
                    val campaignsTask_Void = MaybeObserverStage(testTask4, transformer1, IndexedConsumer(9))
                    val setDefaultCacheExpirationTransformer = FixedValueFunction(EmptySource.INSTANCE, 4)
                    // ErrorResumeStage receives a function that supplies EmptySource.INSTANCE as
                    // the fallback for this chain.
                    val finalTask = ErrorResumeStage(campaignsTask_Void, setDefaultCacheExpirationTransformer)
                    return finalTask
                } else {
                    Logs.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.")
                    val responseBuilder = CampaignsResponse.newBuilder()
                    responseBuilder.k()
                    (responseBuilder.b as CampaignsResponse).setExpirationMillis(1L)
                    val response = responseBuilder.i() as CampaignsResponse
                    return MaybeValue.of(response)
                }
            }
            // The fetch runs synchronously on the calling thread and blocks until the response
            // arrives or the 30-second deadline set below passes.
            21 -> {
                val manager = (first as MessageStreamManager)
                val campaigns = (second as ImpressionList)
                val configValues = (input as InstallationResult)
                val apiClient = manager.apiClient
                Logs.logInfo("Fetching campaigns from service.")
                val installer = apiClient.providerInstaller
                // Failures to install the security provider are only printed, and the fetch goes
                // ahead regardless.
                try {
                    ProviderInstaller.installIfNeeded(installer.context)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                }
                val grpcClient = apiClient.grpcClientProvider.get() as GrpcClient
                val requestBuilder = CampaignsRequest.newBuilder()
                val firebaseApp = apiClient.firebaseApp
                // ensureNotDeleted is called before each read from the app, here and again before
                // the application id is read.
                firebaseApp.ensureNotDeleted()
                val options = firebaseApp.options
                val projectNumber = options.projectNumber
                requestBuilder.k()
                (requestBuilder.b as CampaignsRequest).setProjectNumber(projectNumber)
                // Every impression in the list handed over from kind 19 is sent as a seen
                // campaign.
                val seenCampaigns = campaigns.impressions()
                requestBuilder.k()
                CampaignsRequest.addAllSeenCampaigns(requestBuilder.b as CampaignsRequest, seenCampaigns)
                val signalsBuilder = ClientSignals.newBuilder()
                // Client signals hold the SDK level as text (for example "33"), the default locale
                // string (for example "en_US") and the time-zone id.
                val platformVersion = Build.VERSION.SDK_INT.toString()
                signalsBuilder.k()
                (signalsBuilder.b as ClientSignals).setPlatformVersion(platformVersion)
                val languageCode = Locale.getDefault().toString()
                signalsBuilder.k()
                (signalsBuilder.b as ClientSignals).setLanguageCode(languageCode)
                val id = TimeZone.getDefault().id
                signalsBuilder.k()
                (signalsBuilder.b as ClientSignals).setTimeZone(id)
                val context: Context = apiClient.context
                var versionName: String?
                try {
                    versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Logs.logError("Error finding versionName : " + e.message)
                    versionName = null
                }
                // A null version name (package not found) or an empty one leaves the app version
                // unset instead of sending an empty value.
                if (!TextUtils.isEmpty(versionName)) {
                    signalsBuilder.k()
                    (signalsBuilder.b as ClientSignals).setAppVersion(versionName)
                }
                val signals = signalsBuilder.i() as ClientSignals
                requestBuilder.k()
                (requestBuilder.b as CampaignsRequest).setClientSignals(signals)
                val appBuilder = ClientApp.newBuilder()
                firebaseApp.ensureNotDeleted()
                appBuilder.k()
                (appBuilder.b as ClientApp).setApplicationId(options.applicationId)
                // The installation id and auth token come from the InstallationResult that the
                // previous stage produced.
                val instanceId = configValues.installationId
                appBuilder.k()
                (appBuilder.b as ClientApp).setInstanceId(instanceId)
                val authToken = configValues.token.value
                appBuilder.k()
                (appBuilder.b as ClientApp).setAuthToken(authToken)
                val clientApp = appBuilder.i() as ClientApp
                requestBuilder.k()
                (requestBuilder.b as CampaignsRequest).setClientApp(clientApp)
                val request = requestBuilder.i() as CampaignsRequest

                val unit = TimeUnit.MILLISECONDS
                val stub = grpcClient.stub
                val baseSettings = stub.callOptions
                if (unit == null) {
                    throw NullPointerException("units")
                }
                // 30000 ms is converted to 30,000,000,000 ns for the call deadline.
                val deadline = CallDeadline(unit.toNanos(30000L))
                val settingsBuilder = CallSettings.toBuilder(baseSettings)
                settingsBuilder.deadline = deadline
                val settings = CallSettings(settingsBuilder)
                val channel = stub.channel
                ArgumentChecks.checkArgNotNull(channel, "channel")
                val method = ServingService.fetchCampaignsMethod()
                val executor = InlineExecutor()
                val stubType = StubType.BLOCKING
                // The blocking stub-type option plus an InlineExecutor means the call's callbacks
                // are queued for this thread, which must drain them itself in the loop below.
                val callBuilder = CallSettings.toBuilder(settings.withOption(BlockingCalls.STUB_TYPE_OPTION, stubType))
                callBuilder.executor = executor
                val call = channel.newCall(method, CallSettings(callBuilder))
                // An interrupt while waiting is recorded and passed to call.X with the exception,
                // and the loop keeps draining until the future is done. The finally block then
                // sets the thread's interrupt flag again so the caller still sees it.
                var interrupted = false
                val response = try {
                    val future = try {
                        BlockingCalls.startUnaryCall(call, request)
                    } catch (e: RuntimeException) {
                        BlockingCalls.cancelAndThrow(call, e)
                        throw NullPointerException()
                    } catch (e: Error) {
                        BlockingCalls.cancelAndThrow(call, e)
                        throw NullPointerException()
                    }
                    try {
                        // Run the call's callbacks on this thread until the response is ready.
                        while (!future.isDone) {
                            try {
                                executor.waitAndDrain()
                            } catch (e: InterruptedException) {
                                interrupted = true
                                call.X("Thread interrupted", e)
                            }
                        }
                        // The executor is shut down only after the future is done, and awaitResult
                        // then yields the response or throws.
                        executor.shutdown()
                        BlockingCalls.awaitResult(future)
                    } catch (e: RuntimeException) {
                        BlockingCalls.cancelAndThrow(call, e)
                        throw NullPointerException()
                    } catch (e: Error) {
                        BlockingCalls.cancelAndThrow(call, e)
                        throw NullPointerException()
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }

                val fetched = response as CampaignsResponse
                val expiration = fetched.expirationMillis()
                val currentTimeMillis = System.currentTimeMillis()
                // Keep the server's expiry only if it lies between one minute and three days ahead.
                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + currentTimeMillis) {
                    val latestExpiration = fetched.expirationMillis()
                    val latestTimeMillis = System.currentTimeMillis()
                    // Both bounds are inclusive, and the clock is read separately for each one.
                    // For example, with now = 1,000,000 ms, an expiry of 1,030,000 (30 s ahead)
                    // fails the first test and falls through to the default below.
                    if (latestExpiration <= TimeUnit.DAYS.toMillis(3L) + latestTimeMillis) {
                        return fetched
                    }
                }
                // The builder is seeded from the fetched response, so every field except the
                // expiration is kept.
                val copyBuilder = fetched.s(5) as com.google.protobuf.z_2
                if (!copyBuilder.a_2.equals(fetched)) {
                    copyBuilder.k()
                    com.google.protobuf.z_2.n(copyBuilder.b, fetched)
                }
                val expiringBuilder = copyBuilder as CampaignsResponseBuilder
                val nowMillis = System.currentTimeMillis()
                // An expiry outside the window is replaced with one day from now: with now =
                // 1,000,000 ms it becomes 1,000,000 + 86,400,000 = 87,400,000.
                val defaultExpiration = TimeUnit.DAYS.toMillis(1L) + nowMillis
                expiringBuilder.k()
                (expiringBuilder.b as CampaignsResponse).setExpirationMillis(defaultExpiration)
                return expiringBuilder.i() as CampaignsResponse
            }
            else -> {
                // The default branch returns limits rebuilt with the counter under
                // limitKey.limiterKey replaced by the input counter plus one, so a value of 4 is
                // stored as 5.
                val limits = first as RateLimits
                val limitKey = second as RateLimitKey
                val event = (input as RateCounter)
                val counterBuilder = RateCounter.newBuilderFrom(event)
                counterBuilder.prepareWrite()
                counterBuilder.setValue(event.value() + 1L)
                val counter = counterBuilder.i() as RateCounter
                val limitsBuilder = RateLimits.newBuilderFrom(limits)
                limitsBuilder.putCounter(limitKey.limiterKey, counter)
                return limitsBuilder.i() as RateLimits
            }
        }
    }

    /**
     * The rating applies to the player's current entry and uses that entry's mediaId. With no
     * current entry nothing happens. The callback's future is checked to be non-null and then
     * discarded.
     */
    override fun onRatingChanged(controller: ControllerDetails) {
        val stub = (first as LegacyStub)
        val rating = (second as RatingValue)
        val session = stub.sessionImpl
        val entry = session.playerWrapper.currentEntry()
        if (entry != null) {
            val resolvedController = session.resolveController(controller)
            StateChecks.checkResultNotNull(session.callback.onSetRating(session.instance, resolvedController,
                entry.mediaId, rating), "Callback.onSetRating must return non-null future")
        }
    }

    override fun dispatchAction(
        mediaSession: SessionCore,
        controller: ControllerDetails,
        seqNum: Int
    ): Any? {
        // Kind 1 sets a rating for an explicit mediaId, kind 3 forwards a custom command, and
        // kinds 5 and the default run a wrapped SessionTask and then chain a player command after
        // it.
        when(kind) {
            1 -> {
                val mediaId =  first as String
                val rating =  second as RatingValue

                // Unlike onRatingChanged, the target media id comes from first instead of the
                // current entry, and the future is returned to the caller.
                val resolvedController = mediaSession.resolveController(controller)
                val futureMaybe = mediaSession.callback.onSetRating(mediaSession.instance, resolvedController,
                    mediaId, rating)
                StateChecks.checkResultNotNull(futureMaybe, "Callback.onSetRating must return non-null future")
                return futureMaybe
            }
            3 -> {
                val playerCommand = first as CustomCommand
                val connectionHints = second as Bundle

                // onCustomCommand takes the bundle first, then the controller, then the command.
                val futureMaybe1 = mediaSession.onCustomCommand(connectionHints, controller, playerCommand)
                return futureMaybe1
            }
            5 -> {
                val callback = first as SessionTask
                val playerCommand = second as PlayerTask

                val futureMaybe: Any?
                if (mediaSession.isReleased()) {
                    futureMaybe = ServingService.immediateResult(CommandResult(-100))
                } else {
                    // The inner SessionTask runs first, and its future is transformed by
                    // IndexedCallback index 5 carrying the player command, so the command only
                    // proceeds once that future completes.
                    futureMaybe = AsyncUtil.transformAsync(callback.dispatchAction(mediaSession, controller, seqNum) as PendingFuture,
                        IndexedCallback(mediaSession, controller, playerCommand, 5))
                }
                return futureMaybe

            }
            else -> {
                val callback = first as SessionTask
                val playerCommand = second as ItemsPlayerTask

                val futureMaybe: Any?
                if (mediaSession.isReleased()) {
                    futureMaybe = ServingService.immediateResult(CommandResult(-100))
                } else {
                    // This is the same flow as kind 5, but with an ItemsPlayerTask and
                    // IndexedCallback index 4.
                    futureMaybe = AsyncUtil.transformAsync(callback.dispatchAction(mediaSession, controller, seqNum) as PendingFuture,
                        IndexedCallback(mediaSession, controller, playerCommand, 4))
                }
                return futureMaybe
            }
        }
    }

    /**
     * A completion handler relays the Deferred's outcome to the completer once it finishes, and
     * second is returned straight away as this method's result.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        val deferred = first as Deferred<*>
        deferred.invokeOnCompletion(CompletionRelay(3, completer, deferred))
        return second
    }

    override fun accept(target: Any?) {
        // The target is cast to PlayerHost before branching, so even the default branch, which
        // never uses player, needs a PlayerHost.
        val player = target as PlayerHost

        when (kind) {
            2 -> {
                val stub = first as SessionStub
                var timeline = second as SelectionParameters
                // Parameters without overrides are passed to the player unchanged.
                if (!timeline.overrides.isEmpty()) {
                    val builder = timeline.toBuilder().clearOverrides()
                    for (j in timeline.overrides.allValues().itemIterator()) {
                        val item = j as SelectionOverride
                        // Point the override at the session's group with the same id while its type still matches
                        val mediaItem = stub.sessionImpl.trackGroupsById.get(item.group.id) as MediaTrackGroup?
                        if (mediaItem != null && item.group.trackType == mediaItem.trackType) {
                            // For example, an override on group "g1" with tracks [0, 2] is rebuilt
                            // on the session's own "g1" group with tracks [0, 2] when both are
                            // video. If the session group is missing or its type differs, the
                            // original override is kept.
                            builder.addOverride(SelectionOverride(mediaItem, item.trackIndices))
                        } else {
                            builder.addOverride(item)
                        }
                    }
                    timeline = builder.build()
                }
                player.setSelectionParameters(timeline)
            }
            else -> {
                val stub = first as SessionStub
                val controller = second as ControllerDetails
                // A session that is no longer referenced, or is already released, receives no
                // controller request.
                val listener = stub.sessionRef.get() as SessionCore?
                if (listener != null && !listener.isReleased()) {
                    listener.onControllerRequest(controller)
                }
            }
        }
    }

    /**
     * A success records status -1 and the fetch time under the metadata lock. A failure marks the
     * metadata as throttled or failed by exception type, and a failed task with no exception
     * records nothing.
     */
    private fun onFetchFinished(task: Task<*>) {
        val handler = first as FetchHandler
        val fetchTime = second as Date

        if (task.isSuccessful) {
            val metadata = handler.metadata
            synchronized(metadata.lock) { metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.time).apply() }
            return
        }
        val e = task.exception
        if (e != null) {
            if (e is ThrottledException) {
                handler.metadata.markThrottled()
            } else {
                handler.metadata.markFailed()
            }
        }
    }

    private fun removePending(task: Task<*>) {
        val tracker = first as RequestTracker
        val key = second as String

        // The key is removed while holding the tracker's monitor, so the removal is serialized
        // with other code that synchronizes on the tracker.
        synchronized(tracker) { tracker.pendingRequests.remove(key) }
    }

    /**
     * Kinds 24 and 25 run a side effect and return the same task, so later continuations see its
     * original result. Kind 26 starts a fetch on handler, passing 0L, the task and the custom
     * headers.
     */
    override fun then(task: Task<Any?>): Any? {
        when(kind) {
            24 -> {
                removePending(task)
                return task
            }
            25 -> {
                onFetchFinished(task)
                return task
            }
            26 -> {
                val handler = first as FetchHandler
                val customHeaders = second as Map<*, *>

                return handler.fetch(0L, task, customHeaders)
            }
            else -> {
                // The default branch handles the realtime connection, opening the stream on HTTP
                // 200 and otherwise deciding between backoff with reconnect and reporting an
                // error.
                val client = first as RealtimeClient
                val connectionTask = second as Task<*>

                var connection: HttpURLConnection? = null
                var integer: Int? = null
                try {
                    if (!connectionTask.isSuccessful()) {
                        // A failed connection task is turned into an IOException, so it goes
                        // through the same cleanup as a failed read of the status code.
                        throw IOException(connectionTask.getException())
                    }
                    client.setInProgress(true)
                    connection = connectionTask.result as HttpURLConnection
                    integer = connection.responseCode
                    if (integer == 200) {
                        // A 200 response resets the retry budget to 8 and clears the realtime
                        // backoff before the stream starts listening.
                        synchronized(client) { client.retriesRemaining = 8 }
                        client.metadata.setRealtimeBackoff(0, FetchMetadata.NO_BACKOFF)
                        client.startStream(connection).listen()
                    }
                } catch (e: IOException) {
                    RealtimeClient.closeConnection(connection)
                    client.setInProgress(java.lang.Boolean.FALSE)
                    // A missing status code (the connection never produced one) counts as
                    // retryable, which triggers backoff and a reconnect.
                    var failed = if ((integer == null || RealtimeClient.isRetryable(integer))) java.lang.Boolean.TRUE else java.lang.Boolean.FALSE
                    if (failed) {
                        client.updateBackoff(Date(client.clock.currentTimeMillis()))
                    }
                    if (failed || integer == 200) {
                        client.scheduleReconnect()
                    } else {
                        // A non-retryable status other than 200 is reported with its code. For
                        // 403, the message is replaced by the connection's error body.
                        var errMessage: String? = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", integer)
                        if (integer == 403) {
                            errMessage = RealtimeClient.readErrorBody(connection!!.getErrorStream())
                        }
                        ServerException(integer!!, errMessage, 0)
                        client.reportStreamError()
                    }
                    // IO failures end in a task completed with null, so the continuation chain
                    // does not fail.
                    return Tasks.forResult(null)
                } catch (e2: Throwable) {
                    RealtimeClient.closeConnection(connection)
                    client.setInProgress(java.lang.Boolean.FALSE)
                    var failed = if ((integer == null || RealtimeClient.isRetryable(integer))) java.lang.Boolean.TRUE else java.lang.Boolean.FALSE
                    if (failed) {
                        client.updateBackoff(Date(client.clock.currentTimeMillis()))
                    }
                    if (failed || integer == 200) {
                        client.scheduleReconnect()
                    } else {
                        var errMessage: String? = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", integer)
                        if (integer == 403) {
                            errMessage = RealtimeClient.readErrorBody(connection!!.getErrorStream())
                        }
                        ServerException(integer!!, errMessage, 0)
                        client.reportStreamError()
                    }
                    // Any other throwable gets the same cleanup and is then rethrown.
                    throw e2;
                }
                // On the normal path the status code was set above, so the non-null assertion
                // holds. The connection is closed and, for 200 or a retryable code, a reconnect is
                // scheduled.
                RealtimeClient.closeConnection(connection)
                client.setInProgress(false)
                val boolean = RealtimeClient.isRetryable(integer!!)
                if (boolean) {
                    client.updateBackoff(Date(client.clock.currentTimeMillis()))
                }
                if (boolean || integer == 200) {
                    client.scheduleReconnect()
                } else {
                    var errMessage: String? = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", integer)
                    if (integer == 403) {
                        errMessage = RealtimeClient.readErrorBody(connection!!.getErrorStream())
                    }
                    ServerException(integer, errMessage, 0)
                    client.reportStreamError()
                }
                return Tasks.forResult(null)

            }
        }
    }
}
