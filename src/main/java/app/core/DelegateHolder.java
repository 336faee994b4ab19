/*
 * Collects many unrelated callback and adapter roles in one class. Each constructor records a kind
 * number and a target object, and every method casts target to the type its role needs. The roles
 * include a time-ordered list of TimedCues, a big-endian byte reader over an InputStream,
 * RecyclerView item-animation callbacks, layout-manager child bounds, menu callbacks, forwarding
 * of task results, a builder for ContentWrapper, and an AudioAttributes holder. Only then() looks
 * at kind. Every other method relies on target having the right runtime type and throws a
 * ClassCastException when it does not. getInstance lazily shares a single instance across threads.
 */
package app.core;

import app.GeneralUtils;
import app.PendingResult;
import app.ResultHelper;
import app.ResultValue;

import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsBridge;

import audio.AudioApi29;
import audio.AudioApi32;
import audio.AudioConfig;

import cache.Cache;

import content.ContentWrapper;

import collect.CueItem;
import collect.CueList;
import collect.EmptyCueList;
import collect.Utils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.auth.internal.RecaptchaActivity;

import config.Settings;

import cues.TimedCues;

import display.DisplayController;
import display.EventForwarder;

import events.EventSink;

import futures.CompletableResult;

import receiver.CallbackListener;
import receiver.MenuHolder;

import data.DataReader;

import impression.ImpressionListener;

import inject.Source;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import logs.Logs;

import tasks.ScheduleState;
import tasks.TaskOptions;
import tasks.TaskRecord;
import tasks.TaskSnapshot;

import app.core2.HolderTask;
import app.core2.MenuItemCallback;
import app.view.compat.MenuModel;
import app.view.compat.MenuPresenterCallback;

import recycler.Cancellable;
import recycler.ItemAnimatorBase;
import recycler.ItemAnimatorImpl;
import recycler.ItemHolder;
import recycler.ItemLayoutParams;
import recycler.LayoutManagerBase;
import recycler.ViewHolderCallback;

import geometry.Position;

import logging.Logger;

import header.EndOfStreamException;
import header.ResultProcessor;

import completion.TaskCompletionImpl;

import callbacks.ResponseListener;

import results.ListResult;

import store.Store;

import util.Checks;
import util.Entry;

import v4.LogWriter;
import v4.Objects2;

import buffers.BufferTypeProvider;

import streams.StreamSource;

import cleanup.Cleaner;
import handlers.Handler;
import disposal.Disposer;
import emitters.Emitter;

/**
 * Multi-purpose adapter; {@code kind} selects the role and {@code target} holds the wrapped object.
 */
public final class DelegateHolder implements CallbackListener, MenuItemCallback, MenuPresenterCallback, DataReader, BufferTypeProvider, StreamSource, ViewHolderCallback, Cancellable, Cleaner, Handler, ResultProcessor, Disposer, Continuation, ResponseListener, Emitter {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile DelegateHolder instance;
    /**
     * Only then() reads this field. The other methods trust the type of target instead.
     */
    public int kind;
    public Object target;

    /**
     * The default constructor is kind 11, with a new Cache built from the argument 5.
     */
    public DelegateHolder() {
        this.kind = 11;
        this.target = new Cache(5);
    }

