/*
 * Adapts one CacheSnapshot to SnapshotHandle: file() returns the first clean file, throwing once
 * the snapshot is closed, and close() closes the snapshot.
 */
package app.cache;

import okio.Path;

public final class SingleSnapshotHandle implements SnapshotHandle {
    public final CacheSnapshot snapshot;

    public SingleSnapshotHandle(CacheSnapshot cacheSnapshot) {
        this.snapshot = cacheSnapshot;
    }

    public final Path file() {
        CacheSnapshot snapshot = this.snapshot;
        if (snapshot.closed) {
            throw new IllegalStateException("snapshot is closed".toString());
        }
        return (Path) snapshot.entry.cleanFiles.get(0);
    }

    @Override
    public final void close() {
        this.snapshot.close();
    }
}
