/*
 * Closeable type with no members of its own, implemented by SingleSnapshotHandle.
 */
package app.cache;

import java.io.Closeable;

public interface SnapshotHandle extends Closeable {
}
