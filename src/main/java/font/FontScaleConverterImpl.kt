/*
 * Converts between sp and dp through two parallel lookup tables. Each direction hands interpolate
 * the input table first and the output table second. Equality, hashing and text form go by the
 * tables' contents, not by array identity.
 */
package font

import util.interpolate

internal class FontScaleConverterImpl(
  val fromSpValues: FloatArray,
  val toDpValues: FloatArray
) : FontScaleConverter {
  init {
    // Throws IllegalArgumentException when the lengths differ or both arrays are empty.
    require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
      "Array lengths must match and be nonzero"
    }
  }

  override fun convertDpToSp(dp: Float): Float {
    return interpolate(dp, toDpValues, fromSpValues)
  }

  override fun convertSpToDp(sp: Float): Float {
    return interpolate(sp, fromSpValues, toDpValues)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null) return false
    if (other !is FontScaleConverterImpl) return false
    return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
  }

  override fun hashCode(): Int {
    var result = fromSpValues.contentHashCode()
    result = 31 * result + toDpValues.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "FontScaleConverter{" +
      "fromSpValues=" + fromSpValues.contentToString() +
      ", toDpValues=" + toDpValues.contentToString() +
      "}"
  }
}
