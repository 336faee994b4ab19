/*
 * Declares list operations that return a PersistentList2 of E for each add, set or removal, plus
 * builder and edit for bulk changes.
 */
package persistent.collections

import persistent.implementations.EditBlock
import persistent.implementations.ListBuilder

public interface PersistentList2<out E> : ContextListener, Collection<E> {
  public override fun add(element: @UnsafeVariance E): PersistentList2<E>
  public override fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList2<E>
  public fun add(index: Int, element: @UnsafeVariance E): PersistentList2<E>
  public fun set(index: Int, element: @UnsafeVariance E): PersistentList2<E>
  public fun removeAt(index: Int): PersistentList2<E>

  // Bulk Changes
  public fun builder(): ListBuilder<@UnsafeVariance E>
  public fun edit(block: EditBlock<E>): PersistentList2<E>
}
