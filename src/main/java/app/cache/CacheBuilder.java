/*
 * Computes a disk cache size from the settings in its public fields and builds a DiskCache with
 * it; directory must be set first.
 */
package app.cache;

import android.os.StatFs;

import java.io.File;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.Path;

import wt.v_2;

public final class CacheBuilder {
    public Path directory;
    public v_2 fileSystem;
    public double maxSizeRatio;
    public long minSize;
    public long maxSize;
    public CoroutineDispatcher dispatcher;

    public final DiskCache build() {
        Path path = this.directory;
        if (path == null) {
            throw new IllegalStateException("directory == null".toString());
        }
        double ratio = this.maxSizeRatio;
        long size;
        if (ratio > 0.0d) {
            try {
                File file = path.toFile();
                // The directory is created before StatFs queries it, so a new cache directory can
                // still be measured.
                file.mkdir();
                StatFs statFs = new StatFs(file.getAbsolutePath());
                // Example: ratio 0.02 on 1,000,000 blocks of 4096 bytes gives 81,920,000 bytes,
                // then clamped into minSize..maxSize; any failure here, including minSize above
                // maxSize, falls back to minSize.
                size = RangesKt.coerceIn((long) (ratio * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
            } catch (Exception e) {
                size = this.minSize;
            }
        } else {
            // A ratio of zero or below gives a zero-byte limit.
            size = 0L;
        }
        return new DiskCache(size, path, this.fileSystem, this.dispatcher);
    }
}
