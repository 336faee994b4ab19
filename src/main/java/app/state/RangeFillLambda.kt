/*
 * Writes a key for each index where a loaded range overlaps [start, end], storing it in both the
 * KeySlotMap and the target's values array.
 */
package app.state

import app.collections.KeySlotMap

class RangeFillLambda(
    val start: Int,
    val end: Int,
    val cache: KeySlotMap,
    val target: LoadTarget,
) : (LoadRange) -> Unit {
    // Records a key for every index of the range that lies within [start, end].
    override fun invoke(range: LoadRange) {
        val keyOf = (range.source as KeyedContent).key
        val offset = range.offset
        val min = maxOf(start, offset)
        // With offset 10 and count 5 the range covers 10 to 14, so start 12 and end 20 make the
        // loop run from 12 to 14.
        val max = minOf(end, range.count + offset - 1)
        for (index in min..max) {
            val key = keyOf?.invoke(index - offset) ?: PlaceholderKey(index)
            var slot = cache.findSlot(key)
            if (slot < 0) slot = slot.inv()
            cache.keys[slot] = key
            cache.values[slot] = index
            target.values[index - target.base] = key
        }
    }
}
