/*
 * Adapts a SizedBitmapCache to the BitmapCache interface by computing each bitmap's byte count on
 * put. It keeps nothing itself: trimMemory does nothing and get always returns null, so reads must
 * go to the delegate.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import app.util.UiUtils;

import java.util.Map;

public final class SizeComputingCache implements BitmapCache {
    public final SizedBitmapCache delegate;

    public SizeComputingCache(SizedBitmapCache sizedBitmapCache) {
        this.delegate = sizedBitmapCache;
    }

    @Override
    public final void trimMemory(int level) {
    }

    @Override
    public final void put(CacheKey key, Bitmap bitmap, Map extras) {
        this.delegate.put(key, bitmap, extras, UiUtils.getBitmapByteCount(bitmap));
    }

    @Override
    public final CachedBitmap get(CacheKey key) {
        return null;
    }
}
