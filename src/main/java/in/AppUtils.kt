/*
 * Collects unrelated static helpers in one object. It holds int and enum converters for work
 * states, network types and backoff and quota policies, which come in inverse pairs, and a packed
 * hash table whose bucket heads live in a byte, short or int array chosen by
 * allocatePowerOfTwoArray and accessed only through getPackedValue and setPackedValue. It also has
 * text scanners, trigger serialization, media route conversion and a markdown node converter. The
 * composable functions share one sequence: fold each argument into a three-bit field of dirty,
 * skip the body when the masked bits match the function's skip pattern and composer.Z() is true,
 * otherwise resolve defaults and emit nested layout nodes, then store on the scope returned by
 * composer.I() an object built from the same arguments. Where one composable calls another, dirty
 * is shifted so each argument's field lands at the bit position of the matching callee parameter.
 */
package `in`

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaRoute2Info
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Trace
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.BorderModifierNodeElement
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.components.ContentCarousel
import app.pellavia.mobile.ui.components.TrailerCarousel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

object AppUtils {
    /**
     * Starts as null; no function in this object reads or assigns this field or the two that
     * follow, so their values come only from outside callers.
     */
    @JvmField
    var imageBitmap: l1.c0_2? = null

    @JvmField
    var canvas: l1.r_2? = null

    @JvmField
    var drawScope: n1.c_2? = null

    /**
     * Builds an sn.c_2 through the builder that sn.c_2.a returns for aq.a's class: e is set to 1,
     * f to a d.b_2 wrapping the aq.a built from both strings, and c() produces the result.
     * createContextComponent runs the same sequence but first hands the builder an
     * sn.m_2.g(Context) entry.
     */
    @JvmStatic
    fun createSessionComponent(parentId: String, other: String): sn.c_2 {
        val value = aq.a(parentId, other)
        val builder = sn.c_2.a(aq.a::class.java)
        builder.e = 1
        builder.f = d.b_2(value, 0)
        return builder.c()
    }

    /**
     * Returns rm.d_2 only for 1. 0 and every other value, negative ones included, get rm.j_2, so 0
     * and 7 produce the same factory type.
     */
    @JvmStatic
    fun createImageLoaderFactory(value: Int): com.bumptech.glide.c_2 {
        if (value != 0) {
            if (value != 1) {
                return rm.j_2()
            }
            return rm.d_2()
        }
        return rm.j_2()
    }

    @JvmStatic
    fun createEmptyHolder(): rm.e_2 = rm.e_2(0)

