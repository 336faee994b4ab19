/*
 * Pairs a bitmap drawable with a flag telling whether it came from a cache, giving value equality
 * over both fields.
 */
package app.io

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class CachedDrawable(
    drawable: BitmapDrawable,
    val isCached: Boolean,
) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?) =
        when {
            this === other -> true
            other is CachedDrawable ->
                drawable == other.drawable &&
                    isCached == other.isCached
            else -> false
        }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        // Combines both fields with the usual 31 multiplier, so instances that equals treats as
        // equal also hash alike.
        result = 31 * result + isCached.hashCode()
        return result
    }
}
