/*
 * Size-bounded LRU store used by MemoryBitmapCache. It measures each entry by the size kept in its
 * SizedBitmap. Every entry that leaves it is pushed into the owner's fallback SizedBitmapCache, so
 * the owner gets a second level with no eviction logic of its own.
 */
package app.bitmapcache;

import collection.LruCache;

public final class BitmapLruCache extends LruCache {
    public final MemoryBitmapCache owner;

    public BitmapLruCache(int maxSize, MemoryBitmapCache cache) {
        super(maxSize);
        this.owner = cache;
    }

    /**
     * Returns the precomputed size, so the LRU total uses the same number that
     * MemoryBitmapCache.put compared against maxSize.
     */
    public static int getEntrySize(SizedBitmap sizedBitmap) {
        return sizedBitmap.getSize();
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        SizedBitmap value2 = (SizedBitmap) value;
        return getEntrySize(value2);
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        CacheKey key2 = (CacheKey) key;
        SizedBitmap oldValue2 = (SizedBitmap) oldValue;
        // Every removed or replaced entry is handed over to the fallback cache
        evictToDelegate(key2, oldValue2);
    }

    /**
     * Passes the stored size on rather than recomputing it, so the fallback sees the size the LRU
     * counted.
     */
    public final void evictToDelegate(CacheKey key, SizedBitmap sizedBitmap) {
        this.owner.fallback.put(key, sizedBitmap.getBitmap(), sizedBitmap.getMap(), sizedBitmap.getSize());
    }
}