    /**
     * Sizes a bucket table for the packed hash helpers. getPackedValue and setPackedValue accept
     * exactly the three array types returned here, which is why the result is typed Any and passed
     * back to them unchanged.
     */
    @JvmStatic
    fun allocatePowerOfTwoArray(size: Int): Any {
        // highestOneBit equals its input only when exactly one bit is set: 64 passes, while 96
        // yields 64 and is rejected. 1 and anything above 2^30 fall outside the accepted range.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
        }
        // The element width follows the size: 256 gives a ByteArray, 512 through 65536 a
        // ShortArray, and 131072 or more an IntArray. Bytes and shorts are read back unsigned, so
        // a byte slot holds 0 to 255 and a short slot 0 to 65535.
        if (size <= 256) {
            return ByteArray(size)
        }
        if (size <= 65536) {
            return ShortArray(size)
        }
        return IntArray(size)
    }

    /**
     * Plain equality. keyboardTypeToString uses it for each of its nine comparisons.
     */
    @JvmStatic
    fun keyboardTypeEquals(first: Int, second: Int): Boolean = first == second

    /**
     * Scans forward from startIndex and returns the first position holding ch, or -1 when the end
     * comes first. A startIndex at or past the length returns -1 without reading. Example: in
     * "a,b", searching for ',' from 0 gives 1, and from 2 gives -1.
     */
    @JvmStatic
    fun indexOfChar(seq: CharSequence, startIndex: Int, ch: Char): Int {
        val length = seq.length
        var index = startIndex
        while (index < length) {
            if (seq[index] == ch) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Walks the modules depth first in list order, adding each module before its f children; the
     * LinkedHashSet keeps first-seen order and ignores repeats. Example: list [A, C] with A.f =
     * [B] and B.f = [C] yields A, B, C, and the second C adds nothing.
     */
    @JvmStatic
    fun flattenModules(modules: List<wu.a>): LinkedHashSet<wu.a> {
        val set = LinkedHashSet<wu.a>()
        collectModules(modules, set)
        return set
    }

    /**
     * Recurses into module.f even when the module is already in the set, so a module reached twice
     * has its subtree walked twice. The f lists must not lead back to a module already on the
     * current path, or the recursion never ends.
     */
    @JvmStatic
    fun collectModules(list: List<wu.a>, set: LinkedHashSet<wu.a>) {
        for (module in list) {
            set.add(module)
            collectModules(module.f, set)
        }
    }

    /**
     * Same builder sequence as createSessionComponent, but it declares an sn.m_2.g(Context) entry
     * through builder.a before f is set to an aq.e_2 holding name and factory.
     */
    @JvmStatic
    fun createContextComponent(name: String, factory: g0.q0_2): sn.c_2 {
        val builder = sn.c_2.a(aq.a::class.java)
        builder.e = 1
        builder.a(sn.m_2.g(Context::class.java))
        builder.f = aq.e_2(name, factory, 0)
        return builder.c()
    }

    /**
     * A null list yields an empty list. Null entries are skipped, and the ids of the rest keep
     * their input order, duplicates included.
     */
    @JvmStatic
    fun toMediaRouteIds(arrayList: List<MediaRoute2Info?>?): ArrayList<String> {
        if (arrayList == null) {
            return ArrayList()
        }
        val ids = ArrayList<String>()
        for (mediaRoute2Info in arrayList) {
            if (mediaRoute2Info == null) {
                continue
            }
            ids.add(mediaRoute2Info.id)
        }
        return ids
    }

    /**
     * Inverse of backoffPolicyToInt. Only the codes 0 and 1 are accepted; any other code, such as
     * 2, throws IllegalArgumentException naming the value.
     */
    @JvmStatic
    fun toBackoffPolicy(value: Int): h8.BackoffPolicy {
        return when (value) {
            0 -> h8.BackoffPolicy.EXPONENTIAL
            1 -> h8.BackoffPolicy.LINEAR
            else -> throw IllegalArgumentException(
                "Could not convert $value to BackoffPolicy"
            )
        }
    }

    /**
     * Inverse of networkTypeToInt for the codes 0 to 4.
     */
    @JvmStatic
    fun toNetworkType(value: Int): h8.NetworkType {
        return when (value) {
            0 -> h8.NetworkType.NOT_REQUIRED
            1 -> h8.NetworkType.CONNECTED
            2 -> h8.NetworkType.UNMETERED
            3 -> h8.NetworkType.NOT_ROAMING
            4 -> h8.NetworkType.METERED
            else -> {
                // Code 5 is accepted only on API level 30 and above. On lower levels, and for
                // codes such as 6 or -1, the same IllegalArgumentException is thrown, which
                // matches networkTypeToInt refusing TEMPORARILY_UNMETERED below 30.
                if (Build.VERSION.SDK_INT < 30 || value != 5) {
                    throw IllegalArgumentException(
                        "Could not convert $value to NetworkType"
                    )
                }
                h8.NetworkType.TEMPORARILY_UNMETERED
            }
        }
    }

    /**
     * Inverse of outOfQuotaPolicyToInt. Codes other than 0 and 1 throw IllegalArgumentException.
     */
    @JvmStatic
    fun toOutOfQuotaPolicy(value: Int): h8.OutOfQuotaPolicy {
        return when (value) {
            0 -> h8.OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
            1 -> h8.OutOfQuotaPolicy.DROP_WORK_REQUEST
            else -> throw IllegalArgumentException(
                "Could not convert $value to OutOfQuotaPolicy"
            )
        }
    }

    /**
     * Inverse of workStateToInt for the codes 0 to 5. Any other code throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun toWorkState(state: Int): h8.State {
        return when (state) {
            0 -> h8.State.ENQUEUED
            1 -> h8.State.RUNNING
            2 -> h8.State.SUCCEEDED
            3 -> h8.State.FAILED
            4 -> h8.State.BLOCKED
            5 -> h8.State.CANCELLED
            else -> throw IllegalArgumentException(
                "Could not convert $state to State"
            )
        }
    }

    /**
     * Treats a code point as punctuation when Character.getType reports a punctuation category
     * (dash 20, start 21, end 22, connector 23, other 24, initial quote 29, final quote 30), or
     * when it is one of the ASCII symbols $ + ^ ` | ~ < = >. Example: '-' is type 20 and returns
     * true, while '+' passes only through the explicit list.
     */
    @JvmStatic
    fun isPunctuationCodePoint(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        if (type == 29 || type == 30) {
            return true
        }
        when (type) {
            20, 21, 22, 23, 24 -> return true
        }
        return codePoint == 36 || codePoint == 43 || codePoint == 94 || codePoint == 96 || codePoint == 124 ||
            codePoint == 126 || codePoint == 60 || codePoint == 61 || codePoint == 62
    }

    // -1 is accepted, as is any value whose low byte is 0 or 255, or whose second byte is clear.
    @JvmStatic
    fun isAcceptedFlagValue(value: Int): Boolean {
        // Any value below -1 is rejected before the byte tests, so -256, whose low byte is 0,
        // still returns false. Worked examples: 0x1234 has low byte 0x34 and second byte 0x12, so
        // it returns false; 0x0034 returns true; 0x12FF returns true because its low byte is 255.
        if (value < -1) {
            return false
        }
        if (value == -1) {
            return true
        }
        val lowByte = value and 0xff
        if (lowByte != 0 && lowByte != 255) {
            return (value and 0xff00) == 0
        }
        return true
    }

    /**
     * Accepts tab (9), line feed (10), form feed (12), carriage return (13) and space (32)
     * directly, plus any code point whose Character.getType is 12, the space-separator category.
     * Vertical tab (11) is in neither group and returns false.
     */
    @JvmStatic
    fun isWhitespaceCodePoint(codePoint: Int): Boolean =
        codePoint == 9 || codePoint == 10 || codePoint == 12 || codePoint == 13 || codePoint == 32 ||
            Character.getType(codePoint) == 12

    @JvmStatic
    fun isWriteAheadLoggingEnabled(sQLiteDatabase: SQLiteDatabase): Boolean =
        sQLiteDatabase.isWriteAheadLoggingEnabled

    @JvmStatic
    fun checkDebugLogging() {
        Log.isLoggable("FIAM.Display", 3)
    }

    @JvmStatic
    fun logDebugValues(message: String?, first: Float, second: Float) {
        checkDebugLogging()
    }

    /**
     * Writes at error level under the same tag as logInfo, but without consulting Log.isLoggable
     * first.
     */
    @JvmStatic
    fun logError(message: String) {
        Log.e("FIAM.Display", message)
    }

    @JvmStatic
    fun logInfo(message: String) {
        // Level 4 is Log.INFO, so the message is written only when isLoggable reports that level
        // enabled for the tag.
        if (Log.isLoggable("FIAM.Display", 4)) {
            Log.i("FIAM.Display", message)
        }
    }

    @JvmStatic
    fun mapState(source: j9.a, mapper: Function1<*, *>): sj.a = sj.a(source, mapper)

    /**
     * Takes the bits selected by value from other and all remaining bits from holder. Example:
     * holder 0xABCD, other 0x1234 and value 0x00FF give 0xAB34. findKeyIndex uses this to replace
     * only the link bits of an entry while keeping its hash prefix.
     */
    @JvmStatic
    fun maskBits(holder: Int, other: Int, value: Int): Int = (holder and value.inv()) or (other and value)

    /**
     * Converts by ordinal, so the first five declared constants must keep the order that matches
     * toNetworkType's codes 0 to 4. A later ordinal is accepted only for TEMPORARILY_UNMETERED on
     * API level 30 or higher, and becomes 5.
     */
    @JvmStatic
    fun networkTypeToInt(networkType: h8.NetworkType): Int {
        return when (networkType.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> {
                if (Build.VERSION.SDK_INT < 30 || networkType != h8.NetworkType.TEMPORARILY_UNMETERED) {
                    throw IllegalArgumentException("Could not convert $networkType to int")
                }
                5
            }
        }
    }

    /**
     * Converts by ordinal, so RUN_AS_NON_EXPEDITED_WORK_REQUEST must stay the first declared
     * constant and DROP_WORK_REQUEST the second for this to remain the inverse of
     * toOutOfQuotaPolicy.
     */
    @JvmStatic
    fun outOfQuotaPolicyToInt(policy: h8.OutOfQuotaPolicy): Int {
        return when (policy.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Lays out the detail screen from the af.a value read through state: an optional error block,
     * then a row holding an optional side poster and a scrolling column of details, then a ba.a.h
     * call that receives the title, scrollState and the compact flag. Every read of state.value is
     * cast to af.a, so the mapped state must keep producing that type.
     */
    @JvmStatic
    fun MovieDetailContent(component: bf.b_2, parentComposer: t0.p_2, changed: Int) {
        val composer = parentComposer as t0.t_2
        composer.D0(-1883936331)
        val state = ja.a.y2(mapState(e3.v_2.d(component.a), cf.b_2.a_2), composer)
        // scrollState is created once and shared by the column's scroll modifier and the final
        // ba.a.h call, so both work with the same scroll position.
        val scrollState = androidx.compose.foundation.a.v(composer)
        val windowSize = composer.s(a9.b_2.a_2) as s0.c_2
        // isCompact, the s0.e_2.c result for windowSize.a and 0, makes three choices: ja.a.f or
        // ja.a.r here, whether the side poster is drawn in the row, and which id.l_2 header is
        // used inside the column.
        val isCompact = s0.e_2.c(windowSize.a, 0)
        val emptyModifier = f1.m_2.b
        // The two branches open groups with different keys through C0 and share the single
        // C(false) below. Each C0 in this function is matched by one closing call, and adding one
        // without its partner shifts every later group.
        if (isCompact) {
            composer.C0(1588403717)
            ja.a.f((state.value as af.a).a, androidx.compose.foundation.layout.e_2.j(emptyModifier, 16f, 0.0f, 2), composer, 48, 0)
        } else {
            composer.C0(1588403855)
            ja.a.r((state.value as af.a).a, androidx.compose.foundation.layout.e_2.j(emptyModifier, 16f, 0.0f, 2), composer, 48, 0)
        }
        composer.C(false)
        composer.C0(1588403985)
        // The error block is emitted only when af.a.b is true. Its callback is hd.c_2(component,
        // 0), the first of the numbered hd.c_2 callbacks built from component, each with its own
        // index from 0 to 10.
        if ((state.value as af.a).b) {
            q8.d_2.j(q8.d_2.v1(R.string.error_generic_title, composer), "https://cdn.example/stickers/error.json",
                hd.c_2(component, 0), composer, 48, 0)
        }
        composer.C(false)
        composer.C0(693286680)
        // Every layout node in this file repeats one order: get a measure policy, read composer.P
        // and composer.v(), check the applier, call F0, then call u(constructor) when composer.O
        // is true or S0 otherwise, push the policy and locals through c1 with the a2.m_2 setters,
        // update the hash, and finally call w.u_2.n with the content.
        val rowMeasurePolicy = c0.l1_2.a(c0.j_2.a, f1.a.j, composer)
        composer.C0(-1323940314)
        val rowHash = composer.P
        val rowLocals = composer.v()
        val constructor = a2.m_2.b
        val rowContent = androidx.compose.ui.layout.a.d(emptyModifier)
        // Computed once and reused for each node this function emits. When composer.a_2 is not a
        // t0.e_2, i8.g0_2.V() runs and a NullPointerException ends the call.
        val validApplier = composer.a_2 is t0.e_2
        if (!validApplier) {
            i8.g0_2.V()
            throw NullPointerException()
        }
        composer.F0()
        if (composer.O) {
            composer.u(constructor)
        } else {
            composer.S0()
        }
        val setMeasurePolicy = a2.m_2.f
        com.bumptech.glide.d_2.c1(composer, rowMeasurePolicy, setMeasurePolicy)
        val setLocals = a2.m_2.e
        com.bumptech.glide.d_2.c1(composer, rowLocals, setLocals)
        val setHash = a2.m_2.i
        // The hash setter runs only while composer.O is true, or when the value p0() returns
        // differs from composer.P, which was read before the node started.
        if (composer.O || composer.p0() != rowHash) {
            m.e_2.B(rowHash, composer, rowHash, setHash)
        }
        w.u_2.n(0, rowContent, t0.v2_2(composer), composer, 2058660585)
        composer.C0(944752549)
        val windowClass = windowSize.a
        // The side poster needs a non-compact window and non-null details. In the compact layout
        // the poster af.a.f goes to id.l_2.a inside the column instead, so it appears once in
        // either layout.
        if (!s0.e_2.c(windowClass, 0) && (state.value as af.a).d != null) {
            val poster = (state.value as af.a).f
            val placeholder = tq.l_2.n0(R.drawable.ic_content_placeholder, composer)
            val errorPlaceholder = tq.l_2.n0(R.drawable.ic_content_placeholder, composer)
            val posterModifier = androidx.compose.foundation.layout.f_2.b(
                androidx.compose.foundation.layout.f_2.d(emptyModifier, 0f, 750f), 0.4f)
            val posterPadding = 24f
            ba.a.c(poster, "Content Poster",
                ei.h_2.j(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.e_2.k(
                    androidx.compose.foundation.layout.e_2.h(posterModifier, posterPadding), 0.0f, 32f, 0.0f, 0.0f, 13)),
                    j0.h_2.c(posterPadding)), placeholder, errorPlaceholder, composer, 36912)
        }
        composer.C(false)
        // The scroll modifier is built on the column's own modifier, so it applies to the details
        // column and not to the row or the side poster.
        val scrollModifier = androidx.compose.foundation.a.x(emptyModifier, scrollState)
        composer.C0(-483455358)
        val columnMeasurePolicy = c0.y_2.a(c0.j_2.c, f1.a.m, composer)
        composer.C0(-1323940314)
        val columnHash = composer.P
        val columnLocals = composer.v()
        val columnContent = androidx.compose.ui.layout.a.d(scrollModifier)
        if (!validApplier) {
            i8.g0_2.V()
            throw NullPointerException()
        }
        composer.F0()
        if (composer.O) {
            composer.u(constructor)
        } else {
            composer.S0()
        }
        com.bumptech.glide.d_2.c1(composer, columnMeasurePolicy, setMeasurePolicy)
        com.bumptech.glide.d_2.c1(composer, columnLocals, setLocals)
        if (composer.O || composer.p0() != columnHash) {
            m.e_2.B(columnHash, composer, columnHash, setHash)
        }
        w.u_2.n(0, columnContent, t0.v2_2(composer), composer, 2058660585)
        composer.C0(944753636)
        // Everything in the column body depends on af.a.d being non-null. With null details the
        // column is emitted empty, and only the closing calls run.
        if ((state.value as af.a).d != null) {
            if (s0.e_2.c(windowClass, 0)) {
                composer.C0(680987307)
                // f is force-unwrapped here, so af.a.f must be non-null whenever d is in the
                // compact layout; a null poster throws NullPointerException.
                val poster = (state.value as af.a).f!!
                val title = (state.value as af.a).g
                val sourceName = (state.value as af.a).d?.o?.a
                val originalTitle = (state.value as af.a).d?.m_3
                val country = (state.value as af.a).d?.k
                val ageRating = (state.value as af.a).d?.q
                // joinToString uses its default ", " separator, so tags ["Drama", "Comedy"] become
                // "Drama, Comedy". A null n list leaves tags null rather than empty.
                val tags = (state.value as af.a).d?.n?.joinToString()
                val isFavorite = (state.value as af.a).c
                val onPlay = hd.c_2(component, 1)
                val details = (state.value as af.a).d
                // This argument falls back to false when details are null, although this branch is
                // reached only with a non-null d.
                id.l_2.a(poster, title, isFavorite, if (details != null) details.s else false, sourceName, originalTitle,
                    country, ageRating, tags, scrollState, onPlay, hd.c_2(component, 2), hd.c_2(component, 3),
                    emptyModifier, composer, 0, 3072, 0)
                composer.C(false)
            } else {
                composer.C0(680988330)
                val title = (state.value as af.a).g
                val sourceName = (state.value as af.a).d?.o?.a
                val originalTitle = (state.value as af.a).d?.m_3
                val country = (state.value as af.a).d?.k
                val ageRating = (state.value as af.a).d?.q
                val tags = (state.value as af.a).d?.n?.joinToString()
                val isFavorite = (state.value as af.a).c
                val details = (state.value as af.a).d
                // The wide header gets the same fields without the poster, and uses callbacks 4, 5
                // and 6 where the compact header uses 1, 2 and 3.
                id.l_2.b(title, isFavorite, if (details != null) details.s else false, sourceName, originalTitle, country,
                    ageRating, tags, hd.c_2(component, 4), hd.c_2(component, 5), hd.c_2(component, 6),
                    androidx.compose.foundation.layout.e_2.k(androidx.compose.foundation.layout.a.m(emptyModifier), 0.0f,
                        56f, 0.0f, 0.0f, 13), composer, 0, 0, 0)
                composer.C(false)
            }
            val lastWatched = (state.value as af.a).e
            composer.C0(680989345)
            // The history entry is drawn only when af.a.e is non-null. HistoryItem gets callback 7
            // and hd.d_2.a, and its changed value 3456 is 0xd80, which presets the onLongPress
            // field to 0x180 and the modifier field to 0xc00.
            if (lastWatched != null) {
                HistoryItem(lastWatched, hd.c_2(component, 7), hd.d_2.a, emptyModifier, composer, 3456, 0)
            }
            composer.C(false)
            composer.C0(680989656)
            // j is cast to Collection for the emptiness test. Chips are shown only when it is
            // non-null and non-empty, and the list is then copied into a persistent list.
            val chips = (state.value as af.a).d?.j as Collection<*>?
            if (chips != null && !chips.isEmpty()) {
                val details = (state.value as af.a).d!!
                val list = details.j.toPersistentList()
                val chipsModifier = androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f)
                val chipsPadding = 16f
                ja.a.O(list, androidx.compose.foundation.layout.e_2.i(chipsModifier, chipsPadding, chipsPadding), composer, 56, 0)
            }
            composer.C(false)
            // Missing description and list fields become empty text before drawing, so these lines
            // are always emitted. Each list is joined with ", ".
            val descriptionText = (state.value as af.a).d?.d ?: ""
            val padding = 16f
            ij.c_2.b(descriptionText, androidx.compose.foundation.layout.e_2.j(emptyModifier, 0.0f, padding, 1), composer, 48, 0)
            val castLine = (state.value as af.a).d?.t?.joinToString() ?: ""
            val crewLine = (state.value as af.a).d?.u?.joinToString() ?: ""
            val studioLine = (state.value as af.a).d?.v?.joinToString() ?: ""
            val extraLine = (state.value as af.a).d?.w?.joinToString() ?: ""
            val countryLine = (state.value as af.a).d?.k ?: ""
            ja.a.B(castLine, crewLine, studioLine, extraLine, countryLine,
                androidx.compose.foundation.layout.e_2.i(emptyModifier, padding, 8f), composer, 196608, 0)
            composer.C0(680990789)
            // h is cast to Collection without a null check, so af.a.h must never be null. The
            // trailer carousel is skipped when the list is empty.
            if (!((state.value as af.a).h as Collection<*>).isEmpty()) {
                TrailerCarousel(q8.d_2.v1(R.string.detail_trailers, composer), (state.value as af.a).h, emptyModifier,
                    composer, 448, 0)
            }
            composer.C(false)
            val similarDetails = (state.value as af.a).d
            // Similar content needs E to be non-null and non-empty. The null test and the
            // emptiness test each have their own group, so both closing calls below must stay.
            val similar = if (similarDetails != null) similarDetails.E else null
            composer.C0(680991117)
            if (similar != null) {
                composer.C0(680991162)
                if (!(similar as Collection<*>).isEmpty()) {
                    ContentCarousel(q8.d_2.v1(R.string.msg_watch_similar_content, composer), hd.c_2(component, 8),
                        similar, emptyModifier, hd.e_2(component), composer, 3584, 0)
                }
                composer.C(false)
            }
            composer.C(false)
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(emptyModifier, 24f), composer)
        }
        m.e_2.E(composer, false, false, true, false)
        m.e_2.E(composer, false, false, true, false)
        composer.C(false)
        ba.a.h((state.value as af.a).g, scrollState, id.l_2.a_2, hd.c_2(component, 9), hd.c_2(component, 10),
            s0.e_2.c(windowClass, 0), composer, 384)
        // When composer.I() returns a scope, its d field gets an x.q0_2 built from component,
        // changed and 17, so the stored object holds the same inputs this call received.
        val endScope = composer.I()
        if (endScope != null) {
            endScope.d = x.q0_2(component, changed, 17)
        }
    }

    /**
     * Returns y.f2_2.a when the value read through y.h2_2.a is null. Otherwise it returns a y.j_2
     * built from the current Context and that config, kept in the composer slot and rebuilt only
     * when a composer.j check returns true or the slot still holds t0.o_2.a.
     */
    @JvmStatic
    fun rememberOverscrollEffect(parentComposer: t0.p_2): y.i2_2 {
        val composer = parentComposer as t0.t_2
        composer.C0(1809802212)
        val overscrollModifier = y.m_2.a
        composer.C0(-1476348564)
        val context = composer.s(b2.e1_2.b) as Context
        val config = composer.s(y.h2_2.a) as y.g2_2?
        val effect: y.i2_2
        if (config != null) {
            composer.C0(511388516)
            // Uses or rather than ||, so both composer.j calls run on every pass whatever the
            // first one returns, and the sequence of calls stays the same each time.
            val invalid = composer.j(context) or composer.j(config)
            var remembered = composer.p0()
            if (invalid || remembered == t0.o_2.a) {
                remembered = y.j_2(context, config)
                composer.O0(remembered)
            }
            composer.C(false)
            effect = remembered as y.i2_2
        } else {
            effect = y.f2_2.a
        }
        composer.C(false)
        composer.C(false)
        return effect
    }

    /**
     * Builds one annotated string in two parts. The first part is highlightText plus ": ",
     * carrying a span made from the h9.a.b color and the weight n2.d0_2.v; the remainder is text
     * with no span. The result goes to n0.o7_2.c with the caller's modifier. Example: "Genre" and
     * "Drama" give "Genre: Drama", with only "Genre: " under the span.
     */
    @JvmStatic
    fun HighlightedText(changed: Int, default: Int, parentComposer: t0.p_2, modifier: f1.p_2?, highlightText: String, text: String) {
        val composer = parentComposer as t0.t_2
        composer.D0(952546104)
        var dirty: Int
        // dirty packs three bits per argument: highlightText under 0xe, text under 0x70 and
        // modifier under 0x380. A set default bit stores 6, 0x30 or 0x180. Otherwise, when the
        // caller left the field zero, composer.j on the argument picks 4/32/256 for true or
        // 2/16/128 for false; a non-zero field from changed is kept as given.
        if ((default and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.j(highlightText)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((default and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.j(text)) 32 else 16)
        }
        val modifierDefault = default and 4
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.j(modifier)) 256 else 128)
        }
        // 0x2db selects bits 0, 1, 3, 4, 6, 7 and 9, and 146 is bits 1, 4 and 7. The body is
        // skipped only when bit 0 is clear and every field has its lowest bit set and its top bit
        // clear. Example: all j calls false gives 2|16|128 = 146 and skips; text reporting true
        // makes that field 32, bit 4 clears, and the body runs.
        if ((dirty and 0x2db) == 146 && composer.Z()) {
            composer.u0()
        } else {
            if (modifierDefault != 0) {
                currentModifier = f1.m_2.b
            }
            composer.C0(-1898216906)
            val builder = i2.c_2()
            val colorsLocal = n0.h0_2.a_2
            val highlightColor = h9.a.b(composer.s(colorsLocal) as n0.f0_2)
            val bold = n2.d0_2.v
            val spanStyle = i2.a0_2(highlightColor, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530)
            val textBuffer = builder.a
            val length = textBuffer.length
            // The range starts at the buffer's current length, which is 0 for a fresh builder, and
            // is added to both builder.e and builder.b. styleIndex is its position on builder.e.
            val styleRange = i2.b_2(spanStyle, length, 0, null, 12)
            val styleStack = builder.e
            styleStack.add(styleRange)
            builder.b.add(styleRange)
            val styleIndex = styleStack.size - 1
            val appended: StringBuilder
            // builder.h(styleIndex) sits in finally, after the prefix is appended, so it runs even
            // if the append throws. text is appended only after that call, which keeps text out of
            // the styled range.
            try {
                appended = textBuffer.append("$highlightText: ")
            } finally {
                builder.h(styleIndex)
            }
            appended.append(text)
            val annotated = builder.j()
            composer.C(false)
            val bodySmall = (composer.s(n0.q7_2.b) as n0.p7_2).j
            val textStyle = i2.g0_2.b(0, 16777213, 0L, i8.g0_2.S(12), 0L, 0L, null, bodySmall, null, null, null)
            // (dirty shr 3) and 0x70 moves the modifier field from bits 7-9 to bits 4-6, the field
            // of the callee's second argument, where currentModifier is passed. Example: a
            // defaulted field 0x180 becomes 0x30.
            n0.o7_2.c(annotated, currentModifier, h9.a.d(composer.s(colorsLocal) as n0.f0_2), 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, textStyle, composer, (dirty shr 3) and 0x70, 0, 131064)
        }
        val endScope = composer.I()
        if (endScope != null) {
            // The stored g9.a keeps the resolved currentModifier together with the original
            // default bits.
            endScope.d = g9.a(highlightText, text, currentModifier, changed, default, 1)
        }
    }

    /**
     * Declared to throw f5.d_2 for Java callers. The array flag passed to qi.s_2.c is true only
     * when reader.p0() returns 3, and the resulting keyframes are wrapped together with the
     * composition into ii.m_2.
     */
    @JvmStatic
    @Throws(f5.d_2::class)
    fun parseAnimatableValue(reader: ri.b_2, composition: fi.k_2): ii.m_2 {
        val isArray = reader.p0() == 3
        val keyframes = qi.s_2.c(reader, composition, si.i_2.d(), qi.x_2.a, isArray, false)
        return ii.m_2(composition, keyframes)
    }

    /**
     * Turns a history entry into HistoryItemCard arguments: image d, title b, description m (empty
     * when null), name o, and the whole remaining minutes and a progress fraction, both derived
     * from e and g.
     */
    @JvmStatic
    fun HistoryItem(item: bc.a, onClick: () -> Unit, onLongPress: () -> Unit, modifier: f1.p_2?, parentComposer: t0.p_2, changed: Int, default: Int) {
        val composer = parentComposer as t0.t_2
        composer.D0(1816531329)
        var dirty: Int
        if ((default and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.j(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((default and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.l(onClick)) 32 else 16)
        }
        if ((default and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.l(onLongPress)) 256 else 128)
        }
        // The modifier is the fourth field, under 0x1c00. A defaulted modifier stores 0xc00 and is
        // replaced by f1.m_2.b in the body.
        val modifierDefault = default and 8
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.j(modifier)) 2048 else 1024)
        }
        // 0x16db adds bits 10 and 12 to the three-field pattern, and 1170 is bits 1, 4, 7 and 10.
        // All four fields must have their lowest bit set and top bit clear, for example 2, 16, 128
        // and 1024, before composer.Z() is consulted.
        if ((dirty and 0x16db) == 1170 && composer.Z()) {
            composer.u0()
        } else {
            if (modifierDefault != 0) {
                currentModifier = f1.m_2.b
            }
            val image = item.d
            val title = item.b
            val description = item.m ?: ""
            val pritatorName = item.o
            val duration = item.e
            val position = item.g
            // Integer minutes: (e - g) / 1000 / 60, truncated at each division. Example: e =
            // 5,400,000 and g = 1,800,000 give 3,600,000, then 3,600, then 60. A remainder of
            // 119,999 gives 1, and anything under 60,000 gives 0, which HistoryItemCard shows with
            // its zero-minutes text.
            val remainingMinutes = ((duration - position) / 1000 / 60).toInt()
            // Shifting by 18 moves the onClick field (0x70) to 0x1c00000 and the onLongPress field
            // (0x380) to 0xe000000, which are those parameters' positions in HistoryItemCard.
            // (dirty shr 9) and 0xe moves the modifier field from 0x1c00 to 0xe, the callee's
            // first field. The other fields stay zero, so the callee computes them itself.
            val shifted = dirty shl 18
            // The progress argument is 1 - (e - g) / e, which equals g / e. Example: g = 1,800,000
            // of e = 5,400,000 gives about 0.333. When e is 0 the division does not produce a
            // finite fraction.
            HistoryItemCard(currentModifier, title, description, pritatorName, remainingMinutes, image,
                1 - (duration - position).toFloat() / duration, onClick, onLongPress, composer,
                ((dirty shr 9) and 0xe) or (0x1c00000 and shifted) or (shifted and 0xe000000), 0)
        }
        val endScope = composer.I()
        if (endScope != null) {
            endScope.d = kd.v_2(item, onClick, onLongPress, currentModifier, changed, default, 1)
        }
    }

    /**
     * Keeps a ju.c_2 parser in the composer slot and returns the value of the state that ba.a.P0
     * builds from text and that parser, cast to qr.s_2 and possibly null.
     */
    @JvmStatic
    fun rememberMarkdown(text: String, options: pr.n_2, parentComposer: t0.p_2, changed: Int): qr.s_2? {
        val composer = parentComposer as t0.t_2
        composer.C0(-709229761)
        composer.C0(1157296644)
        val optionsChanged = composer.j(options)
        var parser = composer.p0()
        // The parser is rebuilt only when composer.j(options) returns true or the slot still holds
        // t0.o_2.a. text is not part of this test, so a new text reuses the same parser and only
        // reaches the ba.a.P0 call.
        if (optionsChanged || parser == t0.o_2.a) {
            val builder = ht.q0_2()
            val extensions = arrayOfNulls<yt.a>(3)
            extensions[0] = bu.b_2(1)
            extensions[1] = bu.b_2(0)
            extensions[2] = zt.a()
            val extensionList: Iterable<yt.a>? = listOfNotNull(*extensions)
            if (extensionList == null) {
                throw NullPointerException("extensions must not be null")
            }
            // Of the three extensions, only those that are ju.b_2 instances get a(builder); any
            // other extension has no effect on the parser.
            for (extension in extensionList) {
                if (extension is ju.b_2) {
                    extension.a(builder)
                }
            }
            parser = ju.c_2(builder)
            composer.O0(parser)
        }
        composer.C(false)
        val markdownParser = parser as ju.c_2
        val value = ba.a.P0(null, text, markdownParser, pr.b_2(markdownParser, text, null), composer).value as qr.s_2?
        composer.C(false)
        return value
    }

    /**
     * Draws a clickable column that contains a row with an image and a text column. The text
     * column holds the title, a subtitle built by ja.a.e1 from " · ", description and
     * pritatorName, the remaining-time text and an n0.h4_2 bar driven by progress. The whole card
     * responds to onClick, and to currentLongPress through the kd.w_2 wrapper.
     */
    @JvmStatic
    fun HistoryItemCard(modifier: f1.p_2?, title: String, description: String, pritatorName: String, remainingMinutes: Int,
            image: String, progress: Float, onClick: () -> Unit, onLongPress: (() -> Unit)?, parentComposer: t0.p_2,
            changed: Int, default: Int) {
        val composer = parentComposer as t0.t_2
        composer.D0(-2018392008)
        val modifierDefault = default and 1
        // Nine three-bit fields in parameter order from bit 1: modifier 0xe, title 0x70,
        // description 0x380, pritatorName 0x1c00, remainingMinutes 0xe000, image 0x70000, progress
        // 0x380000, onClick 0x1c00000 and onLongPress 0xe000000. Each field is tested with the
        // composer method for its argument type: j, h, g or l.
        var dirty: Int
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.j(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((default and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.j(title)) 32 else 16)
        }
        if ((default and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.j(description)) 256 else 128)
        }
        if ((default and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.j(pritatorName)) 2048 else 1024)
        }
        if ((default and 0x10) != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (composer.h(remainingMinutes)) 16384 else 8192)
        }
        if ((default and 0x20) != 0) {
            dirty = dirty or 196608
        } else if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (composer.j(image)) 131072 else 65536)
        }
        if ((default and 0x40) != 0) {
            dirty = dirty or 0x180000
        } else if ((0x380000 and changed) == 0) {
            dirty = dirty or (if (composer.g(progress)) 1048576 else 524288)
        }
        if ((default and 0x80) != 0) {
            dirty = dirty or 12582912
        } else if ((0x1c00000 and changed) == 0) {
            dirty = dirty or (if (composer.l(onClick)) 8388608 else 4194304)
        }
        val longPressDefault = default and 0x100
        var currentLongPress = onLongPress
        if (longPressDefault != 0) {
            dirty = dirty or 0x6000000
        } else {
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.l(onLongPress)) 67108864 else 33554432)
            }
        }
        // 0xb6db6db applies bit 0 and each field's lowest and top bits, and 38347922 is 0x2492492,
        // the lowest bit of all nine fields. The body is skipped only when every field has its
        // lowest bit set and its top bit clear and composer.Z() is true.
        if ((dirty and 0xb6db6db) == 38347922 && composer.Z()) {
            composer.u0()
        } else {
            val emptyModifier = f1.m_2.b
            if (modifierDefault != 0) {
                currentModifier = emptyModifier
            }
            // A defaulted onLongPress becomes nd.b_2.a, and that resolved value is what the stored
            // object captures at the end.
            if (longPressDefault != 0) {
                currentLongPress = nd.b_2.a
            }
            val haptics = composer.s(b2.x1_2.i) as r1.a
            // The clickable modifier pairs onClick with kd.w_2, which wraps currentLongPress
            // together with the haptics value read from b2.x1_2.i. The caller's modifier is
            // chained after the 16 padding with then.
            val clickableModifier = androidx.compose.foundation.b_2.a(null,
                androidx.compose.foundation.a.n(androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f),
                    kd.w_2(haptics, currentLongPress, 2), onClick), true)
            val padding = 16f
            val cardModifier = androidx.compose.foundation.layout.e_2.i(clickableModifier, padding, padding).then(currentModifier)
            composer.C0(-483455358)
            val verticalArrangement = c0.j_2.c
            val startAlignment = f1.a.m
            val columnMeasurePolicy = c0.y_2.a(verticalArrangement, startAlignment, composer)
            composer.C0(-1323940314)
            val columnHash = composer.P
            val columnLocals = composer.v()
            val constructor = a2.m_2.b
            val columnContent = androidx.compose.ui.layout.a.d(cardModifier)
            val validApplier = composer.a_2 is t0.e_2
            if (!validApplier) {
                i8.g0_2.V()
                throw NullPointerException()
            }
            composer.F0()
            if (composer.O) {
                composer.u(constructor)
            } else {
                composer.S0()
            }
            val setMeasurePolicy = a2.m_2.f
            com.bumptech.glide.d_2.c1(composer, columnMeasurePolicy, setMeasurePolicy)
            val setLocals = a2.m_2.e
            com.bumptech.glide.d_2.c1(composer, columnLocals, setLocals)
            val setHash = a2.m_2.i
            if (composer.O || composer.p0() != columnHash) {
                m.e_2.B(columnHash, composer, columnHash, setHash)
            }
            w.u_2.n(0, columnContent, t0.v2_2(composer), composer, 2058660585)
            composer.C0(693286680)
            val rowMeasurePolicy = c0.l1_2.a(c0.j_2.a, f1.a.j, composer)
            composer.C0(-1323940314)
            val rowHash = composer.P
            val rowLocals = composer.v()
            val rowContent = androidx.compose.ui.layout.a.d(emptyModifier)
            if (!validApplier) {
                i8.g0_2.V()
                throw NullPointerException()
            }
            composer.F0()
            if (composer.O) {
                composer.u(constructor)
            } else {
                composer.S0()
            }
            com.bumptech.glide.d_2.c1(composer, rowMeasurePolicy, setMeasurePolicy)
            com.bumptech.glide.d_2.c1(composer, rowLocals, setLocals)
            if (composer.O || composer.p0() != rowHash) {
                m.e_2.B(rowHash, composer, rowHash, setHash)
            }
            w.u_2.n(0, rowContent, t0.v2_2(composer), composer, 2058660585)
            val placeholder = tq.l_2.n0(R.drawable.ic_content_placeholder, composer)
            val errorPlaceholder = tq.l_2.n0(R.drawable.ic_content_placeholder, composer)
            // (dirty shr 15) and 0xe moves the image field from 0x70000 down to 0xe, because image
            // is the first argument of ba.a.c. 0x9030 adds fixed bits for the other arguments.
            ba.a.c(image, null,
                ei.h_2.j(androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.m(emptyModifier, 80f),
                    120f), zr.d0_2.Y(composer).a), placeholder, errorPlaceholder, composer, ((dirty shr 15) and 0xe) or 0x9030)
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.m(emptyModifier, padding), composer)
            composer.C0(-483455358)
            val textColumnPolicy = c0.y_2.a(verticalArrangement, startAlignment, composer)
            composer.C0(-1323940314)
            val textColumnHash = composer.P
            val textColumnLocals = composer.v()
            val textColumnContent = androidx.compose.ui.layout.a.d(emptyModifier)
            if (!validApplier) {
                i8.g0_2.V()
                throw NullPointerException()
            }
            composer.F0()
            if (composer.O) {
                composer.u(constructor)
            } else {
                composer.S0()
            }
            com.bumptech.glide.d_2.c1(composer, textColumnPolicy, setMeasurePolicy)
            com.bumptech.glide.d_2.c1(composer, textColumnLocals, setLocals)
            if (composer.O || composer.p0() != textColumnHash) {
                m.e_2.B(textColumnHash, composer, textColumnHash, setHash)
            }
            w.u_2.n(0, textColumnContent, t0.v2_2(composer), composer, 2058660585)
            // The line height is derived from the font size: the numeric value from v2.n_2.f is
            // multiplied by 4, and that product's value is divided by 3, while the bits under
            // 0xff00000000L are copied unchanged each time. Example: 12 becomes 48, then 16.
            val fontSize = zr.d0_2.a0(composer).c.a_2.b
            i8.g0_2.k(fontSize)
            val sizeValue = v2.n_2.f(fontSize)
            val smallSize = 4f
            val scaledSize = i8.g0_2.k0(sizeValue * smallSize, fontSize and 0xff00000000L)
            i8.g0_2.k(scaledSize)
            val lineHeight = i8.g0_2.k0(v2.n_2.f(scaledSize) / 3, 0xff00000000L and scaledSize)
            val titleStyle = i2.g0_2.b(0, 16777211, 0L, 0L, 0L, 0L, null, zr.d0_2.a0(composer).c, null, n2.d0_2.x, null)
            val titleColor = h9.a.b(zr.d0_2.T(composer))
            n0.o7_2.b(title, androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f), titleColor, 0L, null, null, null,
                0L, null, null, lineHeight, 2, false, 1, 0, null, titleStyle, composer, ((dirty shr 3) and 0xe) or 0x30, 3120, 54264)
            val subtitle = ja.a.e1(" \u00b7 ", description, pritatorName)
            val subtitleStyle = zr.d0_2.a0(composer).j
            val subtitleColor = h9.a.b(zr.d0_2.T(composer))
            val subtitleModifier = androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f)
            val spacing = 8f
            n0.o7_2.b(subtitle, androidx.compose.foundation.layout.e_2.k(subtitleModifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, subtitleStyle, composer, 48,
                3072, 57336)
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(emptyModifier, 32f), composer)
            val remainingText: String
            // Exactly zero minutes uses its own string resource. Every other value, including
            // negatives when g exceeds e, is formatted into history_remaining_time_minutes with
            // the number as its only argument.
            if (remainingMinutes == 0) {
                composer.C0(1808187648)
                remainingText = q8.d_2.v1(R.string.history_remaining_time_minutes_zero, composer)
                composer.C(false)
            } else {
                composer.C0(1808187767)
                val formatArgs = arrayOf<Any?>(remainingMinutes)
                remainingText = i8.g0_2.p0(composer).getString(R.string.history_remaining_time_minutes, *Arrays.copyOf(formatArgs, 1))
                composer.C(false)
            }
            val remainingStyle = zr.d0_2.a0(composer).j
            val remainingColor = h9.a.d(zr.d0_2.T(composer))
            n0.o7_2.b(remainingText,
                androidx.compose.foundation.layout.e_2.k(androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f), 0.0f,
                    0.0f, 0.0f, spacing, 7), remainingColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                remainingStyle, composer, 48, 3072, 57336)
            // (dirty shr 18) and 0xe moves the progress field from 0x380000 down to 0xe, the first
            // argument of n0.h4_2.b.
            n0.h4_2.b(progress, 0, (dirty shr 18) and 0xe, 24, zr.d0_2.T(composer).j(), 0L, composer,
                ei.h_2.j(androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.layout.f_2.c(emptyModifier, smallSize),
                    1.0f), j0.h_2.c(smallSize)))
            m.e_2.E(composer, false, true, false, false)
            m.e_2.E(composer, false, true, false, false)
            m.e_2.E(composer, false, true, false, false)
        }
        val endScope = composer.I()
        if (endScope != null) {
            endScope.d = nd.c_2(currentModifier, title, description, pritatorName, remainingMinutes, image, progress, onClick,
                currentLongPress, changed, default)
        }
    }

    @JvmStatic
    fun pairWith(first: kj.g_2, other: kj.g_2): kj.v_2 = kj.v_2(first, other)

    /**
     * The store receives its dependencies in a different order from this function's parameters:
     * update featured, get featured, history repository, get home contents, add favorite, remove
     * favorite.
     */
    @JvmStatic
    fun createHomeStore(storeFactory: bk.d_2, settingsRepo: oc.a, historyRepo: ac.a, addToFavoriteUseCase: xb.b_2,
            removeFromFavoriteUseCase: xb.f_2, getHomeContentsUseCase: dc.b_2, getFeaturedContentUseCase: zb.e_2,
            updateFeaturedContentUseCase: zb.f_2): jf.s_2 {
        return jf.s_2(updateFeaturedContentUseCase, getFeaturedContentUseCase, historyRepo, getHomeContentsUseCase,
            addToFavoriteUseCase, removeFromFavoriteUseCase)
    }

    /**
     * Closes the most recent section opened with beginTraceSection. android.os.Trace sections nest
     * per thread, so each end must run on the thread that began the matching section.
     */
    @JvmStatic
    fun endTraceSection() {
        Trace.endSection()
    }

    @JvmStatic
    fun LoadingCardPlaceholder(isLoading: Boolean, modifier: f1.p_2?, parentComposer: t0.p_2, changed: Int, default: Int) {
        val composer = parentComposer as t0.t_2
        composer.D0(1435100661)
        var dirty: Int
        if ((default and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            // isLoading is tested with composer.k and occupies field 0xe; modifier is the second
            // field, under 0x70.
            dirty = changed or (if (composer.k(isLoading)) 4 else 2)
        } else {
            dirty = changed
        }
        val modifierDefault = default and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.j(modifier)) 32 else 16)
        }
        // Two fields: 0x5b selects bits 0, 1, 3, 4 and 6, and 18 is bits 1 and 4. Both fields must
        // have their lowest bit set and top bit clear to skip.
        if ((dirty and 0x5b) == 18 && composer.Z()) {
            composer.u0()
        } else {
            val emptyModifier = f1.m_2.b
            if (modifierDefault != 0) {
                currentModifier = emptyModifier
            }
            val paddedModifier = androidx.compose.foundation.layout.e_2.j(emptyModifier, 4f, 0.0f, 2)
            val cardWidth = 135f
            // The padding of 4 and the cardWidth come before the caller's modifier in the then
            // chain, so anything the caller adds is applied after them.
            val cardModifier = androidx.compose.foundation.layout.f_2.m(paddedModifier, cardWidth).then(currentModifier)
            composer.C0(-483455358)
            val columnMeasurePolicy = c0.y_2.a(c0.j_2.c, f1.a.m, composer)
            composer.C0(-1323940314)
            val columnHash = composer.P
            val columnLocals = composer.v()
            val constructor = a2.m_2.b
            val columnContent = androidx.compose.ui.layout.a.d(cardModifier)
            if (composer.a_2 !is t0.e_2) {
                i8.g0_2.V()
                throw NullPointerException()
            }
            composer.F0()
            if (composer.O) {
                composer.u(constructor)
            } else {
                composer.S0()
            }
            com.bumptech.glide.d_2.c1(composer, columnMeasurePolicy, a2.m_2.f)
            com.bumptech.glide.d_2.c1(composer, columnLocals, a2.m_2.e)
            val setHash = a2.m_2.i
            if (composer.O || composer.p0() != columnHash) {
                m.e_2.B(columnHash, composer, columnHash, setHash)
            }
            w.u_2.n(0, columnContent, t0.v2_2(composer), composer, 2058660585)
            val posterModifier = ei.h_2.j(androidx.compose.foundation.layout.f_2.c(
                androidx.compose.foundation.layout.f_2.m(emptyModifier, cardWidth), 216f), (composer.s(n0.s4_2.a) as n0.r4_2).b)
            val colorsLocal = n0.h0_2.a_2
            c0.p_2.a(zr.g_2.P0(posterModifier, isLoading, h9.a.c(composer.s(colorsLocal) as n0.f0_2), zr.g_2.W0(composer)), composer, 0)
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(emptyModifier, 8f), composer)
            val lineModifier = androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f)
            val lineHeight = 20f
            c0.p_2.a(zr.g_2.P0(androidx.compose.foundation.layout.f_2.c(lineModifier, lineHeight), isLoading,
                h9.a.c(composer.s(colorsLocal) as n0.f0_2), zr.g_2.W0(composer)), composer, 0)
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(emptyModifier, 2f), composer)
            c0.p_2.a(zr.g_2.P0(androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.b(emptyModifier,
                1.0f), lineHeight), isLoading, h9.a.c(composer.s(colorsLocal) as n0.f0_2), zr.g_2.W0(composer)), composer, 0)
            composer.C(false)
            composer.C(true)
            composer.C(false)
            composer.C(false)
        }
        val endScope = composer.I()
        if (endScope != null) {
            endScope.d = hd.f_2(isLoading, currentModifier, changed, default, 2)
        }
    }

    /**
     * Opens a section that endTraceSection must close later on the same thread; sections opened in
     * sequence are closed innermost first.
     */
    @JvmStatic
    fun beginTraceSection(name: String?) {
        Trace.beginSection(name)
    }

    /**
     * Draws a padded row holding one placeholder block and a column of two lines. It always passes
     * true to zr.g_2.P0, unlike LoadingCardPlaceholder, which takes the flag from its caller.
     */
    @JvmStatic
    fun PosterSkeleton(modifier: f1.p_2?, parentComposer: t0.p_2, changed: Int, default: Int) {
        val composer = parentComposer as t0.t_2
        composer.D0(-896551820)
        val modifierDefault = default and 1
        var dirty: Int
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.j(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // With one field the test reduces to (dirty and 0xb) == 2: bit 0 clear, bit 1 set and bit
        // 3 clear, which the values 2 and 6 satisfy.
        if ((dirty and 0xb) == 2 && composer.Z()) {
            composer.u0()
        } else {
            val emptyModifier = f1.m_2.b
            if (modifierDefault != 0) {
                currentModifier = emptyModifier
            }
            val padding = 16f
            val rowModifier = androidx.compose.foundation.layout.e_2.h(emptyModifier, padding).then(currentModifier)
            composer.C0(693286680)
            val rowMeasurePolicy = c0.l1_2.a(c0.j_2.a, f1.a.j, composer)
            composer.C0(-1323940314)
            val rowHash = composer.P
            val rowLocals = composer.v()
            val constructor = a2.m_2.b
            val rowContent = androidx.compose.ui.layout.a.d(rowModifier)
            val validApplier = composer.a_2 is t0.e_2
            if (!validApplier) {
                i8.g0_2.V()
                throw NullPointerException()
            }
            composer.F0()
            if (composer.O) {
                composer.u(constructor)
            } else {
                composer.S0()
            }
            val setMeasurePolicy = a2.m_2.f
            com.bumptech.glide.d_2.c1(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocals = a2.m_2.e
            com.bumptech.glide.d_2.c1(composer, rowLocals, setLocals)
            val setHash = a2.m_2.i
            if (composer.O || composer.p0() != rowHash) {
                m.e_2.B(rowHash, composer, rowHash, setHash)
            }
            w.u_2.n(0, rowContent, t0.v2_2(composer), composer, 2058660585)
            val posterModifier = ei.h_2.j(androidx.compose.foundation.layout.f_2.c(
                androidx.compose.foundation.layout.f_2.m(emptyModifier, 80f), 120f), (composer.s(n0.s4_2.a) as n0.r4_2).b)
            val colorsLocal = n0.h0_2.a_2
            c0.p_2.a(zr.g_2.P0(posterModifier, true, h9.a.c(composer.s(colorsLocal) as n0.f0_2), zr.g_2.W0(composer)), composer, 0)
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.m(emptyModifier, padding), composer)
            composer.C0(-483455358)
            val columnMeasurePolicy = c0.y_2.a(c0.j_2.c, f1.a.m, composer)
            composer.C0(-1323940314)
            val columnHash = composer.P
            val columnLocals = composer.v()
            val columnContent = androidx.compose.ui.layout.a.d(emptyModifier)
            if (!validApplier) {
                i8.g0_2.V()
                throw NullPointerException()
            }
            composer.F0()
            if (composer.O) {
                composer.u(constructor)
            } else {
                composer.S0()
            }
            com.bumptech.glide.d_2.c1(composer, columnMeasurePolicy, setMeasurePolicy)
            com.bumptech.glide.d_2.c1(composer, columnLocals, setLocals)
            if (composer.O || composer.p0() != columnHash) {
                m.e_2.B(columnHash, composer, columnHash, setHash)
            }
            w.u_2.n(0, columnContent, t0.v2_2(composer), composer, 2058660585)
            val lineModifier = androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f)
            val lineHeight = 20f
            c0.p_2.a(zr.g_2.P0(androidx.compose.foundation.layout.e_2.k(androidx.compose.foundation.layout.f_2.c(lineModifier,
                lineHeight), 0.0f, 0.0f, padding, 0.0f, 11), true, h9.a.c(composer.s(colorsLocal) as n0.f0_2),
                zr.g_2.W0(composer)), composer, 0)
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(emptyModifier, 8f), composer)
            c0.p_2.a(zr.g_2.P0(androidx.compose.foundation.layout.e_2.k(androidx.compose.foundation.layout.f_2.c(
                androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f), lineHeight), 0.0f, 0.0f, padding, 0.0f, 11),
                true, h9.a.c(composer.s(colorsLocal) as n0.f0_2), zr.g_2.W0(composer)), composer, 0)
            composer.C(false)
            composer.C(true)
            m.e_2.E(composer, false, false, false, true)
            composer.C(false)
            composer.C(false)
        }
        val endScope = composer.I()
        if (endScope != null) {
            endScope.d = bd.f_2(currentModifier, changed, default, 2)
        }
    }

    /**
     * Runs sql with selectionArgs through the given cursor factory, with no edit table. Cancelling
     * cancellationSignal, for example through cancelSignal, makes the running query stop with
     * OperationCanceledException.
     */
    @JvmStatic
    fun rawQueryCursor(sQLiteDatabase: SQLiteDatabase, sql: String, selectionArgs: Array<String>,
            cancellationSignal: CancellationSignal, cursorFactory: v7.a): Cursor =
        sQLiteDatabase.rawQueryWithFactory(cursorFactory, sql, selectionArgs, null, cancellationSignal)

    /**
     * Returns a yh.g_2 over the ConnectivityManager only when that service exists and
     * ACCESS_NETWORK_STATE checks as 0, which is PackageManager.PERMISSION_GRANTED. In every other
     * case, including an exception from the yh.g_2 constructor, it returns a qt.i0_2, so callers
     * always get a yh.e_2.
     */
    @JvmStatic
    fun createNetworkMonitor(context: Context?, listener: yh.d_2?): yh.e_2 {
        val connectivityManager = f3.l_2.getSystemService(context, ConnectivityManager::class.java)
        if (connectivityManager != null && f3.l_2.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            val monitor: yh.e_2 = try {
                yh.g_2(connectivityManager, listener)
            } catch (e: Exception) {
                qt.i0_2()
            }
            return monitor
        }
        return qt.i0_2()
    }

    // Looks the key up in its hash bucket chain; on a match the entry is unlinked and its index returned.
    @JvmStatic
    fun findKeyIndex(key: Any?, value: Any?, mask: Int, table: Any?, entries: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
        val hash = bn.s1_2.x1(key)
        val bucket = hash and mask
        // table holds one 1-based entry index per bucket, with 0 meaning empty. With mask 7, an
        // 8-slot table, a hash of 0x2D selects bucket 5.
        var next = getPackedValue(bucket, table)
        if (next == 0) {
            return -1
        }
        // Each entries value packs the next link in its mask bits and the hash's remaining bits
        // above them. With mask 7 and hash 0x2D the prefix is 0x28, so an entry of 0x29 holds
        // prefix 0x28 and next link 1, which is index 0.
        val hashPrefixMask = mask.inv()
        val hashPrefix = hash and hashPrefixMask
        var lastIndex = -1
        while (true) {
            val index = next - 1
            val entry = entries[index]
            // The prefix comparison runs first. ij.c_2.t is then applied to the key, and to the
            // value only when values is non-null, so a null values array matches on the key alone.
            if ((entry and hashPrefixMask) == hashPrefix && ij.c_2.t(key, keys[index]) &&
                (values == null || ij.c_2.t(value, values[index]))) {
                val nextInChain = entry and mask
                // A match at the head is unlinked by writing its link into the bucket. Otherwise
                // maskBits rewrites only the predecessor's link bits and keeps that entry's
                // prefix. The slots at the returned index in entries, keys and values are not
                // cleared here.
                if (lastIndex == -1) {
                    setPackedValue(bucket, nextInChain, table)
                } else {
                    entries[lastIndex] = maskBits(entries[lastIndex], nextInChain, mask)
                }
                return index
            }
            val nextInChain = entry and mask
            // A link of 0 ends the chain, so -1 means the key is absent. Links are 1-based, which
            // is why 0 can mark the end and why each index is next - 1.
            if (nextInChain == 0) {
                return -1
            }
            lastIndex = index
            next = nextInChain
        }
    }

    /**
     * Registers a remembered androidx.lifecycle.c0_2 observer, built from the event (ON_RESUME by
     * default) and permissionState. It is registered against the lifecycle of the owner read
     * through b2.e1_2.d, via t0.t0_2.a, which also receives a y2.b_2 built from that lifecycle and
     * observer.
     */
    @JvmStatic
    fun PermissionLifecycleEffect(permissionState: hl.a, event: androidx.lifecycle.f0_2?, parentComposer: t0.p_2, changed: Int, default: Int) {
        val composer = parentComposer as t0.t_2
        composer.D0(-1770945943)
        var dirty: Int
        if ((default and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.j(permissionState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val eventDefault = default and 2
        var lifecycleEvent = event
        if (eventDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.j(event)) 32 else 16)
        }
        if ((dirty and 0x5b) == 18 && composer.Z()) {
            composer.u0()
        } else {
            if (eventDefault != 0) {
                lifecycleEvent = androidx.lifecycle.f0_2.ON_RESUME
            }
            composer.C0(1157296644)
            val stateChanged = composer.j(permissionState)
            var observer = composer.p0()
            // Only composer.j(permissionState) and an empty slot decide whether the observer is
            // rebuilt. A new event with the same permissionState keeps the earlier observer.
            if (stateChanged || observer == t0.o_2.a) {
                observer = androidx.lifecycle.c0_2(1, lifecycleEvent, permissionState)
                composer.O0(observer)
            }
            composer.C(false)
            val lifecycleObserver = observer as androidx.lifecycle.m0_2
            val lifecycle = (composer.s(b2.e1_2.d) as androidx.lifecycle.o0_2).lifecycle
            t0.t0_2.a(lifecycle, lifecycleObserver, y2.b_2(26, lifecycle, lifecycleObserver), composer)
        }
        // Captured after defaulting, so the stored d0.p_2 holds ON_RESUME when the default bit was
        // set.
        val finalEvent = lifecycleEvent
        val endScope = composer.I()
        if (endScope != null) {
            endScope.d = d0.p_2(changed, default, 6, permissionState, finalEvent)
        }
    }

    /**
     * Returns reverseFlag unchanged only for a right-to-left layout with a non-vertical
     * orientation; every other case inverts it. Example: Ltr with false gives true; Rtl and
     * horizontal with false gives false; Rtl and vertical with false gives true.
     */
    @JvmStatic
    fun resolveReverseFlag(layoutDirection: v2.l_2, orientation: z.r1_2, reverseFlag: Boolean): Boolean {
        return if (layoutDirection != v2.l_2.Rtl || orientation == z.r1_2.Vertical) {
            !reverseFlag
        } else {
            reverseFlag
        }
    }

    /**
     * Draws a box holding a bordered row: the subject image d when present, an app icon when the
     * type is App, then a column with a label chosen by type ordinal and the text c. There is no
     * skip test, so the body is emitted on every call whatever changed holds.
     */
    @JvmStatic
    fun SubjectItem(modifier: f1.p_2?, subject: lc.g_2, parentComposer: t0.p_2, changed: Int, default: Int) {
        val composer = parentComposer as t0.t_2
        composer.D0(-1516162815)
        val emptyModifier = f1.m_2.b
        val currentModifier: f1.p_2? = if ((default and 1) != 0) {
            emptyModifier
        } else {
            modifier
        }
        val modifierChanged = changed and 0xe
        composer.C0(733328855)
        val boxMeasurePolicy = c0.p_2.d(f1.a.a, false, composer)
        composer.C0(-1323940314)
        val boxHash = composer.P
        val boxLocals = composer.v()
        val constructor = a2.m_2.b
        val boxContent = androidx.compose.ui.layout.a.d(currentModifier)
        // For any changed value this evaluates to 6. Shifting left by 9 moves bits 4-6 to bits
        // 13-15, which lie outside 0x1c00. The value then passed to w.u_2.n is (6 shr 3) and 0x70
        // = 0.
        val boxChanged = ((((modifierChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
        val validApplier = composer.a_2 is t0.e_2
        if (!validApplier) {
            i8.g0_2.V()
            throw NullPointerException()
        }
        composer.F0()
        if (composer.O) {
            composer.u(constructor)
        } else {
            composer.S0()
        }
        val setMeasurePolicy = a2.m_2.f
        com.bumptech.glide.d_2.c1(composer, boxMeasurePolicy, setMeasurePolicy)
        val setLocals = a2.m_2.e
        com.bumptech.glide.d_2.c1(composer, boxLocals, setLocals)
        val setHash = a2.m_2.i
        if (composer.O || composer.p0() != boxHash) {
            m.e_2.B(boxHash, composer, boxHash, setHash)
        }
        w.u_2.n((boxChanged shr 3) and 0x70, boxContent, t0.v2_2(composer), composer, 2058660585)
        val centerVertically = f1.a.k
        val borderColor = h9.a.a(zr.d0_2.T(composer))
        val borderShape = zr.d0_2.Y(composer).c
        val borderBrush = l1.s0_2(borderColor)
        // The row's border has width 1, a solid brush from the h9.a.a color, and the theme shape
        // c. The row then adds padding 16 and 8 through e_2.i.
        val element = BorderModifierNodeElement(1f, borderBrush, borderShape)
        val padding = 16f
        val rowModifier = androidx.compose.foundation.layout.e_2.i(element, padding, 8f)
        composer.C0(693286680)
        val rowMeasurePolicy = c0.l1_2.a(c0.j_2.a, centerVertically, composer)
        composer.C0(-1323940314)
        val rowHash = composer.P
        val rowLocals = composer.v()
        val rowContent = androidx.compose.ui.layout.a.d(rowModifier)
        if (!validApplier) {
            i8.g0_2.V()
            throw NullPointerException()
        }
        composer.F0()
        if (composer.O) {
            composer.u(constructor)
        } else {
            composer.S0()
        }
        com.bumptech.glide.d_2.c1(composer, rowMeasurePolicy, setMeasurePolicy)
        com.bumptech.glide.d_2.c1(composer, rowLocals, setLocals)
        if (composer.O || composer.p0() != rowHash) {
            m.e_2.B(rowHash, composer, rowHash, setHash)
        }
        w.u_2.n(0, rowContent, t0.v2_2(composer), composer, 2058660585)
        composer.C0(2147037040)
        val image = subject.d
        val contentScale = y1.k_2.b
        // The image check and the App check are independent, so an App subject that has an image
        // gets both, each followed by a spacer of 16.
        if (image != null) {
            ba.a.b(image, null,
                ei.h_2.j(androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.m(emptyModifier, 60f),
                    80f), zr.d0_2.Y(composer).c), contentScale, composer, 1572912, 952)
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.m(emptyModifier, padding), composer)
        }
        composer.C(false)
        composer.C0(2147037562)
        val appType = lc.h_2.App
        val type = subject.b
        if (type == appType) {
            ei.h_2.a(tq.l_2.n0(R.drawable.ic_mobile, composer), null,
                ei.h_2.j(androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.m(emptyModifier, 60f),
                    80f), zr.d0_2.Y(composer).a), null, contentScale, 0.0f, null, composer, 24632, 104)
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.m(emptyModifier, padding), composer)
        }
        composer.C(false)
        composer.C0(-483455358)
        val columnMeasurePolicy = c0.y_2.a(c0.j_2.c, f1.a.m, composer)
        composer.C0(-1323940314)
        val columnHash = composer.P
        val columnLocals = composer.v()
        val columnContent = androidx.compose.ui.layout.a.d(emptyModifier)
        if (!validApplier) {
            i8.g0_2.V()
            throw NullPointerException()
        }
        composer.F0()
        if (composer.O) {
            composer.u(constructor)
        } else {
            composer.S0()
        }
        com.bumptech.glide.d_2.c1(composer, columnMeasurePolicy, setMeasurePolicy)
        com.bumptech.glide.d_2.c1(composer, columnLocals, setLocals)
        if (composer.O || composer.p0() != columnHash) {
            m.e_2.B(columnHash, composer, columnHash, setHash)
        }
        w.u_2.n(0, columnContent, t0.v2_2(composer), composer, 2058660585)
        // The label comes from the ordinal of subject.b, with six cases in declaration order; any
        // ordinal from 6 upward reaches NoWhenBranchMatchedException.
        val label = when (type.ordinal) {
            0 -> "\u041a\u043e\u043d\u0442\u0435\u043d\u0442"
            1 -> "\u041a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439"
            2 -> "\u041a\u043e\u043b\u043b\u0435\u043a\u0446\u0438\u044f"
            3 -> "\u041e\u0437\u0432\u0443\u0447\u043a\u0430"
            4 -> "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c"
            5 -> "\u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435"
            else -> throw NoWhenBranchMatchedException()
        }
        val labelStyle = zr.d0_2.a0(composer).e
        val labelColor = h9.a.d(zr.d0_2.T(composer))
        n0.o7_2.b(label, androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f), labelColor, 0L, null, null, null, 0L,
            null, t2.i_2(5), 0L, 2, false, 1, 0, null, labelStyle, composer, 48, 3120, 54776)
        val text = subject.c
        val textStyle = i2.g0_2.b(0, 16777211, 0L, 0L, 0L, 0L, null, zr.d0_2.a0(composer).d, null, n2.d0_2.x, null)
        val textColor = h9.a.b(zr.d0_2.T(composer))
        n0.o7_2.b(text,
            androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f), 0.0f, 4f, 1),
            textColor, 0L, null, null, null, 0L, null, t2.i_2(5), 0L, 2, false, 2, 0, null, textStyle, composer, 48, 3120, 54776)
        m.e_2.E(composer, false, true, false, false)
        m.e_2.E(composer, false, true, false, false)
        composer.C(false)
        composer.C(true)
        composer.C(false)
        composer.C(false)
        val endScope = composer.I()
        if (endScope != null) {
            endScope.d = d0.p_2(changed, default, 5, currentModifier, subject)
        }
    }

    /**
     * Writes the trigger count, then for each trigger its a as text through writeUTF and its b
     * flag, the sequence that deserializeTriggers reads back. An empty set yields a zero-length
     * array, which deserializeTriggers turns back into an empty set without opening an object
     * stream.
     */
    @JvmStatic
    fun serializeTriggers(triggers: Set<h8.d_2>): ByteArray {
        if (triggers.isEmpty()) {
            return ByteArray(0)
        }
        val outputStream = ByteArrayOutputStream()
        // The inner use closes the ObjectOutputStream before toByteArray runs, and that close
        // flushes its buffered data into outputStream. Reading the bytes inside the block could
        // miss the tail.
        outputStream.use {
            ObjectOutputStream(outputStream).use { objectStream ->
                objectStream.writeInt(triggers.size)
                for (trigger in triggers) {
                    // writeUTF throws UTFDataFormatException when the encoded text exceeds 65535
                    // bytes, so each a.toString() must stay within that limit.
                    objectStream.writeUTF(trigger.a.toString())
                    objectStream.writeBoolean(trigger.b)
                }
            }
        }
        return outputStream.toByteArray()
    }

    /**
     * Calls q8.d_2.e with m0.i1_2.a_2.b(selectionColors) and a content lambda created through
     * d_2.M with key 1279136360. The lambda captures the focus requester, the resolved modifier
     * and color, the keyboard controller, the query and onQueryUpdate.
     */
    @JvmStatic
    fun SearchBar(query: String, modifier: f1.p_2?, onQueryUpdate: (String) -> Unit, color: Long, parentComposer: t0.p_2, changed: Int, default: Int) {
        val composer = parentComposer as t0.t_2
        composer.D0(789388712)
        var textColor = color
        var dirty: Int
        if ((default and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.j(query)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = default and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.j(modifier)) 32 else 16)
        }
        if ((default and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.l(onQueryUpdate)) 256 else 128)
        }
        // color has no separate default branch. With default bit 8 set the field is always 1024;
        // otherwise composer.i(textColor) picks 2048 or 1024. The whole test is skipped when the
        // caller supplied non-zero bits under 0x1c00.
        if ((changed and 0x1c00) == 0) {
            val colorBits = if ((default and 8) == 0 && composer.i(textColor)) 2048 else 1024
            dirty = dirty or colorBits
        }
        if ((dirty and 0x16db) == 1170 && composer.Z()) {
            composer.u0()
        } else {
            composer.w0()
            // When bit 0 of changed is set and composer.T() returns false, the defaults block is
            // bypassed, so modifier and textColor keep the values passed in even if their default
            // bits are set.
            if ((changed and 1) != 0 && !composer.T()) {
                composer.u0()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = f1.m_2.b
                }
                if ((default and 8) != 0) {
                    // A defaulted color is replaced by the a() color of the value read through
                    // n0.h0_2.a_2, after the field bits were already set above.
                    textColor = (composer.s(n0.h0_2.a_2) as n0.f0_2).a()
                }
            }
            composer.D()
            composer.C0(-542911028)
            // The j1.m_2 is created only while the slot holds t0.o_2.a and has no keys, so the
            // same instance is reused on every later pass.
            var remembered = composer.p0()
            if (remembered == t0.o_2.a) {
                remembered = j1.m_2()
                composer.O0(remembered)
            }
            val focusRequester = remembered as j1.m_2
            composer.C(false)
            val keyboardController = composer.s(b2.x1_2.m) as b2.c3_2
            val colorsLocal = n0.h0_2.a_2
            val selectionColors = m0.g1_2((composer.s(colorsLocal) as n0.f0_2).j(),
                l1.t_2.c((composer.s(colorsLocal) as n0.f0_2).j(), 0.4f))
            q8.d_2.e(m0.i1_2.a_2.b(selectionColors),
                com.bumptech.glide.d_2.M(composer, 1279136360,
                    fd.k_2(focusRequester, currentModifier, textColor, keyboardController, query, onQueryUpdate)), composer, 48)
        }
        val endScope = composer.I()
        if (endScope != null) {
            endScope.d = q0.d1_2(query, currentModifier, onQueryUpdate, textColor, changed, default)
        }
    }

    /**
     * Acts only when drawable.a_2.b is non-null and its a_2 flag is set. It sums r3.t0_2.i over
     * every ancestor that is a View and, when the sum differs from state.m, stores it and calls
     * drawable.o(). Example: ancestors giving 2 and 4 store 6, and a repeat call finds 6 already
     * stored and does nothing.
     */
    @JvmStatic
    fun updateScrollOffset(view: View, drawable: rm.h_2) {
        val overlay = drawable.a_2.b
        if (overlay != null && overlay.a_2) {
            var parent: ViewParent? = view.parent
            var elevation = 0.0f
            while (parent is View) {
                val parentView: View = parent
                val viewProperties: WeakHashMap<*, *> = r3.e1_2.a
                elevation += r3.t0_2.i(parentView)
                parent = parentView.parent
            }
            val state = drawable.a_2
            if (state.m != elevation) {
                state.m = elevation
                drawable.o()
            }
        }
    }

    /**
     * Draws a clickable column: a row with the title, plus a badge and a weighted spacer when
     * isBeta or isSoon is set, and the q0.h3_2.a control with switchColors; then an optional
     * description and q8.d_2.i. The defaults are an empty modifier, isBeta false, isSoon false,
     * enabled true and description null.
     */
    @JvmStatic
    fun SettingsSwitchItem(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: f1.p_2?,
            isBeta: Boolean, isSoon: Boolean, enabled: Boolean, description: String?, parentComposer: t0.p_2,
            changed: Int, default: Int) {
        val composer = parentComposer as t0.t_2
        composer.D0(2146214105)
        var dirty: Int
        // Eight fields: title 0xe, checked 0x70, onCheckedChange 0x380, modifier 0x1c00, isBeta
        // 0xe000, isSoon 0x70000, enabled 0x380000 and description 0x1c00000.
        if ((default and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.j(title)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((default and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.k(checked)) 32 else 16)
        }
        if ((default and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.l(onCheckedChange)) 256 else 128)
        }
        val modifierDefault = default and 8
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.j(modifier)) 2048 else 1024)
        }
        val betaDefault = default and 0x10
        var isBetaValue = isBeta
        if (betaDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.k(isBeta)) 16384 else 8192)
        }
        val soonDefault = default and 0x20
        var isSoonValue = isSoon
        if (soonDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composer.k(isSoon)) 131072 else 65536)
        }
        val enabledDefault = default and 0x40
        var enabledValue = enabled
        if (enabledDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composer.k(enabled)) 1048576 else 524288)
        }
        val descriptionDefault = default and 0x80
        var descriptionValue = description
        if (descriptionDefault != 0) {
            dirty = dirty or 0xc00000
        } else {
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.j(description)) 8388608 else 4194304)
            }
        }
        // 0x16db6db covers bit 0 and the lowest and top bits of all eight fields, and 4793490 is
        // 0x492492, their lowest bits. The body is skipped only when every field has its lowest
        // bit set and its top bit clear.
        if ((dirty and 0x16db6db) == 4793490 && composer.Z()) {
            composer.u0()
        } else {
            val emptyModifier = f1.m_2.b
            if (modifierDefault != 0) {
                currentModifier = emptyModifier
            }
            if (betaDefault != 0) {
                isBetaValue = false
            }
            if (soonDefault != 0) {
                isSoonValue = false
            }
            if (enabledDefault != 0) {
                enabledValue = true
            }
            if (descriptionDefault != 0) {
                descriptionValue = null
            }
            composer.C0(10331209)
            // toggle is rebuilt when the onCheckedChange field is exactly 256 or the checked field
            // exactly 32, the values written when composer.l or composer.k returns true, or while
            // the slot is empty. Example: 0x20 under 0x70 rebuilds it, while 0x10 keeps it.
            val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
            var remembered = composer.p0()
            if (invalid || remembered == t0.o_2.a) {
                remembered = i0.c_2(onCheckedChange, checked, 1)
                composer.O0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val toggle = remembered as () -> Unit
            composer.C(false)
            // toggle becomes the click handler for the whole column through
            // androidx.compose.foundation.a.l, and the caller's modifier follows it in the then
            // chain.
            val itemModifier = androidx.compose.foundation.a.l(emptyModifier, false, toggle, 7).then(currentModifier)
            composer.C0(-483455358)
            val columnMeasurePolicy = c0.y_2.a(c0.j_2.c, f1.a.m, composer)
            composer.C0(-1323940314)
            val columnHash = composer.P
            val columnLocals = composer.v()
            val constructor = a2.m_2.b
            val columnContent = androidx.compose.ui.layout.a.d(itemModifier)
            val validApplier = composer.a_2 is t0.e_2
            if (!validApplier) {
                i8.g0_2.V()
                throw NullPointerException()
            }
            composer.F0()
            if (composer.O) {
                composer.u(constructor)
            } else {
                composer.S0()
            }
            val setMeasurePolicy = a2.m_2.f
            com.bumptech.glide.d_2.c1(composer, columnMeasurePolicy, setMeasurePolicy)
            val setLocals = a2.m_2.e
            com.bumptech.glide.d_2.c1(composer, columnLocals, setLocals)
            val setHash = a2.m_2.i
            if (composer.O || composer.p0() != columnHash) {
                m.e_2.B(columnHash, composer, columnHash, setHash)
            }
            w.u_2.n(0, columnContent, t0.v2_2(composer), composer, 2058660585)
            val centerVertically = f1.a.k
            composer.C0(693286680)
            val rowMeasurePolicy = c0.l1_2.a(c0.j_2.a, centerVertically, composer)
            composer.C0(-1323940314)
            val rowHash = composer.P
            val rowLocals = composer.v()
            val rowContent = androidx.compose.ui.layout.a.d(emptyModifier)
            if (!validApplier) {
                i8.g0_2.V()
                throw NullPointerException()
            }
            composer.F0()
            if (composer.O) {
                composer.u(constructor)
            } else {
                composer.S0()
            }
            com.bumptech.glide.d_2.c1(composer, rowMeasurePolicy, setMeasurePolicy)
            com.bumptech.glide.d_2.c1(composer, rowLocals, setLocals)
            if (composer.O || composer.p0() != rowHash) {
                m.e_2.B(rowHash, composer, rowHash, setHash)
            }
            w.u_2.n(0, rowContent, t0.v2_2(composer), composer, 2058660585)
            val rowScope = c0.n1_2.a
            // Without a badge the title gets the row's weight through rowScope.b. With a badge the
            // title keeps its own width and the weight moves to a trailing spacer, which keeps the
            // switch at the row's end in both cases.
            if (!isBetaValue && !isSoonValue) {
                composer.C0(-2102533351)
                val bodyStyle = (composer.s(n0.q7_2.b) as n0.p7_2).i
                val titleStyle = i2.g0_2.b(0, 16777213, 0L, i8.g0_2.S(14), 0L, 0L, null, bodyStyle, null, null, null)
                val titleColor = h9.a.b(composer.s(n0.h0_2.a_2) as n0.f0_2)
                n0.o7_2.b(title, rowScope.b(androidx.compose.foundation.layout.e_2.i(emptyModifier, 16f, 12f), 1.0f, true),
                    titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    dirty and 0xe, 0, 65528)
                composer.C(false)
            } else {
                composer.C0(-2102534441)
                val typographyLocal = n0.q7_2.b
                val bodyStyle = (composer.s(typographyLocal) as n0.p7_2).i
                val titleStyle = i2.g0_2.b(0, 16777213, 0L, i8.g0_2.S(14), 0L, 0L, null, bodyStyle, null, null, null)
                val colorsLocal = n0.h0_2.a_2
                val titleColor = h9.a.b(composer.s(colorsLocal) as n0.f0_2)
                n0.o7_2.b(title,
                    androidx.compose.foundation.layout.e_2.k(androidx.compose.foundation.layout.e_2.j(emptyModifier, 0.0f, 12f,
                        1), 16f, 0.0f, 0.0f, 0.0f, 14), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, (dirty and 0xe) or 0x30, 0, 65528)
                // isBeta takes precedence when both flags are set, so the badge reads "Beta"; only
                // isSoon alone gives "Soon".
                val badge = if (isBetaValue) "Beta" else "Soon"
                val badgeBase = (composer.s(typographyLocal) as n0.p7_2).i
                val badgeStyle = i2.g0_2.b(0, 16777209, 0L, i8.g0_2.S(8), 0L, 0L, null, badgeBase, null, n2.d0_2.x, null)
                val badgeColor = h9.a.b(composer.s(colorsLocal) as n0.f0_2)
                val badgePadding = 4f
                n0.o7_2.b(badge,
                    rowScope.a(androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.a.g(
                        androidx.compose.foundation.layout.e_2.k(emptyModifier, badgePadding, 0.0f, 0.0f, 0.0f, 14),
                        (composer.s(colorsLocal) as n0.f0_2).j(), j0.h_2.c(badgePadding)), badgePadding)), badgeColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 0, 0, 65528)
                androidx.compose.foundation.layout.a.b(rowScope.b(emptyModifier, 1.0f, true), composer)
                composer.C(false)
            }
            val checkedThumbColor = l1.t_2.e
            val checkedTrackColor = zr.d0_2.T(composer).j()
            val uncheckedThumbColor = zr.d0_2.T(composer).l()
            val uncheckedBorderColor = zr.d0_2.T(composer).l()
            val uncheckedTrackColor = zr.d0_2.T(composer).k()
            val disabledUncheckedBorderColor = zr.d0_2.T(composer).l()
            val disabledUncheckedThumbColor = zr.d0_2.T(composer).l()
            val disabledUncheckedTrackColor = l1.t_2.c(zr.d0_2.T(composer).k(), 0.6f)
            composer.C0(1937926421)
            val unspecifiedColor = l1.t_2.h
            val switchDefaultSize = r0.j_2.a
            val checkedIconColor = q0.q0_2.d(11, composer)
            val uncheckedIconColor = q0.q0_2.d(44, composer)
            val disabledThumbBase = l1.t_2.c(q0.q0_2.d(35, composer), 1.0f)
            val schemeLocal = q0.q0_2.a_2
            val disabledCheckedThumbColor = androidx.compose.ui.graphics.a.s(disabledThumbBase, (composer.s(schemeLocal) as q0.o0_2).p)
            val disabledCheckedTrackColor = androidx.compose.ui.graphics.a.s(l1.t_2.c(q0.q0_2.d(18, composer), 0.12f),
                (composer.s(schemeLocal) as q0.o0_2).p)
            val disabledCheckedIconColor = androidx.compose.ui.graphics.a.s(l1.t_2.c(q0.q0_2.d(18, composer), 0.38f),
                (composer.s(schemeLocal) as q0.o0_2).p)
            val disabledUncheckedIconColor = androidx.compose.ui.graphics.a.s(l1.t_2.c(q0.q0_2.d(44, composer), 0.38f),
                (composer.s(schemeLocal) as q0.o0_2).p)
            val switchColors = q0.a3_2(checkedThumbColor, checkedTrackColor, unspecifiedColor, checkedIconColor,
                uncheckedThumbColor, uncheckedTrackColor, uncheckedBorderColor, uncheckedIconColor, disabledCheckedThumbColor,
                disabledCheckedTrackColor, unspecifiedColor, disabledCheckedIconColor, disabledUncheckedThumbColor,
                disabledUncheckedTrackColor, disabledUncheckedBorderColor, disabledUncheckedIconColor)
            composer.C(false)
            val switchPadding = 16f
            val switchModifier = androidx.compose.foundation.layout.e_2.i(emptyModifier, switchPadding, 4f)
            // (shiftedDirty and 0xe) moves checked from 0x70 to 0xe, (shiftedDirty and 0x70) moves
            // onCheckedChange from 0x380 to 0x70, and (dirty shr 6) and 0xe000 moves enabled from
            // 0x380000 to 0xe000, matching the callee's first, second and fifth arguments. 0x180
            // presets the switchModifier field.
            val shiftedDirty = dirty shr 3
            q0.h3_2.a(checked, onCheckedChange, switchModifier, null, enabledValue, switchColors, null, composer,
                (shiftedDirty and 0x70) or ((shiftedDirty and 0xe) or 0x180) or ((dirty shr 6) and 0xe000), 72)
            m.e_2.E(composer, false, true, false, false)
            composer.C0(1554710615)
            // The description is drawn only when it is non-null after defaulting. (dirty shr 21)
            // and 0xe moves its field from 0x1c00000 down to 0xe, the first argument of n0.o7_2.b.
            if (descriptionValue != null) {
                val descriptionBase = zr.d0_2.a0(composer).j
                val descriptionStyle = i2.g0_2.b(0, 16777213, 0L, i8.g0_2.S(12), 0L, 0L, null, descriptionBase, null, null, null)
                val descriptionColor = h9.a.d(zr.d0_2.T(composer))
                n0.o7_2.b(descriptionValue,
                    androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.layout.e_2.k(
                        androidx.compose.foundation.layout.e_2.j(emptyModifier, switchPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 8f, 7),
                        1.0f), descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    descriptionStyle, composer, ((dirty shr 21) and 0xe) or 0x30, 0, 65528)
            }
            composer.C(false)
            q8.d_2.i(androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f),
                switchPadding, 0.0f, 2), 0L, 0.0f, 0.0f, composer, 6, 14)
            m.e_2.E(composer, false, true, false, false)
        }
        val endScope = composer.I()
        // The stored be.b_2 captures the resolved modifier, flags and description together with
        // the original default bits.
        if (endScope != null) {
            endScope.d = be.b_2(title, checked, onCheckedChange, currentModifier, isBetaValue, isSoonValue, enabledValue,
                descriptionValue, changed, default)
        }
    }

    @JvmStatic
    fun setWriteAheadLogging(sQLiteOpenHelper: v7.g_2, enabled: Boolean) {
        sQLiteOpenHelper.setWriteAheadLoggingEnabled(enabled)
    }

    /**
     * Shows a sheet whose first content lambda receives the tab list, component and selectedTab,
     * and whose second also receives the remembered coroutine scope and sheetState. The tabs are
     * built in a fixed order, favorites then history, and both lambdas get the same list, so their
     * indices agree.
     */
    @JvmStatic
    fun LibraryBottomSheet(component: kg.g0_2, parentComposer: t0.p_2, changed: Int) {
        val composer = parentComposer as t0.t_2
        composer.D0(2078004248)
        val selectedTab = ja.a.y2(component.c, composer)
        val hiddenValue = n0.k3_2.Hidden
        val sheetState = n0.i3_2.e(false, composer, 14)
        composer.C0(773894976)
        composer.C0(-492369756)
        // The scope holder is created once, while the slot holds t0.o_2.a, and reused on every
        // later pass with no keys checked.
        var scopeHolder = composer.p0()
        if (scopeHolder == t0.o_2.a) {
            val scope = t0.t0_2.f(EmptyCoroutineContext, composer)
            val holder = t0.f0_2(scope)
            composer.O0(holder)
            scopeHolder = holder
        }
        composer.C(false)
        val coroutineScope: CoroutineScope = (scopeHolder as t0.f0_2).a
        composer.C(false)
        val tabs = listOf(
            Pair(pc.d_2.b, q8.d_2.v1(R.string.favorites_app_title, composer)),
            Pair(pc.e_2.b, q8.d_2.v1(R.string.history_app_title, composer))
        )
        val scrimColor = l1.t_2.c(l1.t_2.b, 0.32f)
        val cornerRadius = 16f
        val shape = j0.h_2.d(cornerRadius, cornerRadius)
        n0.i3_2.a(com.bumptech.glide.d_2.M(composer, -2072820182, md.q_2(tabs, component, selectedTab, 1)), null, sheetState,
            false, shape, 0.0f, 0L, 0L, scrimColor,
            com.bumptech.glide.d_2.M(composer, -1812698223, ce.l_2(component, tabs, selectedTab, coroutineScope, sheetState, 1)),
            composer, 905970182, 234)
        val endScope = composer.I()
        if (endScope != null) {
            endScope.d = ce.f_2(component, changed, 7)
        }
    }

    /**
     * Returns the first index in [startIndex, endIndex) that holds neither a tab nor a space, or
     * endIndex when there is none. Example: "  ab" from 0 to 4 gives 2. A startIndex at or beyond
     * endIndex returns endIndex without reading.
     */
    @JvmStatic
    fun skipSpacesForward(seq: CharSequence, startIndex: Int, endIndex: Int): Int {
        var index = startIndex
        while (index < endIndex) {
            val ch = seq[index]
            if (ch != '\t' && ch != ' ') {
                return index
            }
            index++
        }
        return endIndex
    }

    /**
     * The value is cast directly, so a value of any other type fails the cast.
     */
    @JvmStatic
    fun unwrapState(state: t0.v3_2<*>): jg.a0_2 = state.value as jg.a0_2

    /**
     * Scans down from startIndex to endIndex inclusive, unlike the forward scan, whose end is
     * exclusive. When all characters are blank it returns endIndex - 1. Example: "ab  " from 3 to
     * 0 gives 1, and "  " from 1 to 0 gives -1.
     */
    @JvmStatic
    fun skipSpacesBackward(seq: CharSequence, startIndex: Int, endIndex: Int): Int {
        var index = startIndex
        while (index >= endIndex) {
            val ch = seq[index]
            if (ch != '\t' && ch != ' ') {
                return index
            }
            index--
        }
        return endIndex - 1
    }

    /**
     * The value is cast directly to Boolean, so a non-Boolean value fails the cast.
     */
    @JvmStatic
    fun getBooleanState(state: t0.o1_2<*>): Boolean = state.value as Boolean

    /**
     * Converts by ordinal, so the six constants must keep the declaration order ENQUEUED through
     * CANCELLED to stay the inverse of toWorkState.
     */
    @JvmStatic
    fun workStateToInt(state: h8.State): Int {
        return when (state.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun setBooleanState(state: t0.o1_2<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Reads bytes and shorts unsigned, so a stored byte of -1 reads as 255 and a short of -1 as
     * 65535. Any other table type, including null, fails the IntArray cast.
     */
    @JvmStatic
    fun getPackedValue(index: Int, table: Any?): Int {
        if (table is ByteArray) {
            return table[index].toInt() and 0xff
        }
        if (table is ShortArray) {
            return table[index].toInt() and 0xffff
        }
        return (table as IntArray)[index]
    }

    /**
     * Resolves defaults from the default bits: 2 sets playing to true, 4 restart to true, 8
     * reverse to false, 0x20 speed to 1.0, 0x40 iterations to 1, and 0x80 the cancellation
     * behaviour to Immediately, which is null otherwise. Bits 1 and 0x10 are not read.
     */
    @JvmStatic
    fun rememberAnimationState(composition: fi.k_2?, isPlaying: Boolean, restartOnPlay: Boolean, reverseOnRepeat: Boolean,
            speed: Float, iterations: Int, parentComposer: t0.p_2, default: Int): ji.b_2 {
        val composer = parentComposer as t0.t_2
        composer.C0(683659508)
        var playing = isPlaying
        if ((default and 2) != 0) {
            playing = true
        }
        val restart = if ((default and 4) != 0) true else restartOnPlay
        val reverse = if ((default and 8) != 0) false else reverseOnRepeat
        var speedValue = speed
        if ((default and 0x20) != 0) {
            speedValue = 1.0f
        }
        var iterationCount = iterations
        if ((default and 0x40) != 0) {
            iterationCount = 1
        }
        val cancellationBehavior = if ((default and 0x80) != 0) ji.m_2.Immediately else null
        // Validation runs after defaults are applied: iterations of 0 or less, or a speed that is
        // infinite or NaN, throw IllegalArgumentException. A speed of 0 or a negative speed
        // passes.
        if (iterationCount <= 0) {
            throw IllegalArgumentException("Iterations must be a positive number ($iterationCount).")
        }
        if (speedValue.isInfinite() || speedValue.isNaN()) {
            throw IllegalArgumentException("Speed must be a finite number. It is $speedValue.")
        }
        // The animatable is created once, while the slot holds t0.o_2.a, and the same instance is
        // returned on every pass.
        var remembered = m.e_2.k(composer, 2024497114, -492369756)
        val empty = t0.o_2.a
        if (remembered == empty) {
            remembered = ji.h_2()
            composer.O0(remembered)
        }
        composer.C(false)
        val animatable = remembered as ji.b_2
        composer.C(false)
        composer.C0(-492369756)
        var wasPlaying = composer.p0()
        if (wasPlaying == empty) {
            wasPlaying = ba.a.z0(playing)
            composer.O0(wasPlaying)
        }
        composer.C(false)
        @Suppress("UNCHECKED_CAST")
        val wasPlayingState = wasPlaying as t0.o1_2<Boolean>
        composer.C0(-180606834)
        val context = composer.s(b2.e1_2.b) as Context
        val animationDefaults = si.i_2.a
        // Scale the speed by the system animator duration scale.
        val actualSpeed = speedValue / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
        composer.C(false)
        // With speed 1.0 and a system scale of 0.5, actualSpeed is 2.0, and a scale of 2 gives
        // 0.5. A scale of 0 yields an infinite actualSpeed, which is not rejected because the
        // finiteness check ran before the division.
        val keys = arrayOf<Any?>(composition, playing, null, actualSpeed, iterationCount)
        // restart and reverse are captured in block but are not among keys, so a change to either
        // alone does not replace the stored t0.c1_2.
        val block = ji.a(playing, restart, animatable, composition, iterationCount, reverse, actualSpeed, cancellationBehavior,
            false, wasPlayingState, null)
        composer.C0(-139560008)
        val applyContext: CoroutineContext = composer.b.h()
        val effectKeys = Arrays.copyOf(keys, 5)
        composer.C0(-568225417)
        var invalid = false
        // Each key is tested with composer.j and the results are combined with or, so all five
        // calls run on every pass even after the first true.
        for (key in effectKeys) {
            invalid = invalid or composer.j(key)
        }
        val current = composer.p0()
        if (invalid || current == empty) {
            composer.O0(t0.c1_2(applyContext, block))
        }
        w.u_2.p(composer, false, false, false)
        return animatable
    }

    /**
     * Narrowing keeps only the low 8 or 16 bits. Writing 200 stores a byte of -56, which
     * getPackedValue reads back as 200, while 300 in a byte table reads back as 44.
     */
    @JvmStatic
    fun setPackedValue(index: Int, value: Int, table: Any?) {
        if (table is ByteArray) {
            table[index] = value.toByte()
        } else if (table is ShortArray) {
            table[index] = value.toShort()
        } else {
            (table as IntArray)[index] = value
        }
    }

    @JvmStatic
    fun checkMainThread() {
        // The first thread whose compareAndSet succeeds publishes the ek.f_2. A thread that loses
        // the race loops, reads the published value and uses it, so every thread sees one shared
        // value.
        @Suppress("UNCHECKED_CAST")
        val holder = ek.d_2.a as AtomicReference<Any?>
        var current: Any?
        while (true) {
            current = holder.get()
            if (current != null) {
                break
            }
            val mainThread = ja.a.z1()
            // ja.a.z1() returning null only passes a message to ek.c_2.a. An ek.f_2 with a null id
            // is still stored, and because the check below requires a non-null id, no thread is
            // ever rejected afterwards.
            if (mainThread == null) {
                ek.c_2.a("Main thread id is undefined, main thread assert is disabled")
            }
            val info = ek.f_2(mainThread)
            if (holder.compareAndSet(null, info)) {
                current = info
                break
            }
        }
        val mainThreadId = (current as ek.f_2).a
        // When ja.a.M1 returns false for the stored id, IllegalArgumentException is thrown with
        // the text from ja.a.v1() appended.
        if (mainThreadId != null && !ja.a.M1(mainThreadId)) {
            throw IllegalArgumentException("Not on Main thread, current thread is: " + ja.a.v1())
        }
    }

    /**
     * Copies the route's id, name, connection state, volume fields, extras, status and icon into a
     * d7.n_2 builder. It returns a built d7.o_2 only when the route extras contain all three
     * androidx.mediarouter KEY_ entries; otherwise, including for a null route, it returns null.
     */
    @JvmStatic
    fun toRouteBundle(info: MediaRoute2Info?): d7.o_2? {
        if (info == null) {
            return null
        }
        val builder = d7.n_2(info.id, info.name.toString())
        val connectionState = info.connectionState
        val values = builder.a
        values.putInt("connectionState", connectionState)
        values.putInt("volumeHandling", info.volumeHandling)
        values.putInt("volumeMax", info.volumeMax)
        values.putInt("volume", info.volume)
        val extras = info.extras
        if (extras == null) {
            values.putBundle("extras", null)
        } else {
            // The extras are copied into a new Bundle rather than shared with the route. The copy
            // may be replaced further down by the inner KEY_EXTRAS bundle.
            values.putBundle("extras", Bundle(extras))
        }
        values.putBoolean("enabled", true)
        values.putBoolean("canDisconnect", false)
        val deviceType: Int
        if (Build.VERSION.SDK_INT >= 34) {
            val deduplicationIds = d7.g0_2.b(info)
            values.putStringArrayList("deduplicationIds", ArrayList(deduplicationIds))
            val type = d7.g0_2.c(info)
            // On API level 34 and higher, type 2000 maps to 1000 and types 1001 to 1009 map to 1,
            // 2, 4, 5, 6, 7, 8, 9 and 10, skipping 3. Any other type, and any lower API level,
            // gives 0.
            deviceType = if (type == 2000) {
                1000
            } else {
                when (type) {
                    1001 -> 1
                    1002 -> 2
                    1003 -> 4
                    1004 -> 5
                    1005 -> 6
                    1006 -> 7
                    1007 -> 8
                    1008 -> 9
                    1009 -> 10
                    else -> 0
                }
            }
        } else {
            deviceType = 0
        }
        val description = info.description
        if (description != null) {
            values.putString("status", description.toString())
        }
        val iconUri = info.iconUri
        if (iconUri != null) {
            values.putString("iconUri", iconUri.toString())
        }
        val routeExtras = info.extras
        if (routeExtras != null && routeExtras.containsKey("androidx.mediarouter.media.KEY_EXTRAS")
            && routeExtras.containsKey("androidx.mediarouter.media.KEY_DEVICE_TYPE")
            && routeExtras.containsKey("androidx.mediarouter.media.KEY_CONTROL_FILTERS")) {
            val innerExtras = routeExtras.getBundle("androidx.mediarouter.media.KEY_EXTRAS")
            values.putBundle("extras", if (innerExtras != null) Bundle(innerExtras) else null)
            // The device type from the extras is used only when the computed deviceType is 0.
            // Example: a route type of 1003 gives 4 and overrides any value stored in the extras.
            values.putInt("deviceType",
                if (deviceType == 0) routeExtras.getInt("androidx.mediarouter.media.KEY_DEVICE_TYPE", 0) else deviceType)
            // The playback type defaults to 1 when the extras do not hold KEY_PLAYBACK_TYPE.
            values.putInt("playbackType", routeExtras.getInt("androidx.mediarouter.media.KEY_PLAYBACK_TYPE", 1))
            val controlFilters = routeExtras.getParcelableArrayList<android.os.Parcelable>("androidx.mediarouter.media.KEY_CONTROL_FILTERS")
            if (controlFilters != null) {
                builder.a(controlFilters)
            }
            return builder.b()
        }
        return null
    }

    @JvmStatic
    fun createEmptyEntry(): ek.b_2 = ek.b_2(null)

    /**
     * Maps the codes 1 to 9 to their names; every other code, such as 0 or 10, gives "Invalid".
     */
    @JvmStatic
    fun keyboardTypeToString(value: Int): String {
        return if (keyboardTypeEquals(value, 1)) "Text"
        else if (keyboardTypeEquals(value, 2)) "Ascii"
        else if (keyboardTypeEquals(value, 3)) "Number"
        else if (keyboardTypeEquals(value, 4)) "Phone"
        else if (keyboardTypeEquals(value, 5)) "Uri"
        else if (keyboardTypeEquals(value, 6)) "Email"
        else if (keyboardTypeEquals(value, 7)) "Password"
        else if (keyboardTypeEquals(value, 8)) "NumberPassword"
        else if (keyboardTypeEquals(value, 9)) "Decimal"
        else "Invalid"
    }

    /**
     * Converts by ordinal, so EXPONENTIAL must stay ordinal 0 and LINEAR ordinal 1 to match
     * toBackoffPolicy.
     */
    @JvmStatic
    fun backoffPolicyToInt(backoffPolicy: h8.BackoffPolicy): Int {
        return when (backoffPolicy.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Rearranges the bits of each 3-bit group in the flags.
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        // 0xc9249249 keeps bits 0, 3, 6 and up plus bits 30 and 31; 0x12492492 picks bits 1, 4, 7
        // and up; 0x24924924 picks bits 2, 5, 8 and up. A group with only its high bit set moves
        // that bit down one place, and the high bit survives only when the middle bit is also set.
        // Examples: 4 becomes 2, 6 stays 6, 0x20 becomes 0x10.
        val middleBits = 0x12492492 and flags
        val highBits = 0x24924924 and flags
        return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or middleBits) or ((middleBits shl 1) and highBits)
    }

    @JvmStatic
    fun getDefaultSpec(): z.m_2 = z.n_2.c

    @JvmStatic
    fun createEmptyDescriptor(): vl.d_2 = vl.d_2()

    /**
     * Reverses serializeTriggers: a zero-length array returns an empty set without opening a
     * stream. Each trigger is rebuilt through h8.d_2, whose constructor takes the boolean first
     * and the Uri second.
     */
    @JvmStatic
    fun deserializeTriggers(bytes: ByteArray): LinkedHashSet<h8.d_2> {
        val triggers = LinkedHashSet<h8.d_2>()
        if (bytes.size == 0) {
            return triggers
        }
        val byteStream = ByteArrayInputStream(bytes)
        byteStream.use {
            // An IOException, including EOFException from truncated data, is printed and
            // swallowed. The set then holds the triggers read before the failure, and a negative
            // count reads nothing.
            try {
                ObjectInputStream(byteStream).use { objectStream ->
                    val count = objectStream.readInt()
                    repeat(count) {
                        val uri = Uri.parse(objectStream.readUTF())
                        val triggerForDescendants = objectStream.readBoolean()
                        triggers.add(h8.d_2(triggerForDescendants, uri))
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return triggers
    }

    @JvmStatic
    fun cancelSignal(cancellationSignal: CancellationSignal) {
        cancellationSignal.cancel()
    }

    /**
     * A null message gives a NullPointerException without a message.
     */
    @JvmStatic
    fun requireNonNull(value: Any?, message: String?) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Merges flows 1-3 through wd.n_2.a and flows 4-6 through wd.o_2.a, then combines the two
     * results with pb.b_2 wrapping transform. Because combine waits for a first value from every
     * source, and state flows always have one, a combined value follows as soon as the result is
     * collected.
     */
    @JvmStatic
    fun combineFlows(flow: MutableStateFlow<*>, flow2: MutableStateFlow<*>, flow3: MutableStateFlow<*>,
            flow4: MutableStateFlow<*>, flow5: MutableStateFlow<*>, flow6: MutableStateFlow<*>, transform: wd.d_2): Flow<*> =
        combine(combine(flow, flow2, flow3, wd.n_2.a), combine(flow4, flow5, flow6, wd.o_2.a), pb.b_2(null, transform))

    /**
     * Converts a node and, through recursion, its first child and its following siblings into a
     * qr.s_2 tree. links records parent, previous sibling, first child, last child and next
     * sibling. Any node that maps to null is dropped together with its children and all of its
     * later siblings, because those are converted only from a non-null result.
     */
    @JvmStatic
    fun convertNode(node: iu.s_2?, parent: qr.s_2?, previous: qr.s_2?): qr.s_2? {
        if (node == null) {
            return null
        }
        val links = qr.t_2()
        links.a = parent
        links.b = null
        links.c = null
        links.d = previous
        links.e = null
        val data: tq.l_2? = when (node) {
            is iu.b_2 -> qr.b_2.j
            is iu.c_2 -> qr.c_2(node.g)
            is iu.d_2 -> qr.d_2(node.g)
            is iu.f_2 -> qr.f_2.j
            is iu.g_2 -> qr.g_2(node.g)
            is iu.h_2 -> qr.h_2(node.g, node.h, node.i, node.j, node.k)
            is iu.i_2 -> qr.i_2.j
            is iu.j_2 -> qr.j_2(node.g)
            is iu.z_2 -> qr.g0_2.j
            is iu.l_2 -> qr.l_2(node.g)
            is iu.k_2 -> qr.k_2(node.g)
            is iu.m_2 -> {
                // A node of type iu.m_2 with a null destination maps to null and is dropped; a
                // null title becomes empty text.
                val destination = node.g
                if (destination != null) {
                    qr.m_2(node.h ?: "", destination)
                } else {
                    null
                }
            }
            is iu.n_2 -> qr.n_2(node.g)
            is iu.o_2 -> qr.p_2(node.g, node.h ?: "")
            is iu.r_2 -> qr.r_2.j
            is iu.t_2 -> qr.u_2(node.g, node.h)
            is iu.u_2 -> qr.v_2.j
            is iu.v_2 -> qr.w_2.j
            is iu.x_2 -> qr.y_2(node.g)
            is iu.y_2 -> qr.f0_2(node.g)
            is iu.p_2 -> qr.q_2(node.g, node.h, node.i ?: "")
            is du.a -> qr.d0_2.j
            is du.e_2 -> qr.c0_2.j
            is du.b_2 -> qr.z_2.j
            is du.f_2 -> qr.e0_2.j
            is du.d_2 -> {
                val header = node.g
                val alignmentValue = node.h
                // The alignment starts as LEFT. A lookup result of 2 picks CENTER and 3 picks
                // RIGHT, while -1 (no alignment), 1 or any other result keeps LEFT.
                val alignmentCase = if (alignmentValue == null) -1 else pr.a.`$SwitchMap$du$c_2`[alignmentValue.ordinal]
                var alignment = qr.b0_2.LEFT
                if (alignmentCase != -1 && alignmentCase != 1) {
                    if (alignmentCase != 2) {
                        if (alignmentCase == 3) {
                            alignment = qr.b0_2.RIGHT
                        }
                    } else {
                        alignment = qr.b0_2.CENTER
                    }
                }
                qr.a0_2(header, alignment)
            }
            is bu.a -> qr.x_2()
            is iu.e_2 -> null
            else -> null
        }
        val result = if (data != null) qr.s_2(data, links) else null
        if (result != null) {
            // The first child is converted with this result as its parent and no previous sibling.
            // The next sibling is then converted with the same parent as this node and this result
            // as its previous sibling, so each sibling adds one level of recursion.
            val firstChild = convertNode(node.b, result, null)
            val resultLinks = result.b
            resultLinks.b = firstChild
            resultLinks.e = convertNode(node.e, parent, result)
        }
        // The node without a next sibling stores its result as the parent's c, its last child.
        // That store happens even when the result is null.
        if (node.e == null) {
            val parentLinks = parent?.b
            if (parentLinks != null) {
                parentLinks.c = result
            }
        }
        return result
    }
}
