/*
 * Maps long keys to objects through parallel key and value arrays sorted by key; put builds a new
 * map and never writes to this one.
 */
package app.map;

public final class SortedLongMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public SortedLongMap(int i, long[] keys, Object[] values) {
        this.size = i;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Binary search. A miss returns -(insertion point + 1). For example, keys [2, 5] and key 3
     * give -2.
     */
    public final int indexOfKey(long j) {
        // i is the last valid index; size 0 returns -1 at once, meaning insert at 0, and size 1 is
        // settled by one comparison.
        int i = this.size - 1;
        if (i == -1) {
            return -1;
        }
        long[] sortedKeys = this.keys;
        int i3 = 0;
        if (i == 0) {
            long j2 = sortedKeys[0];
            if (j2 == j) {
                return 0;
            }
            if (j2 > j) {
                return -1;
            }
            return -2;
        }
        do {
            // The unsigned shift halves the sum correctly even if the int addition overflows.
            int i4 = (i3 + i) >>> 1;
            long j3 = sortedKeys[i4] - j;
            if (j3 < 0) {
                i3 = i4 + 1;
            } else if (j3 > 0) {
                i = i4 - 1;
            } else {
                return i4;
            }
        } while (i3 <= i);
        return -(i3 + 1);
    }

    // Copies the non-null entries and inserts the new key in sorted order.
    public final SortedLongMap put(long j, Object obj) {
        int i = 0;
        // Only non-null values are counted, so the new map gets that count plus one slot.
        for (Object obj2 : this.values) {
            if (obj2 != null) {
                i++;
            }
        }
        int i2 = i + 1;
        long[] newKeys = new long[i2];
        Object[] newValues = new Object[i2];
        if (i2 > 1) {
            int i3 = 0;
            int i4 = 0;
            long[] oldKeys;
            int i5;
            while (true) {
                oldKeys = this.keys;
                i5 = this.size;
                // Old entries are copied in order until the first key larger than the new one; a
                // key equal to an existing one is placed after it.
                if (i3 >= i2 || i4 >= i5) {
                    break;
                }
                long j2 = oldKeys[i4];
                Object obj3 = this.values[i4];
                if (j2 > j) {
                    newKeys[i3] = j;
                    newValues[i3] = obj;
                    i3++;
                    break;
                }
                if (obj3 != null) {
                    newKeys[i3] = j2;
                    newValues[i3] = obj3;
                    i3++;
                }
                i4++;
            }
            // If the scan passed every old key, the new key is the largest and goes in the last
            // slot. For keys [2, 5], put(7) gives [2, 5, 7].
            if (i4 == i5) {
                newKeys[i] = j;
                newValues[i] = obj;
            } else {
                // Otherwise the remaining old entries follow the inserted key. For keys [2, 5],
                // put(3) copies 2, inserts 3 and then copies 5, giving [2, 3, 5].
                while (i3 < i2) {
                    long j3 = oldKeys[i4];
                    Object obj4 = this.values[i4];
                    if (obj4 != null) {
                        newKeys[i3] = j3;
                        newValues[i3] = obj4;
                        i3++;
                    }
                    i4++;
                }
            }
        } else {
            newKeys[0] = j;
            newValues[0] = obj;
        }
        return new SortedLongMap(i2, newKeys, newValues);
    }
}
