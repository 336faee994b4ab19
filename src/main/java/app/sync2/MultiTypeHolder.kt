/*
 * Keeps two untyped slots, head and optionHead, whose meaning depends on the integer type tag and
 * on which constructor filled them. Each method casts the slots to the types it needs, so a method
 * only works on a holder set up for it. For example, tag 17 holds two counters, tag 22 two
 * parallel lists, tag 24 a header store, and tag 20 an app object plus a cached file. Other groups
 * of methods handle content-capture events, cached digests, view searches, installation data saved
 * as JSON, and load callbacks. clear() empties both slots.
 */
package app.sync2

import app.o4_2
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import app.auth2.AuthRepository
import app.favorite.FavoriteRepository
import dl.k_2
import dl.o_2
import fn.q_2
import h5.l_2
import h5.p_2
import `in`.i_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import lk.l0_2
import lq.n_2
import n7.h2_2
import org.json.JSONException
import org.json.JSONObject
import pk.z_2
import q5.r_2
import qj.m_2
import rn.j_2
import v4.u_2

/**
 * Implements several callback interfaces at once; each override casts head or optionHead to its
 * own type, so only the overrides matching how this holder was built can run.
 */
class MultiTypeHolder(
    @JvmField val type: Int,
    head: Any?,
    optionHead: Any?,
) : p_2, q_2<o4_2>, jk.f_2, com.bumptech.glide.load.data.d_2<Any?>, n_2<Any?> {

    /**
     * Both casts are nullable, so null slots pass straight through to the built object.
     */
    fun buildPlatformInfo(): ml.l_2 =
        ml.l_2(head as ml.r_2?, optionHead as ml.a?)

    /**
     * putConfig fills the optionHead map, then this is called. Afterwards optionHead is swapped
     * for a fresh empty map, so the map just handed over is no longer reachable through this
     * holder.
     */
    fun buildConfig(): sl.b_2 {
        if (head == null) {
            throw NullPointerException("missing required property: clock")
        }
        val configs = optionHead as Map<*, *>
        // Only the key count is checked: with three kl.d_2 values, any three keys pass.
        check(configs.keys.size >= kl.d_2.values().size) { "Not all priorities have been configured" }
        optionHead = HashMap<Any?, Any?>()
        return sl.b_2(head as vl.a, configs)
    }

    /**
     * The metadata gets an unmodifiable copy of the map, so later changes to optionHead do not
     * show through; a null map becomes the shared empty map.
     */
    fun buildMetadata(): jo.c_2 =
        jo.c_2(
            head as String?,
            if (optionHead == null) Collections.emptyMap<Any?, Any?>() else Collections.unmodifiableMap(HashMap(optionHead as Map<*, *>))
        )

    /**
     * Tag 9 acts as a value pair: the hash is the XOR of both slot hashes, with null counted as 0,
     * so hashes 6 and 3 give 5. Every other tag keeps the identity hash.
     */
    override fun hashCode() =
        when (type) {
            9 -> (head?.hashCode() ?: 0) xor (optionHead?.hashCode() ?: 0)
            else -> super.hashCode()
        }

    override fun equals(obj: Any?): Boolean =
        when (type) {
            // Matches a q3.d_2 whose a and b equal head and optionHead in that order; == is a
            // null-safe equals.
            9 -> obj is q3.d_2<*, *> && obj.a == head && obj.b == optionHead
            else -> super.equals(obj)
        }

    override fun toString(): String =
        when (type) {
            9 -> "Pair{" + head + " " + optionHead + "}"
            else -> super.toString()
        }

    /**
     * head must be set here before createUrlRequest, which throws while head is null.
     */
    fun setUrl(url: es.a?) {
        head = url
    }

    /**
     * The nl.j_2 built from this holder is created on first use and shared with getRefreshToken,
     * so whichever getter runs first creates it.
     */
    fun getAuthToken(): String? {
        if (optionHead == null) {
            optionHead = nl.j_2(this, 0)
        }
        return (optionHead as nl.j_2).b as String?
    }

    fun getRefreshToken(): String? {
        if (optionHead == null) {
            optionHead = nl.j_2(this, 0)
        }
        return (optionHead as nl.j_2).c as String?
    }

    /**
     * Content-capture calls need API 29, so older devices skip this; head must hold the
     * ContentCaptureSession.
     */
    fun setAutofillValue(id: AutofillId?, text: CharSequence?) {
        if (Build.VERSION.SDK_INT >= 29) {
            e2.c_2.e(head as ContentCaptureSession, id, text)
        }
    }

    /**
     * On API 34 and up the whole list goes to e2.d_2.a in one call. On API 29 to 33 the batch is
     * framed by hand: a structure for the optionHead view marked TREAT_AS_VIEW_TREE_APPEARING goes
     * first, then each given structure, then one marked TREAT_AS_VIEW_TREE_APPEARED. Below API 29
     * nothing happens.
     */
    fun notifyViewsAppearing(structures: ArrayList<ViewStructure>?) {
        if (Build.VERSION.SDK_INT >= 34) {
            e2.d_2.a(head as ContentCaptureSession, structures)
        } else if (Build.VERSION.SDK_INT >= 29) {
            val appearing = e2.c_2.b(head as ContentCaptureSession, optionHead as View)
            e2.b_2.a(appearing).putBoolean("TREAT_AS_VIEW_TREE_APPEARING", true)
            e2.c_2.d(head as ContentCaptureSession, appearing)
            // On this path a null list throws NullPointerException.
            for (i in 0 until structures!!.size) {
                e2.c_2.d(head as ContentCaptureSession, structures[i])
            }
            val appeared = e2.c_2.b(head as ContentCaptureSession, optionHead as View)
            e2.b_2.a(appeared).putBoolean("TREAT_AS_VIEW_TREE_APPEARED", true)
            e2.c_2.d(head as ContentCaptureSession, appeared)
        }
    }

    /**
     * On API 34 and up the ids are reported against the optionHead view's id. On API 29 to 33 the
     * same report is wrapped in the APPEARING and APPEARED marker structures used by
     * notifyViewsAppearing. requireNonNull fails fast if m_2.a0 returns null.
     */
    fun notifyViewsChanged(ids: LongArray?) {
        if (Build.VERSION.SDK_INT >= 34) {
            val session = head as ContentCaptureSession
            val viewId = m_2.a0(optionHead as View)
            Objects.requireNonNull(viewId)
            e2.c_2.f(session, viewId.a as AutofillId?, ids)
        } else if (Build.VERSION.SDK_INT >= 29) {
            val appearing = e2.c_2.b(head as ContentCaptureSession, optionHead as View)
            e2.b_2.a(appearing).putBoolean("TREAT_AS_VIEW_TREE_APPEARING", true)
            e2.c_2.d(head as ContentCaptureSession, appearing)
            val session = head as ContentCaptureSession
            val viewId = m_2.a0(optionHead as View)
            Objects.requireNonNull(viewId)
            e2.c_2.f(session, viewId.a as AutofillId?, ids)
            val appeared = e2.c_2.b(head as ContentCaptureSession, optionHead as View)
            e2.b_2.a(appeared).putBoolean("TREAT_AS_VIEW_TREE_APPEARED", true)
            e2.c_2.d(head as ContentCaptureSession, appeared)
        }
    }

    /**
     * With no optionHead a new array of exactly size bytes is allocated; otherwise optionHead's d
     * is asked for a ByteArray of that size.
     */
    fun readBytes(size: Int): ByteArray {
        return if (optionHead == null) {
            ByteArray(size)
        } else ((optionHead as mk.g_2).d(ByteArray::class.java, size) as ByteArray)
    }

    /**
     * Tag 17 sets up both counters; the previous value returned by getAndIncrement is ignored.
     */
    fun incrementCount() {
        (optionHead as AtomicInteger).getAndIncrement()
    }

    fun incrementTotal() {
        (head as AtomicInteger).getAndIncrement()
    }

    /**
     * Takes a container from optionHead, lets key feed container.a, then writes the digest as two
     * characters per byte. The container is released in finally even if key.b throws.
     */
    fun computeDigest(key: jk.g_2): String {
        val pooled = (optionHead as q3.e_2<Any?>).acquire()
        zr.g_2.O(pooled)
        val container = pooled as nk.i_2
        return try {
            key.b(container.a)
            val bytes = container.a.digest()
            val chars = o_2.b
            // o_2.b is one shared array written by every call, so the loop and the String copy run
            // under its lock, before another call can overwrite it.
            synchronized(chars) {
                for (i in bytes.indices) {
                    val value = bytes[i].toInt()
                    val index = i * 2
                    val hexChars = o_2.a
                    // The high nibble and then the low nibble index o_2.a: byte 0x3a gives indexes
                    // 3 and 10 at positions 2i and 2i+1, and byte -1 gives 15 and 15 because of
                    // the 0xff mask.
                    chars[index] = hexChars[(value and 0xff) ushr 4]
                    chars[index + 1] = hexChars[value and 0xf]
                }
                String(chars)
            }
        } finally {
            (optionHead as q3.e_2<Any?>).release(container)
        }
    }

    /**
     * The cache in head is locked only for the lookup and the store, not while computing. Two
     * threads that miss at the same time both compute, and the last store wins. The digest is
     * stored back on every call, hit or miss.
     */
    fun getCachedDigest(key: jk.g_2): String {
        var digest: String? = synchronized(head as k_2<jk.g_2, String>) {
            (head as k_2<jk.g_2, String>).a(key)
        }
        if (digest == null) {
            digest = computeDigest(key)
        }
        synchronized(head as k_2<jk.g_2, String>) {
            (head as k_2<jk.g_2, String>).d(key, digest)
        }
        return digest
    }

    /**
     * Walks from fromIndex toward toIndex, leaving toIndex itself out. For each child it loads
     * head's j() and n() values and the child's f and u values into the shared optionHead object,
     * then tests it. The first child passing preferredFlags is returned at once. Otherwise the
     * last child in walk order passing acceptableFlags is returned, or null. A flag value of 0
     * skips that test.
     */
    fun findNextView(
        fromIndex: Int,
        toIndex: Int,
        preferredFlags: Int,
        acceptableFlags: Int
    ): View? {
        val start = (head as h2_2).j()
        val end = (head as h2_2).n()
        // For example, 0 to 3 visits 0, 1 and 2; 5 to 2 visits 5, 4 and 3; equal indexes visit
        // nothing and return null.
        val step = if (toIndex > fromIndex) 1 else -1

        var found: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = (head as h2_2).r(index)
            val childStart = (head as h2_2).f(child)
            val childEnd = (head as h2_2).u(child)
            val flags = optionHead as s4.e_2
            flags.b = start
            flags.c = end
            flags.d = childStart
            flags.e = childEnd
            if (preferredFlags != 0) {
                flags.a = preferredFlags
                if (flags.a()) {
                    return child
                }
            }

            if (acceptableFlags != 0) {
                flags.a = acceptableFlags
                if (flags.a()) {
                    found = child
                }
            }

            index += step
        }
        return found
    }

    /**
     * A repeated priority replaces its earlier config, so the count checked by buildConfig stays
     * one per priority.
     */
    fun putConfig(priority: kl.d_2?, config: sl.c_2?) {
        (optionHead as MutableMap<Any?, Any?>).put(priority, config)
    }

    /**
     * Writes the fields as JSON into a temp file in the files directory, closes it, then renames
     * it onto getInstallationFile(), so the target is replaced only after a full write. JSON and
     * IO errors, including a failed rename, are caught with no signal to the caller.
     */
    fun saveInstallation(installation: hp.a) {
        try {
            val obj = JSONObject()
            obj.put("Fid", installation.a)
            obj.put("Status", installation.b.ordinal)
            obj.put("AuthToken", installation.c)
            obj.put("RefreshToken", installation.d)
            obj.put("TokenCreationEpochInSecs", installation.f)
            obj.put("ExpiresInSecs", installation.e)
            obj.put("FisError", installation.g)
            val app = optionHead as i_2
            app.c()
            val tempFile = File.createTempFile("PersistedInstallation", "tmp", app.a.filesDir)
            val outputStream = FileOutputStream(tempFile)
            try {
                outputStream.write(obj.toString().toByteArray(Charsets.UTF_8))
            } finally {
                outputStream.close()
            }
            if (!tempFile.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (exception: JSONException) {
        } catch (exception: IOException) {
        }
    }

    /**
     * A missing or unreadable file, or bad JSON, gives an empty object, so every field falls back
     * to its default: null strings, status ordinal 0, and zero times.
     */
    fun readInstallation(): hp.a {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val jsonObject: JSONObject = try {
            FileInputStream(getInstallationFile()).use { fileInputStream ->
                var bytesRead: Int
                // read returns -1 at end of stream, which ends the loop.
                while (fileInputStream.read(buffer, 0, 16384).also { bytesRead = it } >= 0) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                }
                JSONObject(byteArrayOutputStream.toString())
            }
        } catch (ignored: IOException) {
            JSONObject()
        } catch (ignored: JSONException) {
            JSONObject()
        }

        val file = jsonObject.optString("Fid", null)
        val statusOrdinal = jsonObject.optInt("Status", 0)
        val token = jsonObject.optString("AuthToken", null)
        val auth = jsonObject.optString("RefreshToken", null)
        val created = jsonObject.optLong("TokenCreationEpochInSecs", 0)
        val expires = jsonObject.optLong("ExpiresInSecs", 0)
        val error = jsonObject.optString("FisError", null)
        val installation = hp.a.a()

        installation.a = file
        // The stored ordinal indexes hp.c_2.values(), so saved files depend on that enum's order;
        // a missing Status maps to its first constant.
        installation.H(hp.c_2.values()[statusOrdinal])
        installation.c = token
        installation.d = auth
        installation.f = created
        installation.e = expires
        installation.g = error

        return installation.c()
    }

    /**
     * Double-checked lazy setup: the name is built once as PersistedInstallation.<k()>.json in the
     * files directory and cached in head. For tag 20, head is used only for this file.
     */
    fun getInstallationFile(): File {
        if (head == null) {
            synchronized(this) {
                if (head == null) {
                    val app = optionHead as i_2
                    app.c()
                    val filesDir = app.a.filesDir
                    head = File(
                        filesDir,
                        "PersistedInstallation." + (optionHead as i_2).k() + ".json",
                    )
                }
            }
        }
        return head as File
    }

    /**
     * After this, token getters build a new nl.j_2 on next use, and createUrlRequest throws until
     * setUrl is called again.
     */
    fun clear() {
        head = null
        optionHead = null
    }

    fun createUrlRequest(): pi.e_2 {
        return if (head != null) {
            pi.e_2(this, 0)
        } else {
            throw IllegalStateException("url == null")
        }
    }

    @Throws(IOException::class)
    override fun c(parser: jk.e_2?): Int =
        try {
            // A null parser throws here; dl.b_2.c still runs on the buffer in finally, whether
            // parsing succeeds or throws.
            parser!!.b(head as ByteBuffer?, optionHead as mk.g_2?)
        } finally {
            dl.b_2.c(head as ByteBuffer?)
        }

    /**
     * Delegates to the p_2 in head and wraps its result together with optionHead's list in a
     * pi.e_2 tagged 5; b does the same.
     */
    override fun A(): r_2 =
        pi.e_2(5, (head as p_2).A(), optionHead as List<*>?)

    override fun b(first: l_2?, second: h5.i_2?): r_2 =
        pi.e_2(5, (head as p_2).b(first, second), optionHead as List<*>?)

    /**
     * The identity check on generator.f drops callbacks for any other load data; only a match
     * reports the error with the fetcher and its e() value.
     */
    override fun d(e: Exception?) {
        val generator = optionHead as l0_2
        val loadData = head as z_2
        val current = generator.f
        if (current != null && current === loadData) {
            val fetcher = loadData.c
            generator.b.d(generator.v, e, fetcher, fetcher.e())
        }
    }

    /**
     * Same identity guard as d. Non-null data accepted by generator.a.p is stored on the generator
     * before generator.b.c() runs. Otherwise the data, which may be null, is passed on with
     * loadData.a, the fetcher, and generator.v.
     */
    override fun g(data: Any?) {
        val generator = optionHead as l0_2
        val loadData = head as z_2
        val current = generator.f
        if (current != null && current === loadData) {
            val strategy = generator.a.p
            if (data != null && strategy.c(loadData.c.e())) {
                generator.e = data
                generator.b.c()
            } else {
                val fetcher = loadData.c
                generator.b.b(loadData.a, data, fetcher, fetcher.e(), generator.v)
            }
        }
    }

    /**
     * Never returns normally; it always throws a jq.r_2 built from head.
     */
    override fun h(): Any? {
        throw jq.r_2(head as String?)
    }

    override fun onFailure(throwable: Throwable) {
        u_2.j("MediaNtfMng", "custom command " + (head as String?) + " produced an error: " + throwable.message, throwable)
    }

    /**
     * Success needs no handling; only failures are logged.
     */
    override fun onSuccess(result: o4_2?) {
    }

    fun setDefaultPlatform() {
        head = ml.r_2.ANDROID_FIREBASE
    }

    fun setSessionInfo(session: ml.j_2?) {
        optionHead = session
    }

    /**
     * Sets up the same fields as one step of findNextView, but uses the fixed mask 24579 and
     * returns the test result directly.
     */
    fun isPartiallyVisible(view: View?): Boolean {
        val flags = optionHead as s4.e_2
        val start = (head as h2_2).j()
        val end = (head as h2_2).n()
        val childStart = (head as h2_2).f(view)
        val childEnd = (head as h2_2).u(view)

        flags.b = start
        flags.c = end
        flags.d = childStart
        flags.e = childEnd

        flags.a = 24579

        return flags.a()
    }

    /**
     * The map is created on first use; values are keyed by the mo.e_2 class, so a later call
     * replaces the earlier listener.
     */
    fun putListener(value: mo.a?) {
        if (optionHead == null) {
            optionHead = HashMap<Any?, Any?>()
        }
        (optionHead as MutableMap<Any?, Any?>).put(mo.e_2::class.java, value)
    }

    /**
     * The name must be non-empty, and both name and value may contain only chars 0x20 to 0x7e. A
     * tab fails with "Unexpected char 0x09 at <index>".
     */
    fun addHeader(name: String, value: String?) {
        val headers = optionHead as j_2
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        for (i in 0 until name.length) {
            val ch = name[i]
            if (ch <= '\u001f' || ch >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", ch.code, i, name)
                )
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        for (i in 0 until value.length) {
            val ch = value[i]
            if (ch <= '\u001f' || ch >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", ch.code, i, value)
                )
            }
        }
        // Drop every existing name/value pair with this name before appending the new one.
        var index = 0
        // headers.a holds each name at an even index with its value right after it. After both are
        // removed, index drops by 2 so the next +2 rechecks the same slot: [A,1,B,2,a,3] with name
        // "a" leaves [B,2].
        while (index < headers.a.size) {
            if (name.equals(headers.a[index] as String?, ignoreCase = true)) {
                headers.a.removeAt(index)
                headers.a.removeAt(index)
                index -= 2
            }
            index += 2
        }
        headers.a.add(name)
        // Only the stored value is trimmed; the checks above ran on the untrimmed value.
        headers.a.add(value.trim())
    }

    /**
     * head and optionHead are parallel lists (tag 22), so the values and name added in one call
     * share one index.
     */
    fun addEntry(name: String?, values: IntArray?) {
        (head as MutableList<Any?>).add(values)
        (optionHead as MutableList<Any?>).add(name)
    }

    /**
     * The single Intent in head is reused, so each call overwrites its data before starting;
     * optionHead may be null.
     */
    fun launchUrl(activity: Activity?, uri: Uri?) {
        (head as Intent).setData(uri)
        f3.l_2.startActivity(activity, head as Intent, optionHead as Bundle?)
    }

    /**
     * Builds a child id from the optionHead view's autofill id and virtualId; returns null below
     * API 29.
     */
    fun newAutofillId(virtualId: Long): AutofillId? {
        if (Build.VERSION.SDK_INT >= 29) {
            val session = head as ContentCaptureSession
            val viewId = m_2.a0(optionHead as View)
            Objects.requireNonNull(viewId)
            return e2.c_2.a(session, viewId.a as AutofillId?, virtualId)
        }
        return null
    }

    /**
     * Returns null below API 29; otherwise the session's structure is wrapped in e2.i_2.
     */
    fun newVirtualViewStructure(id: AutofillId?, virtualId: Long): e2.i_2? {
        if (Build.VERSION.SDK_INT >= 29) {
            val structure = e2.c_2.c(head as ContentCaptureSession, id, virtualId)
            return e2.i_2(structure)
        }
        return null
    }

    /**
     * Tag 8: head is the callback used by findNextView and isPartiallyVisible, and optionHead is
     * one s4.e_2 reused by every call.
     */
    constructor(callback: h2_2?) : this(8, callback, s4.e_2())

    /**
     * Tags 14, 15, 17, 22 and 24 set their own slots and return early; tag 14 leaves both null.
     * Any other tag gets the digest setup used by computeDigest and getCachedDigest.
     */
    constructor(type: Int) : this(type, null, null) {
        if (type == 14) {
            return
        }

        if (type == 15) {
            optionHead = HashMap<Any?, Any?>()
            return
        }

        if (type == 17) {
            head = AtomicInteger()
            optionHead = AtomicInteger()
            return
        }

        if (type == 22) {
            head = ArrayList<Any?>()
            optionHead = ArrayList<Any?>()
            return
        }

        if (type == 24) {
            optionHead = j_2(1)
            return
        }

        head = k_2<jk.g_2, String>(1000L)

        val loadCallback = pi.c_2(this, 20)

        optionHead = el.d_2.a(10, loadCallback)
    }

    /**
     * The second Int is ignored; both slots start null and the tag-specific setup is skipped.
     */
    constructor(type: Int, unused: Int) : this(type, null, null)

    /**
     * Tag 20, used by the installation methods; head stays null until getInstallationFile fills
     * it.
     */
    constructor(app: i_2?) : this(20, null, app)

    /**
     * Takes optionHead first and head second, then passes them to the primary constructor in its
     * own order.
     */
    constructor(optionHead: Any?, head: Any?, type: Int) : this(type, head, optionHead)

    constructor(head: Any?, type: Int) : this(type, head, null)

    constructor(favoriteRepository: FavoriteRepository, authRepository: AuthRepository) :
        this(0, favoriteRepository, authRepository)

    /**
     * Property initializers run before a secondary constructor's body, so assignments in
     * constructor(type) replace these starting values.
     */
    @JvmField
    var head: Any? = head

    @JvmField
    var optionHead: Any? = optionHead
}
