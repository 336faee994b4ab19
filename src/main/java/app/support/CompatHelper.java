/*
 * A holder class with one untyped field, target, which a constructor or factory sets once. Each
 * method then casts target to the type it needs: a set, map, queue, toolbar, toolbar controller,
 * fragment manager, recycler view, trace, handler, executor wrapper and so on. An instance is
 * therefore only usable through the methods that match the object it was built with. A method
 * meant for another kind of target fails at its cast. The class also implements several callback
 * interfaces, so one instance can be passed out as a menu callback, activity-result callback,
 * breadcrumb listener, task continuation or failure listener. Two static helpers build event JSON
 * and decode image data URLs.
 */
package app.support;

import app.IntKey;
import app.IntKeySet;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j1_2;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import collect.IntList;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.perf.metrics.Trace;

import util.ContentCardPreviewLambda;

import text.RoomSql;

import content.ContentDetailSerializer;

import widget.PlaylistDataResponse;

import listener.ContextListener;

import pool.AccountProvider;

import appbar.ToolbarController;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import service.CollectSuspendLambda;

import app.view.compat.MenuBuilder;
import app.view.compat.MenuCallback;
import app.view.compat.ValueUtils;

import menu.OverflowPresenter;

import recycler.Cancellable;
import recycler.DisconnectTask;
import recycler.ItemHolder;
import recycler.ItemPlaceholder;
import recycler.ViewRecycler;

import org.json.JSONException;
import org.json.JSONObject;

import playlist.PlaylistSnapshot;
import playlist.PlaylistState;

import emoji.EmojiDelegate;

import viewcompat.CatalogSearchHeaderPreviewLambda;
import viewcompat.ClientCallback;
import viewcompat.FavoriteCardVerticalKeyLambda;
import viewcompat.NoOpClickAction;
import viewcompat.CategoriesLoaded;

import metrics.ClickIntent;

import app.util2.ContentDetail;
import app.util2.SettingContentConfig;
import app.util2.TaskSource;

import proto.ContentBackCallback;
import proto.ContentItemClickAction;
import proto.SettingRootConfig;

import registry.RegistryEntry;

import result.ActivityResult;
import result.ResultCallback;

import ids.IdGenerator;

import startup.TaskRunnable;

import token.DataStoreError;

public final class CompatHelper implements ContextListener, MenuCallback, ResultCallback, Cancellable, ContentDetailSerializer, OnFailureListener, Continuation, breadcrumbs.ContextListener, analytics.ItemPlaceholder, SuccessContinuation {
    /**
     * The one object this instance works on. Its type is set by whichever constructor ran, and
     * every method that reads it casts it, so it must match the method being called.
     */
    public Object target;

    /**
     * Picks the starting target by code. 20 gives an empty ArrayDeque, which suits the queue that
     * recycleItem offers to. 21 and 25 leave target null, which suits registerHandler. Any other
     * value gives an empty HashSet, the set that addAllIds fills and buildKeySet wraps.
     */
    public CompatHelper(int i) {
        switch (i) {
            case 20:
                // reading the field makes sure its class is initialised
                char[] chars = ContentCardPreviewLambda.CHARS;
                target = new ArrayDeque(0);
                break;
            case 21:
                target = null;
                break;
            case 25:
                break;
            default:
                target = new HashSet();
                break;
        }
    }

