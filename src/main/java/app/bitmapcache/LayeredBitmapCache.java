/*
 * Two-level lookup: get tries the primary BitmapCache first and asks the secondary
 * SizedBitmapCache only when the primary returns null.
 */
package app.bitmapcache;

public final class LayeredBitmapCache {
    public final BitmapCache primary;
    public final SizedBitmapCache secondary;

    public LayeredBitmapCache(BitmapCache primaryCache, SizedBitmapCache secondaryCache) {
        this.primary = primaryCache;
        this.secondary = secondaryCache;
    }

    public final CachedBitmap get(CacheKey key) {
        CachedBitmap cachedBitmap = this.primary.get(key);
        return cachedBitmap == null ? this.secondary.get(key) : cachedBitmap;
    }
}
