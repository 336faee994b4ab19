/*
 * Maps a number by kind: kind 0 adds 200 (7 becomes 207), and every other kind returns its Int
 * value unchanged, so a non-integer Number loses its fraction.
 */
package app.catalog.ui

import kotlin.jvm.internal.Lambda

class OffsetMapper(val kind: Int) : Lambda<Any>(1), Function1<Any?, Any> {
    fun addOffset(
        value: Int,
    ): Int {
        return value + OFFSET
    }

    override final fun invoke(value: Any?): Any {
        val kind = this.kind
        return when (kind) {
            0 -> addOffset((value as Number).toInt())
            else -> Integer.valueOf((value as Number).toInt())
        }
    }

    companion object {
        private val OFFSET = 200
        val plus200 = OffsetMapper(0)
        val identity = OffsetMapper(1)
    }
}