    /**
     * Kind 12 creates the ArrayList used by the cue methods, and kind 4 creates the Store returned
     * by getStore. Kind 27 leaves target null. Every other kind gets the HashSet read by getItems.
     */
    public DelegateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.target = new Store();
                break;
            case 12:
                this.target = new ArrayList<>();
                break;
            case 27:
                // No backing object for this kind.
                break;
            default:
                this.target = new HashSet<>();
                break;
        }
    }

    /**
     * The Handler argument is null, so the GestureDetector uses the Looper of the thread that
     * constructs it.
     */
    public DelegateHolder(Context context, GestureDetector.SimpleOnGestureListener listener) {
        this.kind = 6;
        this.target = new GestureDetector(context, listener, null);
    }

    /**
     * Kind 23 leaves target null. The clamps to the range [0, 1] leave 0.1 and 0.6 as they are
     * before these values are written into the behavior.
     */
    public DelegateHolder(SwipeDismissBehavior behavior) {
        this.kind = 23;
        behavior.f = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.g = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.d = 0;
    }

    public DelegateHolder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 22);
    }

    /**
     * Takes the target and kind directly. ofRange passes kind 7 and the toggle-group constructor
     * passes kind 22.
     */
    public DelegateHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The builder methods for capture policy and spatialization behavior exist only from API 29
     * and API 32 respectively, so on older SDKs those settings in the config are not applied.
     */
    public DelegateHolder(AudioConfig config) {
        this.kind = 10;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(config.contentType).setFlags(config.flags)
                .setUsage(config.usage);
        int sdkInt = Objects2.SDK_INT;
        if (sdkInt >= 29) {
            AudioApi29.setCapturePolicy(builder, config.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            AudioApi32.setSpatializationBehavior(builder, config.spatializationBehavior);
        }
        this.target = builder.build();
    }

    public DelegateHolder(AudioConfig config, int i) {
        this(config);
    }

    /**
     * The field is read again inside the lock so that two racing threads create only one instance.
     * The shared instance is kind 0 and therefore holds a HashSet.
     */
    public static DelegateHolder getInstance() {
        DelegateHolder current = DelegateHolder.instance;
        if (current == null) {
            synchronized (DelegateHolder.class) {
                current = DelegateHolder.instance;
                if (current == null) {
                    current = new DelegateHolder(0);
                    DelegateHolder.instance = current;
                }
            }
        }
        return current;
    }

    public static DelegateHolder ofRange(float min, float max, float current) {
        // Type 1 is RangeInfo's float range type. The obtained RangeInfo becomes the target, with
        // kind 7.
        return new DelegateHolder(AccessibilityNodeInfo.RangeInfo.obtain(1, min, max, current), 7);
    }

    /** Returns the index of the first entry starting after {@code time}. */
    public final int indexAfter(long time) {
        // A linear scan that assumes the list is sorted by start time, as addCues keeps it. With
        // starts [0, 100, 200] and time 100 it returns 2. If no entry starts after time, it
        // returns the size of the list.
        for (int i = 0; i < ((ArrayList) target).size(); i++) {
            if (time < ((TimedCues) ((ArrayList) target).get(i)).startTime) {
                return i;
            }
        }
        return ((ArrayList) target).size();
    }

    public final Set getItems() {
        // Collections.unmodifiableSet returns a read-only view backed by the set. Later changes
        // show through the view, and iterating it afterwards is not covered by this lock.
        synchronized ((Set) target) {
            return Collections.unmodifiableSet((Set) target);
        }
    }

    public final boolean onMenuItemClick(MenuItem item) {
        // Forwards the click with id 0 to the callback held by the MenuHolder.
        return ((MenuHolder) target).callback.onMenuItemSelected(0, item);
    }

    /**
     * With no previous position, or with the same position as before, the view is hidden with
     * alpha 0 and queued as a pending addition. Otherwise a move is requested. When animateMove
     * declines, the method returns early and recyclerView.s0 is not called.
     */
    public final void animateAppear(ItemHolder holder, Position preInfo, Position postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.g0;
        if (preInfo != null) {
            int fromLeft = preInfo.left;
            int toLeft = postInfo.left;
            if (fromLeft != toLeft || preInfo.top != postInfo.top) {
                if (!animator.animateMove(holder, fromLeft, preInfo.top, toLeft, postInfo.top)) {
                    return;
                }
            } else {
                animator.resetAnimation(holder);
                holder.itemView.setAlpha(0.0F);
                animator.pendingAdditions.add(holder);
            }
        } else {
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0F);
            animator.pendingAdditions.add(holder);
        }
        recyclerView.s0();
    }

    /**
     * When postInfo is null, the new position is taken from the view's current bounds. A holder
     * that is not removed and has moved is laid out at its new spot and animated from the old one.
     * Anything else is queued as a pending removal. For example, pre (0,0) with the view now at
     * (0,40) gives a move from top 0 to top 40.
     */
    public final void animateMove(ItemHolder holder, Position preInfo, Position postInfo) {
        ((RecyclerView) this.target).c.unscrapView(holder);
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.i(holder);
        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.g0;
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View itemView = holder.itemView;
        int newLeft = postInfo == null ? itemView.getLeft() : postInfo.left;
        int newTop = postInfo == null ? itemView.getTop() : postInfo.top;
        if (!holder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            // The view keeps its width and height and is only shifted to the new top-left corner.
            itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
            if (!animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop)) {
                return;
            }
        } else {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
        }
        recyclerView.s0();
    }

    public final void animateChange(ItemHolder holder, Position preInfo, Position postInfo) {
        holder.setIsRecyclable(false);
        RecyclerView recyclerView = (RecyclerView) this.target;
        // When this flag is set, the full change animation runs with the same holder passed as
        // both old and new. Otherwise only a position change is animated.
        boolean changed = recyclerView.U;
        ItemAnimatorBase animator = recyclerView.g0;
        if (changed) {
            if (animator.animateChange(holder, holder, preInfo, postInfo)) {
                ((RecyclerView) this.target).s0();
            }
        } else {
            ItemAnimatorImpl impl = (ItemAnimatorImpl) animator;
            int fromLeft = preInfo.left;
            int toLeft = postInfo.left;
            if (fromLeft == toLeft && preInfo.top == postInfo.top) {
                // When the position has not changed, the animation is finished immediately and
                // nothing is scheduled.
                impl.finishAnimation(holder);
            } else if (impl.animateMove(holder, fromLeft, preInfo.top, toLeft, postInfo.top)) {
                ((RecyclerView) this.target).s0();
            }
        }
    }

    public final void setResult(Object result) {
        // target must be a TaskCompletionImpl, which receives the result.
        CompletableResult completion = (TaskCompletionImpl) this.target;
        int mode = TaskCompletionImpl.mode;
        completion.setResult(result);
    }

    /**
     * Rejects null up front so that build() only ever sees content that was actually set.
     */
    public final void setContent(String content) {
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.target = content;
    }

    /**
     * After this call, build() throws until setContent is called again.
     */
    public final void clearContent() {
        target = null;
    }

    public final void setError(Exception error) {
        // Forwards the failure as an exception to the same completion object that setResult uses.
        CompletableResult completion = (TaskCompletionImpl) this.target;
        int mode = TaskCompletionImpl.mode;
        completion.setException(error);
    }

    public final void recycleItem(ItemHolder holder) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // Passes the holder's view, together with recyclerView.c, to the layout manager so the
        // view is removed and recycled.
        recyclerView.F.removeAndRecycleView(holder.itemView, recyclerView.c);
    }

    /**
     * Pairs with convert(): this data class is ByteBuffer, and convert wraps byte arrays in
     * ByteBuffers.
     */
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final void onFinish() {
        DisplayController controller = (DisplayController) this.target;
        // The impression is reported only when both a message and a listener are present. The
        // message id is logged first.
        if (controller.display.message != null && controller.display.listener != null) {
            Logs.info("Impression timer onFinish for: " + (String) ((DisplayController) this.target).display.message.metadata.id);
            ((ImpressionListener) ((DisplayController) this.target).display.listener).onImpression();
        }
    }

    @Override
    public final Object get() {
        // Builds a new TaskRecord from the option fields on every call, so each caller gets its
        // own instance.
        TaskOptions options = (TaskOptions) this.target;
        return new TaskRecord((Source) options.first, (Source) options.second, (Source) options.third, (Source) options.fourth,
                (TaskSnapshot) options.snapshot, (ScheduleState) options.schedule, (Settings) options.settings);
    }

    /**
     * Empties the cue list, leaving the list object in place.
     */
    @Override
    public final void clear() {
        ((ArrayList) target).clear();
    }

    /**
     * The cues count as active at time when start <= time and the end is either unset or later
     * than time. The new entry is inserted after the last entry whose start is less than or equal
     * to its own, which keeps the list sorted and places equal starts after existing ones. Any
     * later entry that has already started by time makes the result false. For example, with
     * starts [0, 50], a new start of 20 and time 60, the entry is inserted at index 1 and the
     * method returns false.
     */
    @Override
    public final boolean addCues(TimedCues cues, long time) {
        long startTime = cues.startTime;
        // -9223372036854775807L marks an unset time.
        Checks.checkState(startTime != -9223372036854775807L);
        boolean active;
        if (startTime <= time) {
            long endTime = cues.endTime;
            if (endTime == -9223372036854775807L || time < endTime) {
                active = true;
            } else {
                active = false;
            }
        } else {
            active = false;
        }
        for (int i = ((ArrayList) this.target).size() - 1; i >= 0; i--) {
            if (startTime >= ((TimedCues) ((ArrayList) this.target).get(i)).startTime) {
                ((ArrayList) this.target).add(i + 1, cues);
                return active;
            }
            if (((TimedCues) ((ArrayList) this.target).get(i)).startTime <= time) {
                active = false;
            }
        }
        ((ArrayList) this.target).add(0, cues);
        return active;
    }

    /**
     * When the list is empty, the method returns Long.MIN_VALUE. Before the first start, the next
     * change is that start. Between entries, the previous entry's end is returned when it lies
     * after time and before the next start; otherwise the next start is returned. For example,
     * with [0–30] and [50–unset] and time 10, the result is 30.
     */
    @Override
    public final long getNextChangeTime(long time) {
        boolean empty = ((ArrayList) this.target).isEmpty();
        long none = Long.MIN_VALUE;
        if (empty) {
            return Long.MIN_VALUE;
        }
        if (time < ((TimedCues) ((ArrayList) this.target).get(0)).startTime) {
            return ((TimedCues) ((ArrayList) this.target).get(0)).startTime;
        }
        for (int i = 1; i < ((ArrayList) this.target).size(); i++) {
            TimedCues cues = (TimedCues) ((ArrayList) this.target).get(i);
            if (time < cues.startTime) {
                long previousEnd = ((TimedCues) ((ArrayList) this.target).get(i - 1)).endTime;
                long startTime = cues.startTime;
                return previousEnd == -9223372036854775807L || previousEnd <= time || previousEnd >= startTime ? startTime : previousEnd;
            }
        }
        // Past the last start, the result is the last end if it is set and still ahead of time;
        // otherwise it is Long.MIN_VALUE.
        long lastEnd = ((TimedCues) Utils.getLast((ArrayList) this.target)).endTime;
        return lastEnd != -9223372036854775807L && time < lastEnd ? lastEnd : none;
    }

    @Override
    public final int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // The child's left edge is moved outward by its decoration inset and its left margin.
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        // Forwards the change only when the menu view has a callback set in N.
        MenuPresenterCallback callback = ((ActionMenuView) target).N;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public final int getUInt16() throws IOException {
        // Java evaluates the left operand first, so the first byte becomes the high byte. For
        // example, bytes 0x01 and 0x02 give 258.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public final long convertTime(long time) {
        return time;
    }

    @Override
    public final int getParentStart() {
        // The parent's start is the layout manager's left padding.
        return ((LayoutManagerBase) target).getPaddingLeft();
    }

    @Override
    public final CueList getCuesAt(long time) {
        // An index of 0 means no entry has started yet, so the result is empty. Otherwise the last
        // entry that has started is used, and the result is empty if its set end is at or before
        // time. For example, with [0–30] and time 40 the result is empty.
        int index = indexAfter(time);
        if (index == 0) {
            CueItem iterator = CueList.emptyIterator;
            return EmptyCueList.EMPTY;
        }
        ArrayList list = (ArrayList) this.target;
        index--;
        TimedCues cues = (TimedCues) list.get(index);
        long endTime = cues.endTime;
        CueList result;
        if (endTime != -9223372036854775807L && time >= endTime) {
            CueItem iterator = CueList.emptyIterator;
            result = EmptyCueList.EMPTY;
        } else {
            result = cues.cues;
        }
        return result;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Returns false when menuView.S is unset. Otherwise the toolbar's b0 handler gets the
        // first chance at the item, then the d0 listener. That listener must be a DelegateHolder,
        // and the result is true when either one handles the item.
        ActionMenuView menuView = (ActionMenuView) this.target;
        if (menuView.S != null) {
            Toolbar toolbar = (Toolbar) ((HolderTask) menuView.S).toolbar;
            if (!toolbar.b0.b(item)) {
                MenuItemCallback listener = toolbar.d0;
                if (listener == null || !((DelegateHolder) listener).onMenuItemClick(item)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final short getUInt8() throws IOException {
        // InputStream.read returns 0 to 255, or -1 at the end of the stream. The end is turned
        // into an EndOfStreamException, so callers never see -1.
        int value = ((InputStream) target).read();
        if (value == -1) {
            throw new EndOfStreamException();
        }
        return (short) value;
    }

    @Override
    public final int getParentEnd() {
        LayoutManagerBase layoutManager = (LayoutManagerBase) this.target;
        // The parent's end is the layout manager's width minus its right padding.
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public final void subscribe(EventSink sink) {
        // Wraps the sink in an EventForwarder, registers it with the bridge's connector, and keeps
        // the returned handle on the bridge.
        Utils.ensureInitialized();
        AnalyticsBridge bridge = (AnalyticsBridge) this.target;
        bridge.handle = bridge.connector.register("fiam", new EventForwarder(sink));
    }

    @Override
    public final void onFailure(Throwable th) {
        // An UnsupportedOperationException is logged as a warning and any other failure as an
        // error. In both cases the play action on the player still runs.
        if (th instanceof UnsupportedOperationException) {
            LogWriter.warn("MSImplBase",
                    "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
                    th);
        } else {
            LogWriter.error("MSImplBase", "Failure calling MediaSession.Callback.onPlaybackResumption(): " + th.getMessage(), th);
        }
        Objects2.handlePlayAction(((PendingResult) target).player);
    }

    @Override
    public final void onSuccess(Object obj) {
        ResultValue value = (ResultValue) obj;
        // The result is applied to the player before the same play action that onFailure runs.
        ResultHelper.applyResult(((PendingResult) target).player, value);
        Objects2.handlePlayAction(((PendingResult) target).player);
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array instead of copying it, so later writes to the bytes
        // show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final int read(int length, byte[] buffer) throws IOException {
        int total = 0;
        int count = 0;
        for (; total < length; total += count) {
            count = ((InputStream) target).read(buffer, total, length - total);
            if (count == -1) {
                break;
            }
        }
        if (total == 0 && count == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    @Override
    public final View getChildAt(int index) {
        return ((LayoutManagerBase) target).getChildAt(index);
    }

    @Override
    public final long getPreviousChangeTime(long time) {
        // When the list is empty or time is before the first start, the unset marker is returned.
        // A time equal to a later entry's start returns that start. Otherwise the previous entry's
        // end is returned if it has already passed, and its start if not. For example, with [0–30]
        // and [50–unset], time 40 gives 30 and time 20 gives 0.
        if (!((ArrayList) this.target).isEmpty() && time >= ((TimedCues) ((ArrayList) this.target).get(0)).startTime) {
            for (int i = 1; i < ((ArrayList) this.target).size(); i++) {
                long startTime = ((TimedCues) ((ArrayList) this.target).get(i)).startTime;
                if (time == startTime) {
                    return startTime;
                }
                if (time < startTime) {
                    TimedCues previous = (TimedCues) ((ArrayList) this.target).get(i - 1);
                    long endTime = previous.endTime;
                    return endTime == -9223372036854775807L || endTime > time ? previous.startTime : endTime;
                }
            }
            TimedCues last = (TimedCues) Utils.getLast((ArrayList) this.target);
            long endTime = last.endTime;
            return endTime == -9223372036854775807L || time < endTime ? last.startTime : endTime;
        }
        return -9223372036854775807L;
    }

    @Override
    public final long skip(long count) throws IOException {
        // A negative count skips nothing.
        if (count < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = count; remaining > 0L; remaining -= skipped) {
            skipped = ((InputStream) target).skip(remaining);
            // When InputStream.skip makes no progress, one byte is read to tell a stalled stream
            // from its end. The return value is the number of bytes actually passed. For example,
            // a count of 5 on a stream with 3 bytes left returns 3.
            if (skipped <= 0L) {
                // Fall back to a single read when skip makes no progress.
                if (((InputStream) target).read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        return count - remaining;
    }

    @Override
    public final void discardCuesBefore(long time) {
        // indexAfter gives the first entry that starts after time, so this removes every entry
        // whose start is at or before time.
        int index = indexAfter(time);
        if (index > 0) {
            ((ArrayList) target).subList(0, index).clear();
        }
    }

    @Override
    public final Object then(Task task) {
        // Only kind 24 does any work here; every other kind returns null. On failure the error is
        // logged and a URI built from the stored one is returned.
        switch (kind) {
            case 24:
                {
                    Uri uri = (Uri) this.target;
                    Logger logger = RecaptchaActivity.c;
                    Uri.Builder builder = uri.buildUpon();
                    if (task.isSuccessful()) {
                        GeneralUtils.fail(task.getResult());
                        throw null;
                    }
                    Log.e("RecaptchaActivity",
                            "Unexpected error getting App Check token: " + task.getException().getMessage());
                    return builder.build();
                }
            default:
                return null;
        }
    }

    @Override
    public final int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // The child's right edge is moved outward by its decoration inset and its right margin.
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public final int getValue(Object obj) {
        // The Entry supplies the value; isEnabled below reads its enabled flag in the same way.
        return ((Entry) obj).value;
    }

    @Override
    public final boolean isEnabled(Object obj) {
        return ((Entry) obj).enabled;
    }

    public final ContentWrapper build() {
        String missing;
        // Each missing property adds its name to the message, so a missing content gives "Missing
        // required properties: content".
        if ((String) target == null) {
            missing = " content";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ContentWrapper((String) target);
    }

    public final Store getStore() {
        // These getters only cast target. They are valid only for the kind that stored that type,
        // such as kind 4 for the Store.
        return (Store) target;
    }

    public final ListResult getListResult() {
        return (ListResult) target;
    }
}
