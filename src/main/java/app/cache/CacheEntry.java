/*
 * Tracks one cache key: its value lengths, the clean and temporary paths for each value, whether
 * it is readable, its current editor, and how many open snapshots use it. snapshot() opens a
 * CacheSnapshot only for a readable, unedited, non-zombie entry whose clean files all exist; each
 * open snapshot raises snapshotCount, and CacheSnapshot.close lowers it.
 */
package app.cache;

import editing.CallbackHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.Path;

public final class CacheEntry {
    public final CacheCore cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    /**
     * When set, snapshot() refuses new snapshots, and the last CacheSnapshot to close removes the
     * entry.
     */
    public boolean zombie;
    public CallbackHolder currentEditor;
    public int snapshotCount;

    public CacheEntry(CacheCore cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[CacheCore.getValueCount(cache)];
        this.cleanFiles = new ArrayList(CacheCore.getValueCount(cache));
        this.dirtyFiles = new ArrayList(CacheCore.getValueCount(cache));
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        int valueCount = CacheCore.getValueCount(cache);
        // With key "abc" and two values this builds abc.0, abc.0.tmp, abc.1, abc.1.tmp; setLength
        // trims back to "abc." before each index.
        for (int i = 0; i < valueCount; i++) {
            sb.append(i);
            this.cleanFiles.add(CacheCore.getDirectory(this.cache).resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(CacheCore.getDirectory(this.cache).resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final ArrayList getCleanFiles() {
        return this.cleanFiles;
    }

    public final CallbackHolder getCurrentEditor() {
        return this.currentEditor;
    }

    public final ArrayList getDirtyFiles() {
        return this.dirtyFiles;
    }

    public final String getKey() {
        return this.key;
    }

    public final long[] getLengths() {
        return this.lengths;
    }

    public final int getSnapshotCount() {
        return this.snapshotCount;
    }

    public final boolean isZombie() {
        return this.zombie;
    }

    public final void setCurrentEditor(CallbackHolder currentEditor) {
        this.currentEditor = currentEditor;
    }

    public final void setLengths(List<String> strings) throws IOException {
        // each entry holds two values
        if (strings.size() != 2) {
            throw new IOException("unexpected journal line: " + strings);
        }
        try {
            int size = strings.size();
            for (int i = 0; i < size; i++) {
                // Parses each string into the matching length slot; a non-number raises the same
                // IOException as a wrong count.
                this.lengths[i] = Long.parseLong(strings.get(i));
            }
        } catch (NumberFormatException e) {
            throw new IOException("unexpected journal line: " + strings);
        }
    }

    public final void setSnapshotCount(int snapshotCount) {
        this.snapshotCount = snapshotCount;
    }

    public final void markReadable() {
        this.readable = true;
    }

    public final CacheSnapshot snapshot() {
        if (!this.readable) {
            return null;
        }
        // No snapshot opens while an editor holds the entry or once it is marked zombie.
        if (this.currentEditor != null || this.zombie) {
            return null;
        }
        int size = this.cleanFiles.size();
        CacheCore cacheCore = this.cache;
        for (int i = 0; i < size; i++) {
            // A missing clean file means the entry can't be served: it is removed from the cache,
            // an IOException from that is ignored, and null is returned.
            if (!CacheCore.getFileSystem(cacheCore).exists((Path) this.cleanFiles.get(i))) {
                try {
                    // removeEntry may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    CacheCore.removeEntry(cacheCore, this);
                } catch (IOException e) {
                }
                return null;
            }
        }
        // Counted so CacheSnapshot.close can tell when the last reader has gone.
        this.snapshotCount++;
        return new CacheSnapshot(cacheCore, this);
    }

    public final void writeLengths(BufferedSink out) {
        for (long length : this.lengths) {
            // Writes a space then the decimal value for each length, so lengths {12, 340} give "
            // 12 340".
            out.writeByte(32).writeDecimalLong(length);
        }
    }
}
