/*
 * Holds distinct longs in insertion order in a growable LongArray, with size counting the leading
 * slots in use. Membership is a linear scan, add skips duplicates, and removal shifts later values
 * left.
 */
package collections.primitive

internal class LongSet {
  var size = 0
    private set
  var values = LongArray(2)

  fun add(value: Long) {
    if (contains(value)) return
    val index = size
    // Capacity doubles, so a full array of 2 grows to 4.
    if (index >= values.size) values = values.copyOf(maxOf(index + 1, values.size * 2))
    values[index] = value
    if (index >= size) size = index + 1
  }

  fun clear() {
    // Old values stay in the array but fall outside size.
    size = 0
  }

  fun contains(value: Long): Boolean {
    repeat(size) { i ->
      if (values[i] == value) return true
    }
    return false
  }

  operator fun get(index: Int): Long {
    return values[index]
  }

  val isEmpty: Boolean get() = size == 0

  fun remove(value: Long) {
    repeat(size) { i ->
      if (value == values[i]) {
        removeAt(i)
        return
      }
    }
  }

  fun removeAt(index: Int) {
    if (index >= size) return
    for (i in index until size - 1) {
      values[i] = values[i + 1]
    }
    --size
  }
}
