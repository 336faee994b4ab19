/*
 * Adds to the read-only Map a builder method returning a MapBuilder.
 */
package persistent.collections

public interface PersistentMap<K,V> : Map<K,V> {

    // Bulk Changes
  public fun builder(): MapBuilder<K,V>
}
