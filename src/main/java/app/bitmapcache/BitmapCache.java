/*
 * Memory-trim, store and lookup contract for bitmaps keyed by CacheKey, each stored with an extras
 * map.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    void trimMemory(int level);

    void put(CacheKey key, Bitmap bitmap, Map extras);

    CachedBitmap get(CacheKey key);
}
