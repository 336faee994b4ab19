/*
 * Runs one of many unrelated tasks from a single Runnable: a_2 picks the branch in run(), and c
 * (the target) and b (the argument) are cast to whatever types that branch needs. Branches show
 * menu popups, start fade-in animations, start workers and collect their results, reconfigure a
 * camera, wrap other runnables with thread settings, deliver a future's outcome to a callback, and
 * drain a SequentialExecutor queue. toString() also switches on a_2 and gives its own text for
 * kinds 17 and 19. For kind 19, b is reused to hold the task currently running, so that toString()
 * can report it.
 */
package android.support.v4.media;

import app.GeneralUtils;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import androidx.work.impl.model.WorkSpec;

import common.ComponentFactories;

import io.Dispatcher;
import io.Emitter;
import io.Frame;
import io.Presenter;
import io.Relay;
import io.Router;
import io.Sink;

import internal.FutureFailures;

import com.google.firebase.auth.FirebaseAuth;

import callback.DubbersSerializer;
import callback.ResultCallback;

import jobs.ForegroundInfo;
import jobs.ResultValue;
import jobs.Tracer;

import tasks.ClientCallback;
import tasks.ConfigAction;

import j$.util.Objects;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

import menu.MenuCallback;
import menu.MenuPopup;
import menu.MenuState;
import widget.ActionPopup;
import widget.MenuPresenter;

import core.AccountProvider;
import app.work.constraints.WorkConstraintsKt;
import work.DelayedWorkTracker;

import anim.FadeController;
import anim.FadeItem;
import anim.FadeListener;

import tracking.WorkTracker;

import rpc.Event;
import app.pellavia.util.FlowContext;
import rpc.ResourceRef;

import util.BooleanHash;
import startup.Initializer;
import metrics.Registry;
import serial.SequentialExecutor;
import concurrent.FutureResults;
import drawing.DrawListenerHolder;
import deferred.DeferredFuture;
import camera.CameraController;
import camera.PreviewSize;
import threads.StrictModeRunner;
import runnables.ForegroundRunnable;
import ops.Finisher;
import ops.ForegroundWorker;
import ops.LiveDataValue;
import ops.NotificationUpdater;
import settable.AbortedFuture;
import settable.ResultFuture;
import activity.ActivityCallbacks;
import activity.ActivityRecreator;
import format.ChainBuilder;
import holder.Node;
import config.ConfigLoader;

public final class g_2 implements Runnable {

    /**
     * Selects the branch in run() and toString(); constructors set it, and any value not listed
     * there falls to the default Event-routing branch.
     */
    public int a_2;

    /**
     * Target object of the selected branch; each case casts it to its own type, so a mismatched
     * kind and target fails with ClassCastException.
     */
    public final Object c;
    /**
     * Argument of the selected branch; in kind 19 it holds the task d() is running and is null
     * between tasks.
     */
    public Object b;

