/*
 * Collects up to five untyped values in the slots value, state, extra, source and options, then
 * turns them into one of several result types. Each setter writes one slot, and many setters share
 * a slot, so the last write wins. Each build method casts all five slots to the types it expects,
 * checks any it requires and passes them by position to a constructor. A caller must therefore
 * pair setters with the matching build method, because a slot holding another type makes a cast
 * throw ClassCastException. fetchRecaptchaToken, animateTo and compareDistance read the same slots
 * in other ways.
 */
package app.data

import android.os.Bundle
import com.google.android.gms.internal.firebase_auth_api.zzah
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModelBuilder {

    /**
     * The build methods read this slot as a List, a frame-group type, a pc, an ap.a module, a
     * thread name format, a transport context, a maximum storage size or a description, and
     * fetchRecaptchaToken reads it as a Map of cached tasks.
     */
    @JvmField
    var value: Any? = null

    /**
     * The build methods read this slot as an ao.r1_2, a String, a symbol, a cp.b_2 module, a
     * Boolean flag, a transport name, a load batch size or a severity; select(false) returns it.
     */
    @JvmField
    var state: Any? = null

    /**
     * The build methods read this slot as an ao.j1_2, frames, a String, a cp.j_2 module, a thread
     * priority, an event, a critical-section timeout or timestampNanos; animateTo and
     * compareDistance read it as a t0.v3_2.
     */
    @JvmField
    var extra: Any? = null

    /**
     * The build methods read this slot as a signal, an ao.r1_2, an offset, a bp.e_2 component, an
     * uncaught-exception handler, an entry source, a transformer, a clean-up age or a zr.l0_2; it
     * also holds the FirebaseAuth for fetchRecaptchaToken.
     */
    @JvmField
    var source: Any? = null

    /**
     * The build methods read this slot as binaries, an overflow count, an importance, a kl.g_2
     * module, a backing ThreadFactory, entry options, an encoding, a maximum blob size or a
     * zr.l0_2; animateTo reads it as a t0.v3_2 holding a Function2.
     */
    @JvmField
    var options: Any? = null

    // Kind 4 clears every field, the listed kinds leave them unset, any other kind starts with the defaults.
    constructor(mode: Int) {
        when (mode) {
            in listOf(2, 3, 6, 7, 8, 10) -> {
            }
            // Every slot is already null from its initializer, so mode 4 ends in the same state as
            // modes 2, 3, 6, 7, 8 and 10.
            4 -> {
                value = null
                state = null
                extra = null
                source = null
                options = null
            }
            else -> {
                // This branch runs for every other mode, for example 0, 1, 5 or 9. options gets
                // the shared Bundle.EMPTY instance, and the other four slots take static values
                // from other classes.
                value = a7.c4_2.X.s(a7.i4_2.w)
                state = a7.m4_2.b
                extra = s4.a1_2.b
                source = bn.x1_2.e
                options = Bundle.EMPTY
            }
        }
    }

    /**
     * Copies each argument into the slot of the same name without any null check; required values
     * are checked only by the build methods.
     */
    constructor(value: Any?,
                state: Any?,
                extra: Any?,
                source: Any?,
                options: Any?) {
        this.value = value
        this.state = state
        this.extra = extra
        this.source = source
        this.options = options
    }

    /**
     * Leaves every slot null, the same result as modes 2, 3, 4, 6, 7, 8 and 10 of the Int
     * constructor.
     */
    constructor()

    /**
     * Writes state, the same slot that setStateText, setStateName, setSymbol, setTransportName,
     * setSeverity, enableState and others write, so whichever of them runs last decides what a
     * build method sees.
     */
    fun setFrameGroup(group: ao.r0_2?) {
        state = group
    }

    fun setStateText(text: String?) {
        state = text
    }

    fun setExtraText(text: String?) {
        extra = text
    }

    fun setFrames(frames: List<*>?) {
        if (frames == null) {
            // Fails at set time with a message naming the property, so frames cannot be cleared
            // back to null through this setter. buildFrameGroup still checks the slot in case the
            // setter was never called.
            throw NullPointerException("Null frames")
        }
        extra = frames
    }

    fun setOverflowCount(count: Int) {
        options = count
    }

    fun setDefaultLoadBatchSize() {
        // This is an Int because buildStorageConfig casts state with as Int? and uses it as
        // loadBatchSize.
        state = 200
    }

    fun setDefaultMaxBlobByteSizePerRow() {
        // 81920 is 80 × 1024; it is an Int to match the Int? cast that buildStorageConfig applies
        // to options.
        options = 81920
    }

    fun setDefaultMaxStorageSize() {
        // 10485760 is 10 × 1024 × 1024. The L suffix matters, because buildStorageConfig casts
        // value as Long? and a boxed Int there would throw ClassCastException.
        value = 10485760L
    }

    // Formats once so that an unusable pattern fails here.
    fun setNameFormat(nameFormat: String) {
        // For example, "worker-%d" formats to "worker-0" and is kept, while "%s-%s" throws
        // MissingFormatArgumentException before value is touched, so the old value remains.
        String.format(Locale.ROOT, nameFormat, 0)
        value = nameFormat
    }

    fun setOffset(offset: Long) {
        source = offset
    }

    fun setImportance(importance: Int) {
        options = importance
    }

    fun setPc(pc: Long) {
        value = pc
    }

    fun setStateName(name: String?) {
        state = name
    }

    fun setExtraName(name: String?) {
        extra = name
    }

    fun setEntryOptions(entryOptions: ip.d_2?) {
        options = entryOptions
    }

    fun setSeverity(severity: zr.g0_2?) {
        state = severity
    }

    fun setSignal(signal: ao.s0_2?) {
        source = signal
    }

    fun setOptionsValue(optionsValue: `as`.o2_2?) {
        options = optionsValue
    }

    fun setSymbol(symbol: String?) {
        if (symbol == null) {
            throw NullPointerException("Null symbol")
        }
        state = symbol
    }

    fun setValueList(list: List<*>?) {
        value = list
    }

    fun setTimestampNanos(timestampNanos: Long) {
        extra = timestampNanos
    }

    fun setTransformer(transformer: kl.e_2?) {
        if (transformer == null) {
            throw NullPointerException("Null transformer")
        }
        source = transformer
    }

    fun setTransportContext(transportContext: nl.k_2?) {
        if (transportContext == null) {
            throw NullPointerException("Null transportContext")
        }
        value = transportContext
    }

    fun setTransportName(transportName: String?) {
        if (transportName == null) {
            throw NullPointerException("Null transportName")
        }
        state = transportName
    }

    fun setType(type: String?) {
        if (type == null) {
            throw NullPointerException("Null type")
        }
        value = type
    }

    fun setValueText(text: String?) {
        value = text
    }

    fun withValueModule(module: ap.a?): ModelBuilder {
        value = module
        return this
    }

    fun withOptionsModule(module: kl.g_2): ModelBuilder {
        options = module
        return this
    }

    fun withSourceComponent(component: bp.e_2?): ModelBuilder {
        source = component
        return this
    }

    fun select(first: Boolean): b0.o_2? {
        // A slot holding any type other than b0.o_2 throws ClassCastException here, while a null
        // slot is returned as null.
        return (if (first) value else state) as b0.o_2?
    }

    /**
     * forceRefresh must not be null, because its first use applies !! and throws
     * NullPointerException. Cached tasks come from the Map in value, and source must hold the
     * FirebaseAuth used when a new task is needed.
     */
    fun fetchRecaptchaToken(siteKey: String?, forceRefresh: Boolean?, action: RecaptchaAction?): Task<*> {
        var key = siteKey
        var fallbackKey: String? = "*"
        // When zzah.zzc accepts the given site key, the lookup uses the map entry under "*"
        // instead.
        if (zzah.zzc(key)) {
            key = "*"
        }
        var task = (value as Map<*, *>)[key] as Task<Any?>?
        if (forceRefresh!! || task == null) {
            // Reached when a refresh is forced or the key has no cached task. fallbackKey stays
            // "*" unless zzah.zzc rejects the current key.
            if (!zzah.zzc(key)) {
                fallbackKey = key
            }
            // Without a forced refresh, a second lookup under fallbackKey is tried before a new
            // task is requested.
            if (!forceRefresh) {
                task = (value as Map<*, *>)[fallbackKey] as Task<Any?>?
            }
            if (forceRefresh || task == null) {
                val auth = source as FirebaseAuth
                // Requests a task from auth.e with auth.i and "RECAPTCHA_ENTERPRISE", then
                // continues it with an rn.w_2 built from this builder and fallbackKey.
                task = auth.e.zza(auth.i, "RECAPTCHA_ENTERPRISE")
                    .continueWithTask(rn.w_2(this, fallbackKey)) as Task<Any?>
            }
        }
        // Every path, cached or new, is continued with a ta.a carrying the given action, so the
        // returned task completes only after that continuation's task does.
        val continuation = ta.a()
        continuation.a_2 = action
        return task!!.continueWithTask(continuation)
    }

    fun withStateModule(module: cp.b_2?): ModelBuilder {
        state = module
        return this
    }

    /**
     * Only source and options are required, and the other three may be null. If both are missing,
     * the message reads "Missing required properties: signal binaries".
     */
    fun buildSignalInfo(): ao.p0_2 {
        var missing = ""
        if ((source as ao.s1_2?) == null) {
            missing += " signal"
        }
        if ((options as List<*>?) == null) {
            missing += " binaries"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ao.p0_2(
            value as List<*>?, state as ao.r1_2?, extra as ao.j1_2?,
            source as ao.s1_2?, options as List<*>?
        )
    }

    /**
     * type, frames and overflowCount are required, while state and source may be null. If only
     * type and frames are missing, the message reads "Missing required properties: type frames".
     */
    fun buildFrameGroup(): ao.r0_2 {
        var missing = ""
        if ((value as String?) == null) {
            missing += " type"
        }
        if ((extra as List<*>?) == null) {
            missing += " frames"
        }
        if ((options as Int?) == null) {
            missing = m.e_2.q(missing, " overflowCount")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ao.r0_2(
            value as String?, state as String?, extra as List<*>?,
            source as ao.r1_2?, options as Int?
        )
    }

    /**
     * pc, symbol, offset and importance are required, and extra may stay null. Each missing name
     * is appended with a leading space in the order checked.
     */
    fun buildFrame(): ao.u0_2 {
        var missing = ""
        if ((value as Long?) == null) {
            missing += " pc"
        }
        if ((state as String?) == null) {
            missing += " symbol"
        }
        if ((source as Long?) == null) {
            missing = m.e_2.q(missing, " offset")
        }
        if ((options as Int?) == null) {
            missing = m.e_2.q(missing, " importance")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ao.u0_2(
            value as Long?, state as String?, extra as String?,
            source as Long?, options as Int?
        )
    }

    /**
     * All five slots must be non-null, because the non-null casts below throw on a null slot. Each
     * slot must hold its module type, or the cast throws ClassCastException.
     */
    fun buildComponent(): bp.c_2 {
        q8.d_2.b0(value as ap.a?, ap.a::class.java)
        q8.d_2.b0(state as cp.b_2?, cp.b_2::class.java)
        q8.d_2.b0(extra as cp.j_2?, cp.j_2::class.java)
        q8.d_2.b0(source as bp.e_2?, bp.e_2::class.java)
        q8.d_2.b0(options as kl.g_2?, kl.g_2::class.java)
        val stateModule = state as cp.b_2
        val extraModule = extra as cp.j_2
        val sourceComponent = source as bp.e_2
        val valueModule = value as ap.a
        val optionsModule = options as kl.g_2
        val component = bp.c_2()
        // Across this method, bp.a is created once for each index from 0 through 15, and bp.b_2
        // once each for 0 and 1, always with sourceComponent.
        component.a = bp.a(sourceComponent, 2)
        component.b = bp.a(sourceComponent, 11)
        component.c = bp.a(sourceComponent, 5)
        component.d = bp.b_2(sourceComponent, 1)
        component.e = bp.a(sourceComponent, 8)
        val extraFactory = ap.h0_2.c(extraModule)
        val eightBinding = component.e
        // This line reads component.e, so that field must be assigned first. In the same way, l
        // must come before m and o, and n, d, t and p must come before optionsProvider.
        val extraProvider = ro.a.a(ap.g_2(extraModule, eightBinding, extraFactory))
        val pairedProvider = ro.a.a(ap.p_2(extraProvider, 0))
        val zeroPairBinding = bp.b_2(sourceComponent, 0)
        val thirteenBinding = bp.a(sourceComponent, 13)
        component.f = ro.a.a(cp.c_2(stateModule, pairedProvider, zeroPairBinding, thirteenBinding))
        component.g = bp.a(sourceComponent, 1)
        component.h = bp.a(sourceComponent, 15)
        component.i = bp.a(sourceComponent, 9)
        component.j = bp.a(sourceComponent, 14)
        component.k = bp.a(sourceComponent, 3)
        component.l = cp.e_2.b(stateModule)
        component.m = ap.s0_2(stateModule, component.l, 2)
        component.n = cp.e_2.a(stateModule)
        val sevenBinding = bp.a(sourceComponent, 7)
        component.o = ap.u0_2(stateModule, component.l, sevenBinding)
        q8.d_2.c0(valueModule)
        val valueInstance = ro.c_2(valueModule)
        component.p = bp.a(sourceComponent, 4)
        // Takes fifteen arguments: the fields a to p except e and l, plus valueInstance. Every
        // assignment above must therefore precede this line.
        component.q = ro.a.a(
            ap.z_2(
                component.a, component.b, component.c, component.d, component.f, component.g,
                component.h, component.i, component.j, component.k, component.m, component.n,
                component.o, valueInstance, component.p
            )
        )
        component.r = bp.a(sourceComponent, 12)
        component.s = cp.d_2(stateModule, 0)
        q8.d_2.c0(optionsModule)
        val optionsInstance = ro.c_2(optionsModule)
        val zeroBinding = bp.a(sourceComponent, 0)
        component.t = bp.a(sourceComponent, 6)
        val optionsProvider = ro.a.a(
            cp.o_2(
                component.s, optionsInstance, zeroBinding, component.n,
                component.d, component.t, component.p
            )
        )
        val listing = ap.l_2(
            component.i, component.d, component.h, component.j,
            component.c, component.k, optionsProvider, component.o
        )
        val tenBinding = bp.a(sourceComponent, 10)
        // Built last because it reads q, r, o, n, t and listing, all of which are assigned above.
        component.u = ro.a.a(
            qo.y_2(component.q, component.r, component.o, component.n, listing, component.t, tenBinding)
        )
        return component
    }

    /**
     * Nothing here is required. A null options slot falls back to
     * Executors.defaultThreadFactory(), and a null name format leaves the counter null.
     */
    fun buildThreadFactory(): fn.b0_2 {
        val nameFormat = value as String?
        val flag = state as Boolean?
        val priority = extra as Int?
        val handler = source as Thread.UncaughtExceptionHandler?
        val backingFactory = options as ThreadFactory?
        val factory = backingFactory ?: Executors.defaultThreadFactory()
        // The counter is created only when a name format is present and starts at 0.
        val counter = if (nameFormat != null) AtomicLong(0L) else null
        return fn.b0_2(factory, nameFormat, counter, flag, priority, handler)
    }

    /**
     * Performs no required-property checks, so every slot may be null; a slot of the wrong type
     * still throws ClassCastException.
     */
    fun buildEntry(): ip.a {
        return ip.a(value as String?, state as String?, extra as String?, source as ip.b_2?, options as ip.d_2?)
    }

    /**
     * All five slots are required. The matching setters already reject null, so a name listed here
     * means its setter was never called; with neither of the first two set, the message begins
     * "Missing required properties: transportContext transportName".
     */
    fun buildTransportEvent(): nl.i_2 {
        var missing = ""
        if ((value as nl.k_2?) == null) {
            missing += " transportContext"
        }
        if ((state as String?) == null) {
            missing += " transportName"
        }
        if ((extra as kl.a?) == null) {
            missing = m.e_2.q(missing, " event")
        }
        if ((source as kl.e_2?) == null) {
            missing = m.e_2.q(missing, " transformer")
        }
        if ((options as kl.c_2?) == null) {
            missing = m.e_2.q(missing, " encoding")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return nl.i_2(
            value as nl.k_2?, state as String?, extra as kl.a?,
            source as kl.e_2?, options as kl.c_2?
        )
    }

    /**
     * All five slots are required. setDefaultMaxStorageSize, setDefaultLoadBatchSize,
     * setDefaultCriticalSectionTimeout, setDefaultEventCleanUpAge and
     * setDefaultMaxBlobByteSizePerRow together fill every slot with the Long or Int type that
     * these casts expect.
     */
    fun buildStorageConfig(): tl.a {
        var missing = ""
        if ((value as Long?) == null) {
            missing += " maxStorageSizeInBytes"
        }
        if ((state as Int?) == null) {
            missing += " loadBatchSize"
        }
        if ((extra as Int?) == null) {
            missing = m.e_2.q(missing, " criticalSectionEnterTimeoutMs")
        }
        if ((source as Long?) == null) {
            missing = m.e_2.q(missing, " eventCleanUpAge")
        }
        if ((options as Int?) == null) {
            missing = m.e_2.q(missing, " maxBlobByteSizePerRow")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return tl.a(
            value as Long?, state as Int?, extra as Int?,
            source as Long?, options as Int?
        )
    }

    fun buildChannelEvent(): zr.h0_2 {
        ja.a.E0(value as String?, "description")
        ja.a.E0(state as zr.g0_2?, "severity")
        ja.a.E0(extra as Long?, "timestampNanos")
        // This condition is true when source, options or both are null, and false only when both
        // hold a zr.l0_2.
        ja.a.L0(
            (source as zr.l0_2?) == null || (options as zr.l0_2?) == null,
            "at least one of channelRef and subchannelRef must be null"
        )
        return zr.h0_2(
            value as String?, state as zr.g0_2?, extra as Long?,
            source as zr.l0_2?, options as zr.l0_2?
        )
    }

    /**
     * Calls the Function2 held in options right away, passing the distance from the current value
     * to target. For example, with start true, extra holding 30 and target 100, it is invoked with
     * (true, 70).
     */
    fun animateTo(start: Boolean, target: Float, interaction: b0.b_2?, scope: CoroutineScope) {
        ((options as t0.v3_2<*>).value as Function2<Any?, Any?, Any?>).invoke(
            start,
            target - (((if (start) extra else source) as t0.v3_2<*>).value as Number).toFloat()
        )
        // The coroutine is launched only after the callback above has run, with the default start,
        // so ThumbDragBlock may begin later.
        scope.launch(block = ThumbDragBlock(this, start, interaction, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Returns a negative number when extra's value is closer to target than source's value. For
     * example, with extra 10, source 50 and target 20, this compares 10 with 30 and gives a
     * negative result.
     */
    fun compareDistance(target: Float): Int {
        return Math.abs(((extra as t0.v3_2<*>).value as Number).toFloat() - target)
            .compareTo(Math.abs(((source as t0.v3_2<*>).value as Number).toFloat() - target))
    }

    fun withExtraModule(module: cp.j_2?): ModelBuilder {
        extra = module
        return this
    }

    fun setExtraInfo(info: ao.j1_2?) {
        extra = info
    }

    fun setEntrySource(entrySource: ip.b_2?) {
        source = entrySource
    }

    fun setBinaries(binaries: List<*>?) {
        if (binaries == null) {
            throw NullPointerException("Null binaries")
        }
        options = binaries
    }

    fun setInnerFrameGroup(group: ao.r1_2?) {
        source = group
    }

    fun setDefaultCriticalSectionTimeout() {
        // This is an Int, matching the Int? cast that buildStorageConfig applies to extra as
        // criticalSectionEnterTimeoutMs.
        extra = 10000
    }

    /**
     * This is the Boolean that buildThreadFactory passes as its flag; any later state setter
     * replaces it.
     */
    fun enableState() {
        state = true
    }

    fun setEntryValue(text: String?) {
        value = text
    }

    fun setEncoding(encoding: kl.c_2?) {
        if (encoding == null) {
            throw NullPointerException("Null encoding")
        }
        options = encoding
    }

    fun setEvent(event: kl.a?) {
        if (event == null) {
            throw NullPointerException("Null event")
        }
        extra = event
    }

    fun setDefaultEventCleanUpAge() {
        // 604800000 is 7 × 24 × 60 × 60 × 1000, which is seven days if read as milliseconds. It is
        // a Long to match the Long? cast that buildStorageConfig applies to source.
        source = 604800000L
    }

    companion object {
        @JvmStatic
        fun formatRoot(format: String, args: Array<Any?>): String {
            return String.format(Locale.ROOT, format, *args)
        }
    }
}
