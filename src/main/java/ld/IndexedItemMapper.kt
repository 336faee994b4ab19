/*
 * Turns an index into mapper's result for the item stored there.
 */
package ld

class IndexedItemMapper(
    val items: List<Any?>,
    val kind: Int,
    val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override operator fun invoke(i: Int): Any? {
        if (kind == 0) {
            return mapper(items[i])
        } else {
            return mapper(items[i])
        }
    }
}
