/*
 * Wraps a CacheCore built from the given size, directory, file system and dispatcher, and exposes
 * the file system it was given.
 */
package app.cache;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.ByteString;
import okio.FileSystem;
import okio.Path;

import qt.f0_2;

import wt.v_2;

public final class DiskCache implements FileSystemProvider {
    public final CacheCore cache;
    public final FileSystem fileSystem;

    public DiskCache(long maxSize, Path directory, v_2 fileSystem, CoroutineDispatcher dispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new CacheCore(fileSystem, directory, dispatcher, maxSize);
    }

    public static String hashKey(String key) {
        ByteString byteString = ByteString.d;
        // The value f0_2.k makes from key is hashed with SHA-256 and returned as hex, 64
        // characters long.
        return f0_2.k(key).digest("SHA-256").hex();
    }

    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }
}
