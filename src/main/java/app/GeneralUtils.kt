/*
 * Collects stateless helpers, since the object has no fields. They turn small integer codes into
 * names or other codes, mask and combine flag bits, adapt Compose row weights and lazy-list items,
 * and reject non-null values. They also join strings, close resources in order and run three
 * compare-and-set loops on a caller-supplied AtomicReference. describeSource relies on sourceName;
 * the other methods stand alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.size.Holder
import app.size.HolderImpl
import callbacks.CallbackRegistry
import com.google.android.gms.internal.cast.zztc
import com.google.android.gms.internal.firebase_auth_api.zzxr
import com.google.android.recaptcha.internal.zzhh
import app.map.ComposableLambda
import concurrent.AbstractTask
import concurrent.SettableTask
import concurrent.Task
import contexts.ContextKey
import enums.IntEnums
import futures.TaskFutures
import layout.RowScope
import layout.RowScopeImpl
import layout.WeightScope
import lazylist.LazyListBuilder
import lazylist.LazyListScope
import resources.CloseableResource
import resources.Closeables
import subscriptions.Subscription
import work.TaskResult
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

object GeneralUtils {

    fun encodedSizeSum(a: Int, b: Int, c: Int): Int =
        zzhh.zzy(a) + b + c

    /**
     * Returns normally only for null; any non-null value raises ClassCastException.
     * requireNullParcelable, requireNullElement and requireNullKey follow the same rule for their
     * own parameter types.
     */
    fun requireNull(value: Any?) {
        if (value == null) return
        throw ClassCastException()
    }

    /**
     * Throws ClassCastException on every call, whatever the argument; throwClassCast behaves the
     * same way.
     */
    fun throwCast(value: Any?) {
        throw ClassCastException()
    }

    /**
     * Only states 1 through 10 have names. Any other value, including 0, yields the four-letter
     * text "null" rather than a null reference, so callers can't test the result with == null.
     */
    fun inflaterStateName(state: Int): String = when (state) {
        1 -> "HEADER"
        2 -> "HEADER_EXTRA_LEN"
        3 -> "HEADER_EXTRA"
        4 -> "HEADER_NAME"
        5 -> "HEADER_COMMENT"
        6 -> "HEADER_CRC"
        7 -> "INITIALIZE_INFLATER"
        8 -> "INFLATING"
        9 -> "INFLATER_NEEDS_INPUT"
        10 -> "TRAILER"
        else -> "null"
    }

    /**
     * Same convention: only 1 and 2 are named, and every other value gives the text "null".
     */
    fun directionName(direction: Int): String = when (direction) {
        1 -> "INBOUND"
        2 -> "OUTBOUND"
        else -> "null"
    }

    fun weightModifier(scope: RowScope, modifier: Modifier, weight: Float): Modifier {
        // The cast throws ClassCastException for any other RowScope before the weight is even
        // checked.
        scope as RowScopeImpl
        // Written as a negated comparison so that NaN fails too: NaN > 0.0 is false, so NaN, 0f
        // and negative weights all throw.
        if (!(weight > 0.0)) {
            throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
        }
        // An infinite weight is clamped to Float.MAX_VALUE, and true asks the weighted child to
        // fill its share.
        return modifier.then(LayoutWeightElement(weight.coerceAtMost(Float.MAX_VALUE), true))
    }

    fun weightedModifier(scope: WeightScope, modifier: Modifier, weight: Float): Modifier =
        scope.then(modifier, weight, true)

    fun _values(): IntArray = IntEnums.values(8)

    fun createViewModel(
        factory: ViewModelProvider.Factory,
        modelClass: Class<ViewModel>,
        extras: CreationExtras
    ): ViewModel = factory.create(modelClass)

    /**
     * Fails fast: the first result with a null value makes the method return an already-failed
     * task holding UnsupportedOperationException, without calling combineAll. An empty list has no
     * null value, so it goes straight to combineAll.
     */
    fun allOrFailure(all: List<TaskResult>): Task<Any> {
        for (result in all) {
            if (result.value == null) {
                val exception = UnsupportedOperationException()
                val failed: AbstractTask<Any> = SettableTask()
                failed.setException(exception)
                return failed
            }
        }
        return TaskFutures.combineAll(all)
    }

    /**
     * Input 0 maps to 8, inputs 1 to 7 map to themselves, and anything else, such as -1 or 9, maps
     * to 0.
     */
    fun toCode(input: Int): Int = when (input) {
        0 -> 8
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        6 -> 6
        7 -> 7
        else -> 0
    }

    /**
     * Delegates to sourceName, so unknown sources throw NullPointerException here as well.
     */
    fun describeSource(source: Int): String = sourceName(source)

    fun removePreDrawListener(
        holder: Holder?,
        observer: ViewTreeObserver,
        listener: ViewTreeObserver.OnPreDrawListener
    ) {
        // removeOnPreDrawListener throws IllegalStateException on a dead observer, so liveness is
        // checked first. A dead observer always ends in an exception: the cast fails for a null
        // holder or a non-HolderImpl, and a HolderImpl reaches the explicit throw.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            // A dead observer is not expected here.
            holder as HolderImpl
            throw NullPointerException()
        }
    }

    /**
     * Bit 0x80 is always set on top of the caller's flags; for example, combineFlags(1, 2, 4, 8)
     * gives 0x8F (143).
     */
    fun combineFlags(a: Int, b: Int, c: Int, d: Int): Int = a or b or c or 0x80 or d

    /**
     * Keeps only bits 0x100 and 0x80: 0x1FF becomes 0x180, and 0x7F becomes 0.
     */
    fun maskUpper(value: Int): Int = value and 0x180

    fun maskBit40(value: Int): Int = value and 0x40

    /**
     * Only 1 and 2 are known; any other value throws NullPointerException instead of returning a
     * placeholder name.
     */
    fun sourceName(source: Int): String = when (source) {
        1 -> "BASE"
        2 -> "REALTIME"
        else -> throw NullPointerException()
    }

    fun insertRecord(
        scope: LazyListScope,
        key: String?,
        contentType: String?,
        content: ComposableLambda,
        mask: Int
    ) {
        // Bits 1 and 2 of the mask fall back to a null key and content type.
        val itemKey = if ((mask and 1) != 0) null else key
        // For example, mask 3 drops both values, while mask 2 keeps the key but drops the content
        // type. The builder cast throws for any other LazyListScope.
        val itemContentType = if ((mask and 2) != 0) null else contentType
        (scope as LazyListBuilder).item(itemKey, itemContentType, content)
    }

    fun addEncodedLength(a: Int, b: Int, c: Int): Int =
        zztc.zzx(a) + b + c

    /**
     * Integer division truncates before currentWidth is added: 100, 3, 4 and 10 give 300 / 4 = 75,
     * then 85. A totalWidth of 0 throws ArithmeticException, and the product can exceed Int before
     * dividing.
     */
    fun scaledOffset(width: Int, cumulativeWidth: Int, totalWidth: Int, currentWidth: Int): Int =
        ((width * cumulativeWidth) / totalWidth) + currentWidth

    fun readInterface(data: Parcel, token: String): RemoteInterface {
        // enforceInterface throws SecurityException when the parcel's interface token does not
        // match, so the binder is read only after the check passes.
        data.enforceInterface(token)
        return BinderProxyFactory.asInterface(data.readStrongBinder())
    }

    fun encodeIntKey(value: Int, buffer: ByteBuffer): zzxr {
        // putInt writes four bytes at the current position, big-endian unless the order was
        // changed. array() then hands over the whole backing array, including bytes outside the
        // written range.
        buffer.putInt(value)
        return zzxr.zza(buffer.array())
    }

    fun concatStrings(a: String, b: String, c: String, d: String, e: String): String =
        StringBuilder(a)
            .append(b).append(c).append(d).append(e)
            .toString()

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    fun concatPair(a: String, b: String): StringBuilder =
        StringBuilder().append(a).append(b)

    fun noOp() {
    }

    fun registerCallback(
        results: TaskHost,
        index: Int,
        callbacks: CallbackRegistry,
        key: Int
    ) {
        callbacks.register(key, IndexedCallback(results, index))
    }

    fun closeAll(
        first: CloseableResource?,
        second: CloseableResource?,
        third: CloseableResource?,
        fourth: CloseableResource?,
        fifth: CloseableResource?
    ) {
        // Resources are closed in order, first through fifth, with one closeQuietly call each.
        Closeables.closeQuietly(first)
        Closeables.closeQuietly(second)
        Closeables.closeQuietly(third)
        Closeables.closeQuietly(fourth)
        Closeables.closeQuietly(fifth)
    }

    fun requireNullParcelable(value: Parcelable?) {
        if (value == null) return
        throw ClassCastException()
    }

    fun throwClassCast(value: Any?) {
        throw ClassCastException()
    }

    fun requireNullElement(value: CoroutineContext.Element?) {
        if (value == null) return
        throw ClassCastException()
    }

    fun requireNullKey(value: ContextKey?) {
        if (value == null) return
        throw ClassCastException()
    }

    fun setIfAbsent(n: AtomicReference<Any?>, s: Subscription?): Boolean {
        // Returns true once s is installed into an empty reference, and false as soon as any
        // non-null value is seen. The loop repeats only when the swap failed yet the value reads
        // null again. A null s returns true without changing anything.
        while (true) {
            if (n.compareAndSet(null, s)) return true
            if (n.get() != null) return false
        }
    }

    fun compareAndSetCollection(n: AtomicReference<Any?>, expect: Any?, update: Collection<*>?): Boolean {
        // The comparison is by identity, because AtomicReference compares references and the exit
        // test uses !==. An equal but distinct collection therefore counts as a mismatch and
        // returns false.
        while (true) {
            if (n.compareAndSet(expect, update)) return true
            if (n.get() !== expect) return false
        }
    }

    /**
     * The same loop serves a Throwable slot: it retries only while the reference still holds
     * expect, and returns false once a different object is stored.
     */
    fun compareAndSetThrowable(n: AtomicReference<Any?>, expect: Throwable?, update: Throwable?): Boolean {
        while (true) {
            if (n.compareAndSet(expect, update)) return true
            if (n.get() !== expect) return false
        }
    }
}
