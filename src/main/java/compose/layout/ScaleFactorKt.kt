package compose.layout

const val DefaultFlags = 0

/** Packed value marking a scale factor that has not been set. */
@JvmField
val Unspecified: Long = androidx.compose.ui.layout.b_2.a(Float.NaN, Float.NaN)

/**
 * X is stored in the high 32 bits, Y in the low 32, both as raw float bits. Unspecified is
 * compared as a Long, so its NaN bits still match.
 */
fun getScaleX(packedValue: Long): Float {
    check(packedValue != Unspecified) { "ScaleFactor is unspecified" }
    return Float.fromBits((packedValue shr 32).toInt())
}

fun getScaleY(packedValue: Long): Float {
    check(packedValue != Unspecified) { "ScaleFactor is unspecified" }
    return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
}
