/*
 * Implements many callback interfaces in one class, with behavior fixed at construction by the
 * captured target and an integer kind. Each interface method casts target to the type it expects.
 * Methods that have several behaviors switch on kind and send any unlisted value to their default
 * branch. An instance therefore only works through the method and kind it was built for, because
 * any other method casts target to a type it does not have. The covered work includes session
 * command dispatch, codec scoring, sample buffering, HTTP log upload, IME content commits and
 * frame-timing updates.
 */
package app2;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import apps.AppInstance;

import bytes.EmojiDelegate;

import checks.Checks;

import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecSelector;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import common.SessionOperation;
import common.TrailerIndexTypeMapper;

import app.support.CompatHelper;

import components.ComponentFactory;
import components.Qualified;

import container.DependencyContainer;

import content.InputContentHandle;

import encoding.EncodingException;

import errors.ErrorSink;

import futures.ResultFuture;

import guard.CriticalSection;

import app.util.ComposeHelpers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import media.CategoriesLoaded;
import media.ClearStateContinuation;
import media.ImageSource;
import media.PlayerListener;

import messaging.IntentLogger;

import platforms.PlatformInfo;

import playback.PlaybackHolder;

import providers.LazyProvider;

import reporting.ReportConsumer;
import reporting.ReportController;
import reporting.ReportStore;

import results.ContextListener;

import runtime.FunctionState;

import samples.Sample;
import samples.SampleQueue;
import samples.TimedSample;

import seeking.StreamInfo;
import seeking.TimeMapper;

import app.BinderProxyFactory;
import session.ClientTask;
import session.ConnectionResult;
import session.ConnectionToken;
import session.ContentCarouselLambda;
import session.ContentItemClickAction;
import session.ControllerTask;
import app.GeneralUtils;
import session.LoadStateContinuation;
import session.PlaybackPoint;
import session.PlayerInfoMerger;
import session.PointUtils;
import session.RemoteTask;
import session.SessionCallback;
import session.SessionClient;
import session.SessionImpl;
import app.SessionMessage;
import session.SessionOperationTask;
import session.SessionResult;
import session.SessionStub;
import app.SessionTask;
import session.TransactionCall;

import storage.EventStore;
import storage.SqlEventStore;

import text.CueList;

import transport.HttpBackend;
import transport.HttpRequest;
import transport.HttpResponse;

import transportjson.LogResponse;

import v4.DubbersSerializer;
import v4.ListenerEvent;
import v4.Objects2;
import v4.PlaylistState;

import video.FrameReleaseHelper;

import viewcompat.ContentInfoBuilder;
import viewcompat.ViewCompatHelper;

public final class CallbackAdapter implements ContextListener, ListenerEvent, PlaylistState, CodecScorer, TimeMapper, ControllerTask, RemoteTask, SessionOperationTask, ClientTask, CriticalSection, OnCompleteListener, ComponentFactory {
    /**
     * Selects the branch in every method that switches on it; any value not listed in a switch
     * takes that switch's default branch.
     */
    public final int kind;
    /**
     * Captured object that each method casts to its own expected type, so the required type
     * depends on which method and kind are used.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * ClientTask entry point: it treats target as a PlaylistState and passes the client to that
     * state's accept, so the real work is whatever that accept does with a SessionClient.
     */
    @Override
    public void runForClient(SessionMessage commandInfo, SessionClient client) {
        PlaylistState onFeature = (PlaylistState) this.target;
        int sequence = SessionStub.sequence;
        onFeature.accept(client);
    }

