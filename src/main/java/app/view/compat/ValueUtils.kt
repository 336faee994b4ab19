/*
 * Standalone helpers with no shared state. Most either append values to a StringBuilder or send a
 * fixed sequence of calls to a t0.t_2 composer. The others merge t2 styles, convert packed sizes
 * and values through a v2.b_2 density, and map token type numbers to their names. Each helper only
 * acts on what it is given.
 */
package app.view.compat

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Intrinsics
import kotlin.math.roundToInt
import kotlin.reflect.KClass

fun rangeIterator(from: Int, to: Int): IntIterator {
    return IntRange(from, to).iterator()
}

/**
 * The key is written with O0 before the value is stored at index with f.
 */
fun writeIntAndValue(key: Int, composer: t0.t_2, index: Int, value: a2.j_2) {
    composer.O0(key)
    composer.f(index, value)
}

/**
 * C0 is called with key only after content returns.
 */
fun invokeAndSetCount(composer: t0.t_2, content: b1.p_2, argComposer: t0.t_2, changed: Int?, key: Int) {
    content.invoke(t0.v2_2(composer), argComposer, changed)
    composer.C0(key)
}

fun appendFourParts(builder: StringBuilder, number: Int, first: String, second: String, third: String) {
    builder.append(number)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

fun writeBooleans(composer: t0.t_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    composer.C(first)
    composer.C(second)
    composer.C(third)
    composer.C(fourth)
}

fun putTwoEntries(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
    map[firstKey] = firstValue
    map[secondKey] = secondValue
}

fun concatStrings(first: String, second: String): String {
    return first + second
}

/**
 * The result holds the whole builder, including any text appended before this call.
 */
fun appendStringAndChar(builder: StringBuilder, text: String, suffix: Char): String {
    builder.append(text)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The result depends on which arguments are t2.b_2. If both are, it is a new t2.b_2 with other's
 * brush and alpha. If only other is, other is returned. If neither is, the result is other.d
 * applied to a y1.k1_2 built from current. If only current is, current is returned unchanged.
 */
fun resolveLength(current: t2.n_2, other: t2.n_2): t2.n_2 {
    val otherIsBrush = other is t2.b_2
    val result = if (otherIsBrush && current is t2.b_2) {
        val brushStyle = other as t2.b_2
        val alpha = other.c()
        // This lambda is invoked only when other's alpha is NaN.
        val fallback = androidx.activity.a0_2(current, 14)
        // a missing (NaN) value falls back to the current one
        val resolvedAlpha = if (alpha.isNaN()) (fallback.invoke() as Number).toFloat() else alpha
        val brush = brushStyle.a
        t2.b_2(brush, resolvedAlpha)
    } else if (otherIsBrush && current !is t2.b_2) {
        other
    } else if (otherIsBrush || current !is t2.b_2) {
        other.d(y1.k1_2(current, 15))
    } else {
        current
    }
    return result
}

/**
 * Throws only when flag is exactly 0; any other value, negative included, returns normally.
 */
fun requireNonNullFlag(flag: Int, message: String?) {
    if (flag == 0) {
        throw NullPointerException(message)
    }
}

fun buildConcat(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
}

/**
 * An offset of 1 gives the last element, so size 3 and offset 1 read index 2. An offset of 0 or
 * one above size throws IndexOutOfBoundsException.
 */
fun getFromEnd(list: ArrayList<*>, offset: Int): Any? {
    return list.get(list.size - offset)
}

/**
 * Example: a hashCode of 10, offset 2 and factor 31 give (10 + 2) * 31 = 372. Large values wrap
 * around on overflow.
 */
fun combineHash(list: List<*>, offset: Int, factor: Int): Int {
    return (list.hashCode() + offset) * factor
}

/**
 * C0 is called with first, then with second, and only then is p0 read.
 */
fun writeIntsAndRead(composer: t0.t_2, first: Int, second: Int): Any? {
    composer.C0(first)
    composer.C0(second)
    return composer.p0()
}

/**
 * Builds v2.p_2 from the constant v2.p_2.b, exactly as unspecifiedSize does.
 */
fun unspecifiedOffset(): v2.p_2 {
    return v2.p_2(v2.p_2.b)
}

/**
 * Like appendFourParts, but it also returns the builder's full content.
 */
fun appendFourValues(builder: StringBuilder, number: Int, first: String, second: String, third: String): String {
    builder.append(number)
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

/**
 * Throws NullPointerException naming firstName or secondName when first or second is null.
 * Otherwise returns cls as a KClass.
 */
fun getKotlinClass(first: av.a?, firstName: String?, second: xu.a?, secondName: String?, cls: Class<*>): KClass<*> {
    Intrinsics.checkNotNullParameter(first, firstName)
    Intrinsics.checkNotNullParameter(second, secondName)
    return cls.kotlin
}

fun unspecifiedSize(): v2.p_2 {
    return v2.p_2(v2.p_2.b)
}

fun concatWithFloat(prefix: String, value: Float, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

/**
 * Numbers 1 to 10 map to names. Any other number, 0 included, gives the four-letter string "null",
 * not a null reference.
 */
fun tokenTypeName(type: Int): String {
    return when (type) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}

fun concatWithInts(prefix: String, first: Int, middle: String, second: Int, suffix: String): String {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
}

/**
 * Checks value for null and throws NullPointerException citing expression. The returned builder is
 * always empty and never contains value.
 */
fun newBuilderChecked(value: String?, expression: String?): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder()
}

/**
 * The sentinel v2.g_2.a() maps directly to k1.f_2.c. Any other size has its g and f parts
 * converted by density.J and then recombined by com.bumptech.glide.d_2.h.
 */
fun convertToPxSize(size: Long, density: v2.b_2): Long {
    return if (size != v2.g_2.a()) {
        com.bumptech.glide.d_2.h(density.J(v2.g_2.g(size)), density.J(v2.g_2.f(size)))
    } else {
        k1.f_2.c
    }
}

fun concatWithLong(prefix: String, value: Long): String {
    return StringBuilder(prefix).append(value).toString()
}

fun toPxFromSp(value: Long, density: v2.b_2): Float {
    // the unit type of the value must be Sp
    if (!v2.o_2.c(v2.n_2.e(value), 4294967296L)) {
        throw IllegalStateException("Only Sp can convert to Px")
    }
    // Once the unit check passes, value goes through density.o and then density.J.
    return density.J(density.o(value))
}

fun concatWithInt(prefix: String, value: Int, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

/**
 * Sentinels are swapped the other way: k1.f_2.c becomes v2.g_2.a(). Any other size has its f and d
 * parts converted by density.B and joined by qj.m_2.m.
 */
fun toSpSize(size: Long, density: v2.b_2): Long {
    return if (size != k1.f_2.c) {
        qj.m_2.m(density.B(k1.f_2.f(size)), density.B(k1.f_2.d(size)))
    } else {
        v2.g_2.a()
    }
}

fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Gives the same string as tokenTypeName for every input.
 */
fun tokenTypeLabel(type: Int): String {
    return when (type) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}

/**
 * Both positive and negative infinity give Int.MAX_VALUE. A NaN reaches roundToInt, which throws
 * IllegalArgumentException.
 */
fun toRoundedPx(density: v2.b_2, value: Float): Int {
    val px = density.J(value)
    return if (px.isInfinite()) Int.MAX_VALUE else px.roundToInt()
}

/**
 * Example: value 5, offset 1, scale 2 and shift 3 give (5 - 1) * 2 + 3 = 11.
 */
fun Normalize(value: Float, offset: Float, scale: Float, shift: Float): Float {
    return (value - offset) * scale + shift
}

/**
 * Appends whatever view.L() returns and yields the builder's full content.
 */
fun appendViewInfo(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.L())
    return builder.toString()
}

/**
 * source.b() is handed to target.n before up.h_2.c is called with completed.
 */
fun forwardAndComplete(source: yp.i_2, target: sp.e_2, completed: sp.e_2) {
    target.n(source.b())
    up.h_2.c(completed)
}

/**
 * The result includes any text already in the builder before value and suffix.
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}