    /**
     * Drains the executor's queue on the calling thread until it is empty. The executor's field b
     * serves both as the monitor and as the queue being polled, so ownership checks, polls and the
     * final state change are atomic with respect to other code locking that object.
     */
    public final void d() {
        // Thread.interrupted() clears the flag before each task so one task's interrupt does not
        // leak into the next; the accumulated flag is restored when the loop exits.
        boolean wasInterrupted = false;
        try {
            boolean weTookOwnership = false;

            while (true) {
                synchronized (((SequentialExecutor) this.c).b) {
                    // Ownership is claimed only on the first pass; later passes just poll the next
                    // task.
                    if (!weTookOwnership) {
                        // State 4 is the value this method stores while draining, so finding it
                        // already set means another worker owns the queue and this one exits;
                        // otherwise the counter d is bumped and state 4 is claimed.
                        if (((SequentialExecutor) this.c).c == 4) {
                            return;
                        }
                        ((SequentialExecutor) this.c).d += 1L;
                        ((SequentialExecutor) this.c).c = 4;
                        weTookOwnership = true;
                    }
                    // Polling inside the lock means a task enqueued after an empty poll either is
                    // seen here or finds state 1 afterwards.
                    this.b = (Runnable) ((SequentialExecutor) this.c).b.poll();

                    // Empty queue: state goes back to 1 before the lock is released, so a later
                    // submit sees the executor as idle.
                    if ((Runnable) this.b == null) {
                        ((SequentialExecutor) this.c).c = 1;
                        return;
                    }
                }
                wasInterrupted |= Thread.interrupted();

                try {
                    ((Runnable) this.b).run();
                } catch (RuntimeException caughtEx) {
                    // A RuntimeException from one task is logged and the loop goes on to the next;
                    // Errors propagate to the kind-19 branch of run().
                    SequentialExecutor.f.log(Level.SEVERE, "Exception while executing runnable " + this.b, caughtEx);
                } finally {
                    // Cleared so toString() reports the executor state instead of a finished task.
                    this.b = null;
                }
            }
        } finally {
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * General constructor; the meaning of target and argument depends entirely on kind.
     */
    public g_2(int kind, Object target, Object argument) {
        this.a_2 = kind;
        this.c = target;
        this.b = argument;
    }

    /**
     * Kind 13: restart the camera preview with the given size.
     */
    public g_2(CameraController cameraController, PreviewSize previewSize) {
        this(13, cameraController, previewSize);
    }

    /**
     * Same fields as the general constructor, with the argument first and the kind last.
     */
    public g_2(Object argument, Object target, int kind) {
        this.a_2 = kind;
        this.b = argument;
        this.c = target;
    }

    /**
     * Kind 19 worker; b starts null and is filled by d() while a task runs.
     */
    public g_2(SequentialExecutor executor) {
        this.a_2 = 19;
        this.c = executor;
    }

    /**
     * The int is ignored; the result is identical to the one-argument constructor.
     */
    public g_2(SequentialExecutor executor, int unused) {
        this(executor);
    }

    // Each value of a_2 selects the task this runnable performs.
    @Override
    public final void run() {
        switch (a_2) {
            case 0:
                if (!k_2.b) {
                    ((h_2) this.c).a("onServiceDisconnected");
                    throw null;
                }
                ComponentName componentName = (ComponentName) b;
                Objects.toString(componentName);
                this.toString();
                GeneralUtils.requireNull(((h_2) this.c).b);
                throw null;

            case 1: {
                // Notifies the menu callback first, then shows the overflow popup only if the menu
                // view is attached to a window (it has a window token).
                MenuPresenter presenter = (MenuPresenter) this.c;
                MenuState menuState = presenter.menu;
                if (menuState != null) {
                    MenuCallback menuCallback = menuState.callback;
                    if (menuCallback != null) {
                        menuCallback.onMenuUpdated(menuState);
                    }
                }
                View menuView = (View) presenter.menuView;
                if (menuView != null && menuView.getWindowToken() != null) {
                    MenuPopup popup = (ActionPopup) this.b;
                    // A hidden popup is shown and recorded only when it has an anchor; an already
                    // visible popup is just recorded as the overflow popup.
                    if (!popup.isShowing()) {
                        if (popup.anchor != null) {
                            popup.show(0, 0, false, false);
                            presenter.overflowPopup = (ActionPopup) this.b;
                        }
                    } else {
                        presenter.overflowPopup = (ActionPopup) this.b;
                    }
                }
                // Cleared in every path so a later open request can be queued again.
                presenter.pendingOpen = null;
                break;
            }
            case 2:
                ((ActivityCallbacks) this.b).current = this.c;
                break;
            case 3:
                ((Application) this.b).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.c);
                break;
            case 4:
                Object token = this.c;
                try {
                    // The reflected method d, which takes an extra reason string, is used when
                    // available; otherwise e is called with only the token and FALSE.
                    Method method = ActivityRecreator.d;
                    if (method != null) {
                        method.invoke(this.b, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.e.invoke(this.b, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; any other RuntimeException is swallowed without logging, and every
                    // other Throwable is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                break;
            case 5: {
                // Starts a fade to full alpha for each item in the batch, adding the item to
                // running before the animation starts so its FadeListener can find it.
                Iterator iterator = ((ArrayList) this.b).iterator();
                while (iterator.hasNext()) {
                    FadeItem item = (FadeItem) iterator.next();
                    FadeController controller = (FadeController) this.c;
                    View itemView = item.itemView;
                    ViewPropertyAnimator animator = itemView.animate();
                    controller.running.add(item);
                    animator.alpha(1.0F).setDuration(controller.duration)
                            .setListener(new FadeListener(controller, item, itemView, animator)).start();
                }
                ((ArrayList) this.b).clear();
                ((FadeController) this.c).pendingBatches.remove((ArrayList) this.b);
                break;
            }
            case 6:
                // Skipped if the worker's future already holds an AbortedFuture value; otherwise
                // b's get() must succeed before startWork() is called, and any failure, including
                // that of the prerequisite, becomes the worker future's exception.
                if (!(((ConfigAction) this.c).future.value instanceof AbortedFuture)) {
                    try {
                        ((DubbersSerializer) this.b).get();
                        Tracer.get().getClass();
                        ((ConfigAction) this.c).future.setFuture(((ConfigAction) this.c).worker.startWork());
                    } catch (Throwable th) {
                        ((ConfigAction) this.c).future.setException(th);
                    }
                }
                break;
            case 7:
                try {
                    try {
                        // Collects the finished worker result; b is the name used in the log
                        // messages.
                        ResultValue result = (ResultValue) ((ConfigAction) this.c).future.get();

                        // A null result is only logged as a warning and is not stored.
                        if (result == null) {
                            Tracer.get().warn(ConfigAction.TAG, ((ConfigAction) this.c).spec.workerClassName + " returned a null result. Treating it as a failure.");
                        } else {
                            Tracer.get().getClass();
                            ((ConfigAction) this.c).result = result;
                        }
                    } catch (CancellationException e) {
                        // Cancellation is logged at info only when the tracer level is 4 or lower.
                        if (Tracer.get().level <= 4) {
                            Log.i(ConfigAction.TAG, ((String) this.b) + " was cancelled", e);
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        Tracer.get().error(ConfigAction.TAG, ((String) this.b) + " failed because it threw an exception/error", e);
                    }
                } finally {
                    ((ConfigAction) this.c).finish();
                }
                break;
            case 8:
                Tracer.get().getClass();
                ((DelayedWorkTracker) this.c).workManager.schedule((WorkSpec) this.b);
                break;
            case 9:
                a();
                break;
            case 10:
                b();
                break;
            case 11:
                c();
                break;
            case 12:
                // If not aborted, waits for ForegroundInfo from b; a non-null value is handed to
                // the notification updater's executor, and the worker future is chained to that
                // update's future.
                if (!(((ForegroundWorker) this.c).future.value instanceof AbortedFuture)) {
                    try {
                        ForegroundInfo foregroundInfo = (ForegroundInfo) ((ResultFuture) this.b).get();

                        if (foregroundInfo != null) {
                            Tracer.get().getClass();
                            ForegroundWorker foregroundWorker = (ForegroundWorker) this.c;
                            ResultFuture workerFuture = foregroundWorker.future;
                            Context context = foregroundWorker.context;
                            UUID id = foregroundWorker.worker.parameters.id;
                            NotificationUpdater updater = (NotificationUpdater) foregroundWorker.notifier;
                            ResultFuture updateFuture = new ResultFuture();
                            ForegroundRunnable task = new ForegroundRunnable(updater, updateFuture, id, foregroundInfo, context, 1);
                            updater.taskExecutor.execute(task);
                            workerFuture.setFuture(updateFuture);
                            return;
                        }
                        // A null ForegroundInfo throws here, and the catch below turns it into the
                        // worker future's exception.
                        throw new IllegalStateException("Worker was marked important (" + ((ForegroundWorker) this.c).spec.workerClassName + ") but did not provide ForegroundInfo");

                    } catch (Throwable e2) {
                        ((ForegroundWorker) this.c).future.setException(e2);
                    }
                }
                break;
            case 13:
                // Does nothing until the controller is initialized; preview size, autofocus and
                // flash are applied before startPreview() so the preview starts with them.
                if (((CameraController) this.c).initialized) {
                    ((CameraController) this.c).camera.setPreviewSize((PreviewSize) this.b);
                    CameraController cameraController = (CameraController) this.c;
                    cameraController.camera.setAutoFocusEnabled(cameraController.autoFocus);
                    CameraController cameraController2 = (CameraController) this.c;
                    cameraController2.camera.setFlashEnabled(cameraController2.flash);
                    ((CameraController) this.c).startPreview();
                }
                break;
            case 14:
                // 10 is Android's background thread priority, applied to the current thread before
                // running the wrapped task.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.b).run();
                break;
            case 15:
                StrictModeRunner strictModeRunner = (StrictModeRunner) this.c;
                // In strict mode any network access on this thread kills the process; any
                // Throwable from the task goes to errorHandler instead of propagating.
                if (strictModeRunner.strict) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.b).run();
                } catch (Throwable throwable) {
                    strictModeRunner.errorHandler.handle(throwable);
                }
                break;
            case 16:
                // Runs initialization, marks the registry started, flags the first draw, then
                // detaches listener b and clears the tracker's listeners.
                Registry registry = Registry.getInstance();
                Initializer.initialize();
                registry.started.set(true);
                ((DrawListenerHolder) this.c).tracker.drawn = true;
                ((DrawListenerHolder) this.c).view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.b);
                ((DrawListenerHolder) this.c).tracker.listeners.clear();
                break;
            case 17:
                // Delivers a future's outcome to the callback: a DeferredFuture with a failure
                // available from tryFastFailure skips reading the value.
                Future future = (Future) this.b;
                if (future instanceof DeferredFuture) {
                    Throwable th = FutureFailures.tryFastFailure((DeferredFuture) future);
                    if (th != null) {
                        ((ResultCallback) this.c).onFailure(th);
                        return;
                    }
                }
                Object value;
                try {
                    // ExecutionException is unwrapped to its cause; RuntimeException and Error are
                    // passed as is; only a normal value reaches onSuccess.
                    value = FutureResults.getDone((Future) this.b);
                } catch (ExecutionException e3) {
                    ((ResultCallback) this.c).onFailure(e3.getCause());
                    return;
                } catch (RuntimeException e4) {
                    ((ResultCallback) this.c).onFailure(e4);
                    return;
                } catch (Error e5) {
                    ((ResultCallback) this.c).onFailure(e5);
                    return;
                }
                ((ResultCallback) this.c).onSuccess(value);
                break;
            case 18:
                Iterator it = ((FirebaseAuth) b).c.iterator();
                if (it.hasNext()) {
                    GeneralUtils.requireNull(it.next());
                    throw null;
                }
                Iterator it2 = ((FirebaseAuth) b).b.iterator();
                if (it2.hasNext()) {
                    GeneralUtils.requireNull(it2.next());
                    throw null;
                }
                break;
            case 19:
                // return keeps the switch from falling through into the next kind after a normal
                // drain.
                try {
                    d();
                    return;
                } catch (Error e2) {
                    // If a task throws an Error, the state is reset to 1 under the lock so a later
                    // submit can start a new worker, then the Error is rethrown.
                    synchronized (((SequentialExecutor) this.c).b) {
                        ((SequentialExecutor) this.c).c = 1;
                    }
                    throw e2;
                }

            case 20:
                ConfigLoader.dispatch((ConfigLoader) c, (ClientCallback) b);
                break;
            case 21:
                // Writes frame b to the sink; on any failure the emitter gets the error and the
                // sink is closed.
                try {
                    ((Sink) ((Node) c).second).write((Frame) this.b);
                } catch (Throwable e) {
                    ((Emitter) ((Node) c).first).onError(e);
                    ((Sink) ((Node) c).second).close();
                }
                break;
            case 22:
                ((Emitter) this.c).delegate.onError((Throwable) this.b);
                break;
            case 23:
                ((Presenter) this.c).terminate(ResourceRef.BASE.withMessage(((StringBuilder) this.b).toString()), true);
                break;
            case 24:
                com.bumptech.glide.c_2 listener = ((Presenter) this.c).listener;
                ResourceRef resourceRef = (ResourceRef) this.b;
                // Forwards the ResourceRef's code and message separately to the listener.
                listener.X(resourceRef.code, resourceRef.message);
                break;
            case 25:
                ((Presenter) this.c).listener.a1(this.b);
                break;
            case 26:
                ((Dispatcher) this.c).callbacks.onMetadata((FlowContext) this.b);
                break;
            case 27:
                ((Dispatcher) this.c).callbacks.onMessage(this.b);
                break;
            case 28:
                ((Relay) this.c).listener.onClosed((ResourceRef) this.b);
                break;
            default:
                // Also reached by any kind above 28 or below 0, which all route b as an Event.
                Event event = (Event) this.b;
                ((Router) this.c).handler.handle(event);
                return;
        }
    }

    /**
     * Looks up the spec by the id in b and ignores it when it is missing or g() is false. Under
     * the tracker lock it records the spec and stores the job returned by startConstraintTracking,
     * both keyed by keyOf(spec).
     */
    private void a() {
        WorkSpec spec = ((WorkTracker) this.c).manager.specStore.getSpec((String) this.b);
        if (spec == null || !spec.g()) {
            return;
        }
        synchronized (((WorkTracker) this.c).lock) {
            ((WorkTracker) this.c).trackedSpecs.put(AccountProvider.keyOf(spec), spec);
            Object obj = this.c;
            ((WorkTracker) obj).jobs.put(AccountProvider.keyOf(spec), WorkConstraintsKt.startConstraintTracking(((WorkTracker) obj).constraints, spec, ((WorkTracker) obj).executor.dispatcher, (WorkTracker) obj));
        }
    }

    /**
     * Maps b and posts the result only when it differs from the stored value: null to "x" posts,
     * "x" to null posts, null to null does not, and equal values do not.
     */
    private void b() {
        synchronized (((LiveDataValue) this.c).lock) {
            Object mapped = ((LiveDataValue) this.c).mapper.apply(this.b);
            Object current = ((LiveDataValue) this.c).value;
            if (current == null && mapped != null) {
                ((LiveDataValue) this.c).value = mapped;
                ((LiveDataValue) this.c).liveData.postValue(mapped);
            } else if (current != null && !current.equals(mapped)) {
                ((LiveDataValue) this.c).value = mapped;
                ((LiveDataValue) this.c).liveData.postValue(mapped);
            }
        }
    }

    /**
     * Runs task c and, even if it throws, schedules the Finisher's next task under its lock so a
     * failing task does not stall the chain.
     */
    private void c() {
        try {
            ((Runnable) this.c).run();
        } finally {
            synchronized (((Finisher) this.b).lock) {
                ((Finisher) this.b).scheduleNext();
            }
        }
    }

    @Override
    public final String toString() {
        switch (a_2) {
            case 17:
                // Appends the callback as an unnamed value by linking a new Node at the helper's
                // tail.
                ChainBuilder helper = ComponentFactories.toStringHelper(this);
                ResultCallback callback = (ResultCallback) this.c;
                Node node = new Node();
                helper.tail.second = node;
                helper.tail = node;
                node.first = callback;
                return helper.toString();
            case 19:
                // While a task runs, the report names that task; otherwise it names the executor's
                // state.
                Runnable runnable = (Runnable) this.b;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                return "SequentialExecutorWorker{state=" + BooleanHash.stateName(((SequentialExecutor) this.c).c) + "}";
            default:
                return super.toString();
        }
    }
}
