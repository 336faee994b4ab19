/*
 * Groups slot ids by what ValueCache.lookup returns for them: matches compares two ids that way,
 * and filter keeps only the first seven ids of each group.
 */
package app.state

import app.layout.KeyFilter
import app.layout.SlotIds

class KeyedIteratorFilter(
    val source: ValueCache,
) : KeyFilter {
    val keyCounts = LinkedHashMap<Any?, Int>()

    override fun matches(
        a: Any?,
        b: Any?,
    ): Boolean = source.lookup(a) == source.lookup(b)

    // Keeps at most seven items per looked-up type and drops the rest.
    override fun filter(items: SlotIds) {
        keyCounts.clear()
        val iterator = items.ids.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val key = source.lookup(item)
            val count = keyCounts[key] ?: 0
            // The eighth and every later id with the same looked-up value are removed, and a null
            // result forms its own group.
            if (count == 7) {
                iterator.remove()
            } else {
                keyCounts[key] = count + 1
            }
        }
    }
}
