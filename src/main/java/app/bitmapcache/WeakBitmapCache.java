/*
 * Holds bitmaps through weak references, so the garbage collector can reclaim them. It groups
 * every entry for a key in a list ordered by size, largest first. put inserts or replaces an
 * entry, get returns the first one whose bitmap is still reachable, and both calls count toward a
 * periodic sweep that drops cleared references and empty keys. put, get and trimMemory synchronize
 * on the instance, and the sweep runs under that lock when reached through them.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class WeakBitmapCache implements SizedBitmapCache {
    /**
     * Counts calls to both put and get since the last sweep; removeCollected resets it to 0.
     */
    public int putCount;
    public final LinkedHashMap entries = new LinkedHashMap();

    @Override
    public final synchronized void trimMemory(int level) {
        // Sweeps for level 10 and above, except exactly 20. Lower levels and level 20 leave the
        // entries alone.
        if (level >= 10) {
            if (level != 20) {
                removeCollected();
            }
        }
    }

    @Override
    public final synchronized void put(CacheKey key, Bitmap bitmap, Map extras, int bitmapSizeCapacityKb) {
        Object valueOf = this.entries.get(key);
        if (valueOf == null) {
            valueOf = new ArrayList();
            this.entries.put(key, valueOf);
        }
        ArrayList arrayList = (ArrayList) valueOf;
        // The identity hash, together with the referent check below, decides whether the same
        // Bitmap object is already stored.
        int hash = System.identityHashCode(bitmap);
        WeakEntry weakEntry = new WeakEntry(hash, new WeakReference(bitmap), extras, bitmapSizeCapacityKb);
        int count = arrayList.size();
        int i = 0;
        // Entries are kept ordered by size, largest first
        while (true) {
            if (i >= count) {
                arrayList.add(weakEntry);
                break;
            }
            WeakEntry weakEntry2 = (WeakEntry) arrayList.get(i);
            // Example: with sizes [300, 200, 100], a different bitmap of size 200 skips index 0,
            // stops at index 1 and is inserted there, giving [300, 200 new, 200, 100]. A new entry
            // goes before older ones of equal size. If the bitmap at that index is the same
            // object, it is replaced instead.
            if (bitmapSizeCapacityKb < weakEntry2.getSize()) {
                i++;
            } else if (weakEntry2.getIdentityHash() != hash || weakEntry2.getReference().get() != bitmap) {
                arrayList.add(i, weakEntry);
                break;
            } else {
                arrayList.set(i, weakEntry);
                break;
            }
        }
        trimIfNeeded();
    }

    @Override
    public final synchronized CachedBitmap get(CacheKey key) {
        ArrayList arrayList = (ArrayList) this.entries.get(key);
        if (arrayList == null) {
            return null;
        }
        ArrayList arrayList2 = arrayList;
        CachedBitmap cachedBitmap = null;

        int i = arrayList2.size();
        // Scans from largest to smallest and stops at the first live reference, so the largest
        // reachable bitmap wins. Cleared entries are skipped here, not removed.
        for (int arrayListIndex = 0; arrayListIndex < i; arrayListIndex++) {
            WeakEntry element = (WeakEntry) arrayList2.get(arrayListIndex);

            Bitmap it = (Bitmap) element.getReference().get();
            CachedBitmap decodeResult;
            if (it != null) {
                decodeResult = new CachedBitmap(it, element.getMap());
            } else {
                decodeResult = null;
            }

            if (decodeResult != null) {
                cachedBitmap = decodeResult;
                break;
            }
        }

        trimIfNeeded();

        return cachedBitmap;
    }

    public final void removeCollected() {
        this.putCount = 0;
        LinkedHashMap linkedHashMap = this.entries;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ArrayList it2 = (ArrayList) it.next();
            // A list of zero or one entry is dropped when it is empty or its only bitmap has been
            // collected.
            if (it2.size() <= 1) {
                WeakEntry weakEntry = (WeakEntry) CollectionsKt.firstOrNull(it2);
                Reference reference = weakEntry != null ? weakEntry.getReference() : null;
                if ((reference != null ? (Bitmap) reference.get() : null) == null) {
                    it.remove();
                }
            } else {
                int i = 0;
                int x = it2.size();
                // Example: [A live, B cleared, C cleared, D live] reads indices 0, 1, 1, 1 and
                // leaves [A, D].
                for (int k = 0; k < x; k++) {
                    // Shift back by the number of entries already removed
                    int i2 = k - i;
                    if (((WeakEntry) it2.get(i2)).getReference().get() == null) {
                        it2.remove(i2);
                        i++;
                    }
                }
                if (it2.isEmpty()) {
                    // Removing through the iterator keeps the iteration over values valid;
                    // removing from the map directly could make the iterator fail with
                    // ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

    public final void trimIfNeeded() {
        // The increment happens after the comparison: starting from 0, the eleventh call sees 10
        // and sweeps, and the sweep resets the count to 0.
        if (this.putCount++ >= 10) {
            removeCollected();
        }
    }
}
