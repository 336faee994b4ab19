/*
 * Keeps bitmaps in a size-bounded BitmapLruCache and sends anything too large, or anything
 * evicted, to a fallback SizedBitmapCache. put measures the bitmap once and stores that size with
 * it. get reads only the LRU, so lookups in the fallback are left to the caller.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import app.util.UiUtils;

import java.util.Map;

public final class MemoryBitmapCache implements BitmapCache {
    public final SizedBitmapCache fallback;
    public final BitmapLruCache lruCache;

    public MemoryBitmapCache(int maxSize, SizedBitmapCache fallbackCache) {
        this.fallback = fallbackCache;
        this.lruCache = new BitmapLruCache(maxSize, this);
    }

    public final int getSize() {
        return this.lruCache.size();
    }

    public final int getMaxSize() {
        return this.lruCache.maxSize();
    }

    @Override
    public final void trimMemory(int level) {
        // Level 40 or higher empties the LRU, and a level from 10 to 19 halves it: for example, 80
        // in use trims to 40. Any other level leaves the LRU unchanged.
        if (level >= 40) {
            clear();
        } else if (10 <= level && level < 20) {
            int targetSize = getSize() / 2;
            BitmapLruCache cache = this.lruCache;
            cache.trimToSize(targetSize);
        }
    }

    @Override
    public final void put(CacheKey key, Bitmap bitmap, Map extras) {
        int sizeCapacityKb = UiUtils.getBitmapByteCount(bitmap);
        // A bitmap larger than the whole LRU capacity could never fit. For example, with maxSize
        // 100 a size of 150 goes straight to the fallback, while 60 is stored here.
        if (sizeCapacityKb <= this.lruCache.maxSize()) {
            this.lruCache.put(key, new SizedBitmap(bitmap, extras, sizeCapacityKb));
            return;
        }
        // Drops any older entry under the same key, so get cannot return it in place of the bitmap
        // just sent to the fallback.
        this.lruCache.remove(key);
        this.fallback.put(key, bitmap, extras, sizeCapacityKb);
    }

    @Override
    public final CachedBitmap get(CacheKey key) {
        SizedBitmap sizedBitmap = (SizedBitmap) this.lruCache.get(key);
        if (sizedBitmap != null) {
            return new CachedBitmap(sizedBitmap.getBitmap(), sizedBitmap.getMap());
        }
        return null;
    }

    public final void clear() {
        this.lruCache.evictAll();
    }
}
