/*
 * Gives read access to one entry's clean files until closed; file() throws once closed, and
 * close() does its work only on the first call.
 */
package app.cache;

import java.io.Closeable;

import kotlin.Unit;

import okio.Path;

public final class CacheSnapshot implements Closeable {
    public final CacheCore cache;
    public final CacheEntry entry;
    public boolean closed;

    public CacheSnapshot(CacheCore cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    public final Path file(int index) {
        if (this.closed) {
            throw new IllegalStateException("snapshot is closed".toString());
        }
        return (Path) this.entry.cleanFiles.get(index);
    }

    @Override
    public final void close() {
        if (!this.closed) {
            this.closed = true;
            CacheCore cacheCore = this.cache;
            // The count changes under the CacheCore lock; when it reaches zero on a zombie entry,
            // the entry is removed.
            synchronized (cacheCore) {
                CacheEntry entry = this.entry;
                entry.setSnapshotCount(entry.getSnapshotCount() - 1);
                if (this.entry.getSnapshotCount() == 0 && this.entry.isZombie()) {
                    CacheCore.removeEntry(cacheCore, this.entry);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