    /**
     * Branches on kind: 6 reports the captured exception to the ErrorSink argument, 11 buffers a
     * sample and may emit it, 12 forwards a sample to a consumer, 14 runs a carousel action, and
     * any other kind applies the captured surface to a session client.
     */
    @Override
    public void accept(Object argument) {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 6:
                Exception exc = (Exception) captured;
                ((ErrorSink) argument).onError(exc);
                return;
            case 11:
                SampleQueue session = (SampleQueue) captured;
                Sample sample = (Sample) argument;
                // getClass() on a null reference throws NullPointerException, so this and the
                // source call below fail fast if either is null.
                session.getClass();
                long presentationTimeUs = sample.timeUs;
                session.source.getClass();
                // Header and payload are joined into one byte array so the stored sample carries
                // both.
                byte[] payload = EmojiDelegate.combine(sample.header, sample.payload);
                TimedSample sampleHolder = new TimedSample(presentationTimeUs, payload);
                // Every sample is recorded in pending, whether or not it is output right away.
                session.pending.add(sampleHolder);
                long j = session.startTimeUs;
                // When startTimeUs holds the sentinel, every sample is output; otherwise only
                // samples at or after the start are. For example, with startTimeUs 5000 a sample
                // at 4000 is only kept in pending, but one at 5000 is also output.
                if (j == -9223372036854775807L || sample.timeUs >= j) {
                    session.output(sampleHolder);
                    return;
                }
                return;
            case 12:
                TrailerIndexTypeMapper innerConsumer = (TrailerIndexTypeMapper) captured;
                Sample fittedSample = (Sample) argument;
                innerConsumer.onSample(fittedSample);
                return;
            case 14:
                ContentItemClickAction owner = (ContentItemClickAction) captured;
                ContentCarouselLambda extension = (ContentCarouselLambda) argument;
                // getClass() only null-checks owner; the argument's run does the actual work.
                owner.getClass();
                extension.run();
                return;
            // Reached for every kind other than 6, 11, 12 and 14, so target must be a Surface and
            // argument a SessionClient.
            default:
                Surface surface = (Surface) captured;
                SessionClient connectionMiddleware = (SessionClient) argument;
                int surfaceSequence = SessionStub.sequence;
                connectionMiddleware.setSurface(surface);
                return;
        }
    }

    /**
     * Scores a codec for the captured format. The result is 1 when the codec's MIME type equals
     * the format's MIME type or its alternate type, and isSupported accepts the format with false
     * as second argument; otherwise it is 0. For example, a codec whose type matches neither gets
     * 0 without isSupported being called.
     */
    @Override
    public int score(Object argument) {
        CategoriesLoaded type = (CategoriesLoaded) this.target;
        CodecInfo text = (CodecInfo) argument;
        Pattern unifiedPattern = CodecSelector.PATTERN;
        text.getClass();
        String name = type.mimeType;
        String str = text.mimeType;
        if (str.equals(name) || str.equals(CodecSelector.alternateMimeType(type))) {
            return text.isSupported(type, false) ? 1 : 0;
        }
        return 0;
    }

    /**
     * Scales j by sampleRate / 1,000,000 and clamps the result into the valid index range. For
     * example, j = 500000 at sampleRate 44100 gives 22050, and with totalSamples 10000 that is
     * clamped to 9999. A negative j clamps to 0.
     */
    @Override
    public long positionFor(long j) {
        StreamInfo info = (StreamInfo) this.target;
        return Objects2.clamp(j * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
    }

    /**
     * Kind 0 returns target unchanged as the created instance. Any other kind builds a
     * ReportController from container lookups and uses target as the qualifier for the executor.
     */
    @Override
    public Object create(DependencyContainer container) {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 0:
                return this.target;
            default:
                Qualified feature = (Qualified) captured;
                Context context = (Context) container.get(Context.class);
                String key = ((AppInstance) container.get(AppInstance.class)).persistenceKey();
                Set consumers = container.setOf(ReportConsumer.class);
                LazyProvider buildParams = container.providerOf(PlatformInfo.class);
                Executor executor = (Executor) container.getQualified(feature);
                // The store is keyed by the app instance's persistence key read above.
                ReportStore clientSettings = new ReportStore(context, key);
                return new ReportController(clientSettings, consumers, executor, buildParams, context);
        }
    }

    /**
     * Computes a cutoff as the current clock time minus the configured maximum age and runs a
     * TransactionCall (mode 2) with it inside a transaction, returning its Integer result. For
     * example, time 1,000,000 with max age 600,000 gives cutoff 400,000.
     */
    @Override
    public Object execute() {
        SqlEventStore store = (SqlEventStore) (EventStore) this.target;
        long cutoff = store.clock.time() - store.config.maxAgeMs;
        return ((Integer) store.inTransaction(new TransactionCall(store, cutoff, 2))).intValue();
    }

    /**
     * POSTs the request body as gzip-compressed JSON and turns the outcome into an HttpResponse
     * that holds a status code, an optional redirect URL and a next-request delay. The delay is 0
     * in every case except a parsed 200 response.
     */
    public Object send(Object obj) throws IOException {
        HttpBackend client = (HttpBackend) this.target;
        HttpRequest request = (HttpRequest) obj;
        client.getClass();
        ComposeHelpers.logDebug("Making request to: %s", request.url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30,000 ms, and the read timeout comes from the backend
        // instance.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(client.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Automatic redirects are off, so a 3xx status reaches the checks below and its Location
        // is handed back to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = request.apiKey;
        // The API key header is only added when the request carries a key.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // only failures while opening and writing the request are mapped to status codes
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            // The encoder writes through a character writer that gzips into the connection's
            // output stream, which matches the Content-Encoding header set above.
            client.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            // ConnectException and UnknownHostException are subclasses of IOException, so this
            // catch must come before the broader one. These connection failures are reported as
            // 500.
            ComposeHelpers.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            // Encoding failures and any other I/O error while writing the body are reported as
            // 400.
            ComposeHelpers.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new HttpResponse(400, null, 0L);
        }
        // Reading the status sits outside the mapped try, so an IOException here propagates to the
        // caller of send.
        int responseCode = httpURLConnection.getResponseCode();
        ComposeHelpers.logDebug("Status Code: %d", responseCode);
        ComposeHelpers.logTagged("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        ComposeHelpers.logTagged("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Statuses 301, 302 and 307 return the Location header as a URL, with no delay.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new HttpResponse(responseCode, new URL(headerField), 0L);
        } else if (responseCode != 200) {
            return new HttpResponse(responseCode, null, 0L);
        } else {
            // The body is only gunzipped when the response labels itself gzip. It is then parsed
            // for nextRequestMillis, which becomes the response's delay.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                    InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                long nextRequestMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestMillis;
                return new HttpResponse(responseCode, null, nextRequestMillis);
            }
        }
    }

    /**
     * Kind 20 dispatches the captured operation through the session. Kind 21 asks the session's
     * callback handler for a rating future. Other kinds apart from 23 run the captured ClientTask
     * against the session client.
     */
    @Override
    public Object runOnSession(SessionImpl session, SessionMessage controller, int customAction) {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 20:
                SessionOperation remoteRatingMiddleware = (SessionOperation) captured;
                int ratingSequence = SessionStub.sequence;
                return session.dispatch(controller, remoteRatingMiddleware);
            case 21:
                ClearStateContinuation rating = (ClearStateContinuation) captured;
                int setRatingSequence = SessionStub.sequence;
                SessionCallback connectionCallback = session.callback;
                // The controller is resolved through the session before it is passed to the app
                // callback.
                SessionMessage key = session.resolveController(controller);
                ResultFuture future = session.callbackHandler.onSetRating(connectionCallback, key, rating);
                // A null future from the callback is rejected here, so a non-null future is what
                // this branch returns.
                Checks.checkNotNull(future, "Callback.onSetRating must return non-null future");
                return future;
            case 23:
                GeneralUtils.requireSession(session);
                int extrasSequence = SessionStub.sequence;
                throw null;
            default:
                ClientTask mediaItemProvider = (ClientTask) captured;
                int taskSequence = SessionStub.sequence;
                ResultFuture result;
                // A released session skips the task and sends no result, but SUCCESS is still
                // returned; otherwise the task runs first and result code 0 is sent after it.
                if (session.isReleased()) {
                    result = ResultFuture.SUCCESS;
                } else {
                    mediaItemProvider.runForClient(controller, session.client);
                    SessionStub.sendResult(controller, customAction, new SessionResult(0));
                    result = ResultFuture.SUCCESS;
                }
                return result;
        }
    }

    /**
     * Reads the function from the state on each call, so the latest value set on the state is the
     * one invoked with the result.
     */
    @Override
    public void onResult(Object argument) {
        ((Function1) ((FunctionState) this.target).getValue()).invoke(argument);
    }

    /**
     * Kind 18 sets the captured PendingIntent as the controller's activity and passes i along with
     * it. Every other kind only asks the controller to refresh.
     */
    @Override
    public void runOnRemote(SessionTask controller, int i) throws RemoteException {
        int taskKind = this.kind;
        Object captured = this.target;
        switch (taskKind) {
            case 18:
                PendingIntent sessionActivity = (PendingIntent) captured;
                int counter = SessionImpl.counter;
                controller.setActivity(i, sessionActivity);
                return;
            default:
                controller.refresh();
                return;
        }
    }

    /**
     * Notifies a PlayerListener argument: kind 3 passes the holder's current state value, kind 4
     * the captured image source, and any other kind the captured cue list.
     */
    @Override
    public void invoke(Object argument) {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 3:
                ((PlayerListener) argument).onValueChanged(((PlaybackHolder) captured).state.value);
                return;
            case 4:
                ((PlayerListener) argument).onSourceChanged((ImageSource) captured);
                return;
            default:
                ((PlayerListener) argument).onCuesChanged((CueList) captured);
                return;
        }
    }

    /**
     * Kind 15 applies a connection result once, kind 16 posts extras handling while connected, and
     * any other kind may update the stored playback position.
     */
    @Override
    public void runOnController(LoadStateContinuation client) {
        ContentItemClickAction owner = client.owner;
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 15:
                ConnectionResult serviceCallbacks = (ConnectionResult) captured;
                int connectionCounter = BinderProxyFactory.counter;
                // A non-null binder means a result was already applied, so a repeated result
                // releases the controller instead of overwriting the fields.
                if (client.binder != null) {
                    DubbersSerializer.d("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    owner.release();
                    return;
                }
                client.binder = serviceCallbacks.binder;
                client.sessionCommands = serviceCallbacks.sessionCommands;
                client.availableCommands = serviceCallbacks.availableCommands;
                client.playerCommands = serviceCallbacks.playerCommands;
                // The order of these steps matters: intersectedCommands needs both command sets
                // stored first, and playerInfo is merged using sessionCommands and the intersected
                // set.
                client.intersectedCommands = LoadStateContinuation.combine(client.availableCommands, client.playerCommands);
                client.playerInfo = PlayerInfoMerger.merge(serviceCallbacks.rawPlayerInfo, client.sessionCommands, client.intersectedCommands);
                client.info = serviceCallbacks.info;
                try {
                    // linkToDeath throws RemoteException if the remote process is already gone;
                    // the controller is then released and onConnected is never called.
                    serviceCallbacks.binder.asBinder().linkToDeath(client.deathRecipient, 0);
                } catch (RemoteException e) {
                    owner.release();
                    return;
                }
                // The token joins the local session token's uid and package name with the
                // versions, binder and extras from the result.
                client.connectedToken = new ConnectionToken(client.sessionToken.impl.uid(), serviceCallbacks.version, serviceCallbacks.interfaceVersion, client.sessionToken.impl.packageName(), serviceCallbacks.binder, serviceCallbacks.tokenExtras);
                owner.onConnected();
                return;
            case 16:
                Bundle pendingSessionExtras = (Bundle) captured;
                int extrasCounter = BinderProxyFactory.counter;
                // Extras that arrive while not connected are dropped.
                if (client.isConnected()) {
                    owner.post(new androidx.fragment.app.f_2(21, client, pendingSessionExtras));
                    return;
                }
                return;
            default:
                PlaybackPoint mediaItem = (PlaybackPoint) captured;
                int positionCounter = BinderProxyFactory.counter;
                // Only applies when connected with no pending items. An incoming point no newer
                // than the current one is ignored, and a newer one replaces the position only if
                // PointUtils.matches accepts it. For example, current 100 with incoming 150 that
                // matches is applied, while incoming 90 is ignored.
                if (client.isConnected() && client.pendingItems.isEmpty()) {
                    PlaybackPoint current = client.info.position;
                    if (current.timestamp >= mediaItem.timestamp) {
                        return;
                    }
                    if (PointUtils.matches(mediaItem, current)) {
                        client.info = client.info.withPosition(mediaItem);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Wraps an IME content commit as ContentInfo and passes it to the view's receive-content
     * handling. Returns true only when performReceiveContent returns null, and false when
     * requesting permission fails.
     */
    public boolean commitContent(CompatHelper inputContentInfo, int flags, Bundle opts) {
        View target = (View) this.target;
        // On API 25 and above with the lowest flag bit set, permission is requested before
        // anything else, and a failure refuses the commit.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentHandle) inputContentInfo.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentHandle) inputContentInfo.target).unwrap();
            // The caller's bundle is copied rather than modified before the unwrapped content info
            // is stored in it.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData data = new ClipData(((InputContentHandle) inputContentInfo.target).getDescription(), new ClipData.Item(((InputContentHandle) inputContentInfo.target).contentUri()));
        CompatHelper builder = new CompatHelper(data, 2);
        // The link URI and the extras, which may still be null when the permission branch was
        // skipped, are copied onto the builder.
        Uri uri = ((InputContentHandle) inputContentInfo.target).linkUri();
        ((ContentInfoBuilder) builder.target).setLinkUri(uri);
        ((ContentInfoBuilder) builder.target).setExtras(opts);
        return ViewCompatHelper.performReceiveContent(target, ((ContentInfoBuilder) builder.target).build()) == null;
    }

    /**
     * Kind 0 passes the captured intent to IntentLogger, kind 1 cancels the captured future
     * without interrupting it if it is running, and any other kind passes the deferred and the
     * task to TasksKt.a.
     */
    @Override
    public void onComplete(Task task) {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 0:
                IntentLogger.handle((Intent) captured);
                return;
            case 1:
                ((ScheduledFuture) captured).cancel(false);
                return;
            default:
                TasksKt.a((CompletableDeferred) captured, task);
                return;
        }
    }

    /**
     * Derives the frame period in nanoseconds from the display's refresh rate. For example, 60 Hz
     * gives 1e9 / 60 = 16,666,666 ns and a late threshold of 16,666,666 * 80 / 100 = 13,333,332
     * ns.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        helper.getClass();
        long j;
        if (display != null) {
            long sampledRefreshRateNs = (long) (1.0E9d / display.getRefreshRate());
            helper.refreshPeriodNs = sampledRefreshRateNs;
            // late threshold is 80% of the refresh period
            j = (sampledRefreshRateNs * 80) / 100;
        } else {
            DubbersSerializer.i("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both the period and the threshold get the sentinel value.
            j = -9223372036854775807L;
            helper.refreshPeriodNs = -9223372036854775807L;
        }
        helper.lateThresholdNs = j;
    }
}
