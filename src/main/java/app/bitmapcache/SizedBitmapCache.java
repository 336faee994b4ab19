/*
 * Same contract as BitmapCache, except that put receives the bitmap size already computed by the
 * caller.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

public interface SizedBitmapCache {
    void trimMemory(int level);

    void put(CacheKey key, Bitmap bitmap, Map extras, int bitmapSizeCapacityKb);

    CachedBitmap get(CacheKey key);
}