    /**
     * Produces {"name": str, "parameters": {...}}, where each bundle key maps to its stored value.
     * Android's JSONObject.put removes a key when the value is null, so null values drop out. A
     * value it rejects, such as a NaN double, throws JSONException to the caller.
     */
    public static String buildEventJson(Bundle bundle, String str) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String next : bundle.keySet()) {
            jSONObject2.put(next, bundle.get(next));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    /**
     * Accepts only strings that start with data:image and whose text before the first comma ends
     * in ;base64. For data:image/png;base64,<payload> it returns a stream over the decoded
     * <payload>. Every other shape throws IllegalArgumentException. Base64.decode with flag 0
     * throws the same exception for bad padding.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = str.indexOf(',');
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (str.substring(0, indexOf).endsWith(";base64")) {
            return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
        }
        throw new IllegalArgumentException("Not a base64 image data URL.");
    }

    /**
     * Sizes the map for 8 entries at the default 0.75 load factor. 8 / 0.75 + 1 is 11.67, which
     * truncates to an initial capacity of 11, so 8 registrations fit without a resize. register
     * and toImmutableMap use this map.
     */
    public static CompatHelper createWithLinkedMap() {
        CompatHelper compatHelper = new CompatHelper();
        compatHelper.target = new LinkedHashMap((int) (8 / 0.75f + 1.0f));
        return compatHelper;
    }

    /**
     * Needs a set target. Only the first count entries of the list are read, and each is boxed
     * into an IntKey before it is added.
     */
    public final void addAllIds(IntList intList) {
        for (int i = 0; i < intList.count; i++) {
            IntKey intKey = new IntKey(((Integer) intList.get(i)).intValue());
            ((Set) this.target).add(intKey);
        }
    }

    /**
     * Passes the live target set itself to IntKeySet; this method makes no copy.
     */
    public final IntKeySet buildKeySet() {
        return new IntKeySet((Set) this.target);
    }

    /**
     * With nothing registered it returns the shared empty map. Otherwise it returns a read-only
     * view backed by the target map, so later register calls show through it.
     */
    public final Map toImmutableMap() {
        if (((Map) this.target).isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap((Map) this.target);
    }

    public final PlaylistSnapshot createSnapshot() {
        return new PlaylistSnapshot((PlaylistState) this.target);
    }

    /**
     * Stores the handler that onEvent forwards to. Until this runs, target stays null and onEvent
     * drops every event.
     */
    @Override
    public final void registerHandler(app.util2.ContentCardPreviewLambda contentCardPreviewLambda) {
        this.target = contentCardPreviewLambda;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Prefixes the event JSON with $A$: and submits it to the controller's worker, stamped with
     * milliseconds since the core's start time. For example, a start of 1000 and a clock reading
     * of 4500 give an elapsed time of 3500. A serialization failure is logged and the event is
     * dropped, not rethrown.
     */
    @Override
    public final void onEvent(Bundle bundle, String str) {
        app.util2.ContentCardPreviewLambda contentCardPreviewLambda = (app.util2.ContentCardPreviewLambda) this.target;
        if (contentCardPreviewLambda != null) {
            try {
                String event = "$A$:" + buildEventJson(bundle, str);
                TaskSource core = contentCardPreviewLambda.core;
                long elapsed = System.currentTimeMillis() - core.startTime;
                SettingContentConfig controller = core.controller;
                ContentDetail entry = new ContentDetail(controller, elapsed, event);
                controller.worker.submit(entry);
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable) null);
            }
        }
    }

    /**
     * Needs a map target such as createWithLinkedMap provides. Registering a name again replaces
     * the earlier entry and keeps the name's first insertion position.
     */
    public final void register(String str, RegistryEntry registryEntry) {
        ((Map) this.target).put(str, registryEntry);
    }

    /**
     * Only feature id 0 gets a view: a blank View on the toolbar's context. Any other id returns
     * null.
     */
    public final View createPanelView(int i) {
        if (i != 0) {
            return null;
        }
        return new View(((ToolbarController) this.target).decor.toolbar.getContext());
    }

    /**
     * The registered listeners are told only when there is no overflow presenter or its overflow
     * menu is not showing. The toolbar's own callback, if set, is told in every case.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        Toolbar toolbar = (Toolbar) this.target;
        OverflowPresenter presenter = toolbar.a_2.L;
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            // A copy-on-write list iterates over a snapshot, so listeners added or removed during
            // this loop do not change this pass.
            Iterator iterator = ((CopyOnWriteArrayList<CategoriesLoaded>) toolbar.b0.b).iterator();
            while (iterator.hasNext()) {
                ((s0_2) iterator.next()).a.H(menuBuilder);
            }
        }
        MenuCallback callback = toolbar.j0;
        if (callback != null) {
            callback.onMenuModeChange(menuBuilder);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // Takes the oldest queued entry. It is removed even when delivery then fails because the
        // fragment is unknown, so each result consumes exactly one entry.
        x0_2 info = (x0_2) ((FragmentManager) this.target).E.pollFirst();
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        j1_2 store = ((FragmentManager) this.target).c;
        String str = info.a;
        Fragment fragment = store.g(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
            return;
        }
        fragment.onActivityResult(info.b, activityResult.resultCode, activityResult.data);
    }

    /**
     * Ignores its argument and returns -1 for every timestamp.
     */
    @Override
    public final long mapTimestamp(long j) {
        return -1;
    }

    /**
     * Builds the trace message as follows. It sets the name, start time and duration, then adds
     * one counter per metric. Next it adds one nested message per subtrace, built by wrapping that
     * subtrace in a new CompatHelper, so nesting depth follows subtrace depth. Finally it copies
     * in the attributes and the sessions.
     */
    public final ContentItemClickAction toProto() {
        ContentBackCallback builder = ContentItemClickAction.newBuilder();
        builder.setName(((Trace) this.target).d);
        builder.setStartTime(((Trace) this.target).z.a);
        Trace trace = (Trace) this.target;
        builder.setDuration(trace.z.c(trace.D));
        for (ClickIntent clickIntent : (Collection<ClickIntent>) ((Trace) this.target).e.values()) {
            builder.putCounter(clickIntent.count.get(), clickIntent.name);
        }
        ArrayList arrayList = ((Trace) this.target).w;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                builder.addSubtrace(new CompatHelper((Trace) it.next()).toProto());
            }
        }
        Map<String, String> attributes = ((Trace) this.target).getAttributes();
        builder.copyOnWrite();
        ContentItemClickAction.attributesOf((ContentItemClickAction) builder.instance).putAll(attributes);
        Trace trace2 = (Trace) this.target;
        List unmodifiableList;
        // The session list is copied under its own lock and null entries are skipped. Conversion
        // therefore works on a snapshot that later changes to the list cannot affect.
        synchronized (trace2.v) {
            ArrayList arrayList2 = new ArrayList();
            for (session.ItemPlaceholder itemPlaceholder : (List<session.ItemPlaceholder>) trace2.v) {
                if (itemPlaceholder != null) {
                    arrayList2.add(itemPlaceholder);
                }
            }
            unmodifiableList = Collections.unmodifiableList(arrayList2);
        }
        SettingRootConfig[] settingRootConfigArr = session.ItemPlaceholder.toProtoArray(unmodifiableList);
        // A null array from the conversion means no sessions are added.
        if (settingRootConfigArr != null) {
            List asList = Arrays.asList(settingRootConfigArr);
            builder.copyOnWrite();
            ContentItemClickAction.addAllSessions((ContentItemClickAction) builder.instance, asList);
        }
        return (ContentItemClickAction) builder.build();
    }

    /**
     * Reports the item as handled only when the toolbar has a callback and that callback returns
     * true.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        Object obj = this.target;
        if (((Toolbar) obj).j0 == null || !((Toolbar) obj).j0.onMenuItemSelected(menuBuilder, menuItem)) {
            return false;
        }
        return true;
    }

    /**
     * Both dispatch passes apply the update at once through applyUpdate; this class treats the two
     * passes the same way.
     */
    public final void dispatchFirstPass(ItemPlaceholder itemPlaceholder) {
        applyUpdate(itemPlaceholder);
    }

    public final void dispatchSecondPass(ItemPlaceholder itemPlaceholder) {
        applyUpdate(itemPlaceholder);
    }

    /**
     * Only feature id 0 counts. The toolbarMenuPrepared check means the decor flag is set once,
     * and later calls change nothing.
     */
    public final void markMenuPrepared(int i) {
        if (i == 0) {
            ToolbarController toolbarController = (ToolbarController) this.target;
            if (!toolbarController.toolbarMenuPrepared) {
                toolbarController.decor.menuPrepared = true;
                toolbarController.toolbarMenuPrepared = true;
            }
        }
    }

    /**
     * Leaves target null for the caller to fill, as createWithLinkedMap does.
     */
    public CompatHelper() {
    }

    /**
     * Code 16 stores the view's overlay. Any other code stores a ClientCallback on API 30 and
     * above, or a FavoriteCardVerticalKeyLambda below it, both built on the view.
     */
    public CompatHelper(View view, int i) {
        if (i != 16) {
            FavoriteCardVerticalKeyLambda favoriteCardVerticalKeyLambda;
            if (Build.VERSION.SDK_INT >= 30) {
                ClientCallback clientCallback = new ClientCallback(view);
                clientCallback.view = view;
                favoriteCardVerticalKeyLambda = clientCallback;
            } else {
                favoriteCardVerticalKeyLambda = new FavoriteCardVerticalKeyLambda(view);
            }
            this.target = favoriteCardVerticalKeyLambda;
            return;
        }
        this.target = view.getOverlay();
    }

    /**
     * Stores any object directly. The caller must pick one that matches the methods it will call,
     * for example a RecyclerView for the offset methods, a Trace for toProto or a RecaptchaAction
     * for the task continuation.
     */
    public CompatHelper(Object obj) {
        this.target = obj;
    }

    /**
     * Chooses CatalogSearchHeaderPreviewLambda on API 31 and above and NoOpClickAction below it,
     * and passes both the clip and the int.
     */
    public CompatHelper(ClipData clipData, int i) {
        this.target = Build.VERSION.SDK_INT >= 31 ? new CatalogSearchHeaderPreviewLambda(clipData, i) : new NoOpClickAction(clipData, i);
    }

    /**
     * A null TextView throws NullPointerException before anything is stored.
     */
    public CompatHelper(TextView textView) {
        if (textView != null) {
            this.target = new PlaylistDataResponse(textView);
            return;
        }
        throw new NullPointerException("textView cannot be null");
    }

    public CompatHelper(IdGenerator idGenerator) {
        this.target = idGenerator;
    }

    /**
     * Ignores its input and returns an already completed task holding TRUE.
     */
    @Override
    public final Task then(Object obj) {
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * On success it runs the stored recaptcha action with the client the task produced. A
     * SettingNotificationConfig failure is logged at info level when that is enabled, then becomes
     * a successful empty-string result so the chain goes on. Any other failure is passed on as a
     * failed task. checkNotNull throws if a failed task has no exception.
     */
    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
        }
        Exception exception = (Exception) Preconditions.checkNotNull(task.getException());
        if (!(exception instanceof token.SettingNotificationConfig)) {
            return Tasks.forException(exception);
        }
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
        }
        return Tasks.forResult("");
    }

    /**
     * Hands the intent to the target's executor inside a TaskRunnable with code 21, together with
     * a completion source. The returned task finishes only when something sets that source.
     */
    public final Task submitIntent(Intent intent) {
        CollectSuspendLambda collectSuspendLambda = (CollectSuspendLambda) this.target;
        int i = CollectSuspendLambda.FLAGS;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        collectSuspendLambda.executor.execute(new TaskRunnable(collectSuspendLambda, intent, taskCompletionSource, 21));
        return taskCompletionSource.getTask();
    }

    /**
     * Differs from offsetForRemove only by passing false to n0 and by leaving y0.c unchanged.
     */
    public final void scrollBy(int i, int i2) {
        ((RecyclerView) this.target).n0(i, i2, false);
        ((RecyclerView) this.target).B0 = true;
    }

    /**
     * Dispatches on op to one of four calls on F with start and count: 1 to k0, 2 to n0, 4 to o0
     * and 8 to m0. Any other op value does nothing.
     */
    public final void applyUpdate(ItemPlaceholder itemPlaceholder) {
        int i = itemPlaceholder.op;
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i == 8) {
                        ((RecyclerView) this.target).F.m0(itemPlaceholder.start, itemPlaceholder.count);
                        return;
                    }
                    return;
                }
                ((RecyclerView) this.target).F.o0(itemPlaceholder.start, itemPlaceholder.count);
                return;
            }
            ((RecyclerView) this.target).F.n0(itemPlaceholder.start, itemPlaceholder.count);
            return;
        }
        ((RecyclerView) this.target).F.k0(itemPlaceholder.start, itemPlaceholder.count);
    }

    /**
     * Scans attached children for a holder that is not removed and sits at position i. It returns
     * the first match for which f.h is false. A match for which f.h is true is kept (the last such
     * match wins) and returned only if a second f.h check on it is false; otherwise the result is
     * null.
     */
    public final ItemHolder findViewHolderForPosition(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.a.L();
        ItemHolder hiddenHolder = null;
        for (int i2 = 0; i2 < childCount; i2++) {
            ItemHolder holder = RecyclerView.Y(recyclerView.f.a.r(i2));
            if (holder != null && !holder.isRemoved() && holder.position == i) {
                if (!recyclerView.f.h(holder.itemView)) {
                    return holder;
                }
                hiddenHolder = holder;
            }
        }
        if (hiddenHolder == null) {
            return null;
        }
        if (!((RecyclerView) this.target).f.h(hiddenHolder.itemView)) {
            return hiddenHolder;
        }
        boolean z = RecyclerView.R0;
        return null;
    }

    /**
     * Covers positions from start up to but not including start + itemCount; for example, start 5
     * with count 3 touches 5, 6 and 7. Attached holders in range, unless ignored, get flag 2, the
     * payload and dirty insets. Cached holders in range get flag 2 and are recycled out of the
     * cache.
     */
    public final void markItemsUpdated(int start, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.a.L();
        int end = itemCount + start;
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.f.a.r(i);
            ItemHolder holder = RecyclerView.Y(view);
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= start && position < end) {
                    holder.addFlags(2);
                    holder.addPayload(payload);
                    ((DisconnectTask) view.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ViewRecycler viewRecycler = recyclerView.c;
        ArrayList cachedViews = viewRecycler.cachedViews;
        // Walks the cache from the end, so recycling entry i cannot shift the indexes still to be
        // visited.
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            ItemHolder holder = (ItemHolder) cachedViews.get(i);
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position < end) {
                    holder.addFlags(2);
                    viewRecycler.recycleCachedViewAt(i);
                }
            }
        }
        ((RecyclerView) this.target).C0 = true;
    }

    /**
     * Moves every holder at or after start up by itemCount. For example, inserting 2 items at 4
     * moves 4 to 6 and 7 to 9, and leaves 0 to 3 alone. Attached holders that shouldIgnore are
     * skipped; cached holders are not checked for that. A layout is requested at the end.
     */
    public final void offsetForAdd(int start, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.a.L();
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.Y(recyclerView.f.a.r(i));
            if (holder != null && !holder.shouldIgnore() && holder.position >= start) {
                if (RecyclerView.S0) {
                    holder.toString();
                }
                holder.offsetPosition(itemCount, false);
                recyclerView.y0.f = true;
            }
        }
        ArrayList cachedViews = recyclerView.c.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ItemHolder holder = (ItemHolder) cachedViews.get(i);
            if (holder != null && holder.position >= start) {
                if (RecyclerView.S0) {
                    holder.toString();
                }
                holder.offsetPosition(itemCount, false);
            }
        }
        recyclerView.requestLayout();
        ((RecyclerView) this.target).B0 = true;
    }

    /**
     * Sends the holder at from to to and shifts the ones between by one to close the gap. Moving 2
     * to 5 sends 2 to 5 and 3, 4, 5 to 2, 3, 4. Moving 5 to 2 sends 5 to 2 and 2, 3, 4 to 3, 4, 5.
     * Cached holders get the same shifts as attached ones.
     */
    public final void offsetForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.a.L();
        int cachedOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.Y(recyclerView.f.a.r(i));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    if (RecyclerView.S0) {
                        holder.toString();
                    }
                    if (holder.position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    recyclerView.y0.f = true;
                }
            }
        }
        ViewRecycler viewRecycler = recyclerView.c;
        int cachedStart;
        int cachedEnd;
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        ArrayList cachedViews = viewRecycler.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ItemHolder holder = (ItemHolder) cachedViews.get(i);
            if (holder != null) {
                int position = holder.position;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(cachedOffset, false);
                    }
                    if (RecyclerView.S0) {
                        holder.toString();
                    }
                }
            }
        }
        recyclerView.requestLayout();
        ((RecyclerView) this.target).B0 = true;
    }

    /**
     * Adds itemCount to y0.c rather than setting it, so removals made before the next layout add
     * up; for example, 2 then 3 adds 5.
     */
    public final void offsetForRemove(int start, int itemCount) {
        ((RecyclerView) this.target).n0(start, itemCount, true);
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.B0 = true;
        recyclerView.y0.c += itemCount;
    }

    /**
     * Builds a font request from the provider's authority and package, the fixed query
     * emojicompat-emoji-font, and the package's signatures as byte arrays. All signatures go into
     * one list, which becomes the only element of the outer list. A NameNotFoundException from the
     * lookup goes to the caller.
     */
    public final font.ClickIntent fetchEmojiFontInfo(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String str = providerInfo.authority;
        String str2 = providerInfo.packageName;
        Signature[] signatureArr = ((RoomSql) this.target).getSignatures(packageManager, str2);
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatureArr) {
            arrayList.add(signature.toByteArray());
        }
        return new font.ClickIntent(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList));
    }

    /**
     * The RoomSql target is shared with fetchEmojiFontInfo, isAttached, setEnabledFlag and
     * setActiveFlag.
     */
    public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        return ((RoomSql) this.target).filterInputs(inputFilterArr);
    }

    /**
     * Only errors.ContentDetail failures schedule a retry; every other failure is ignored.
     */
    @Override
    public final void onFailure(Exception exc) {
        if (exc instanceof errors.ContentDetail) {
            Logger logger = token.PlaylistDataResponse.LOGGER;
            logger.v("Failure to refresh token; scheduling refresh after failure");
            token.PlaylistDataResponse playlistDataResponse = ((DataStoreError) this.target).refresher;
            // doubles the delay up to 960 seconds, unknown delays start over at 30
            int delay = (int) playlistDataResponse.delaySeconds;
            playlistDataResponse.delaySeconds = delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480
                    ? (delay != 960 ? 30L : 960L)
                    : 2L * playlistDataResponse.delaySeconds;
            long currentTimeMillis = DefaultClock.getInstance().currentTimeMillis();
            // For example, a stored delay of 240 becomes 480. At a clock reading of 1,000,000 ms,
            // nextRefreshAt becomes 1,480,000, and the refresh runnable is posted 480,000 ms later
            // on the refresher's handler.
            playlistDataResponse.nextRefreshAt = playlistDataResponse.delaySeconds * 1000L + currentTimeMillis;
            logger.v(ValueUtils.concatWithLong("Scheduling refresh for ", playlistDataResponse.nextRefreshAt));
            playlistDataResponse.handler.postDelayed(playlistDataResponse.refreshRunnable, playlistDataResponse.delaySeconds * 1000L);
        }
    }

    /**
     * Both size getters need a DisplayMetrics target and return pixels.
     */
    public final int getScreenHeight() {
        return ((DisplayMetrics) this.target).heightPixels;
    }

    public final int getScreenWidth() {
        return ((DisplayMetrics) this.target).widthPixels;
    }

    public final boolean isAttached() {
        if (((RoomSql) this.target).isAttached()) {
            return true;
        }
        return false;
    }

    public final void setEnabledFlag(boolean z) {
        ((RoomSql) this.target).setEnabledFlag(z);
    }

    public final void setActiveFlag(boolean z) {
        ((RoomSql) this.target).setActiveFlag(z);
    }

    /**
     * Clears both fields before pooling, so a reused object carries no earlier values. The method
     * locks this helper, so concurrent calls offer one at a time.
     */
    public final synchronized void recycleItem(AccountProvider accountProvider) {
        accountProvider.first = null;
        accountProvider.second = null;
        ((Queue) this.target).offer(accountProvider);
    }

    /**
     * resumeDelegate and pauseDelegate both need an EmojiDelegate target and only forward to it.
     */
    public final void resumeDelegate() {
        ((EmojiDelegate) this.target).resume();
    }

    public final void pauseDelegate() {
        ((EmojiDelegate) this.target).pause();
    }
}
