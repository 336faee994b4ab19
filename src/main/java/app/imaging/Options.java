/*
 * Maps each Option to a chosen value and acts as a cache Key. updateDigest feeds each stored entry
 * in index order, so the digest depends on how entries are ordered in the map. Equality and hash
 * come from the map.
 */
package app.imaging;

import java.security.MessageDigest;

import util.IndexedArrayMap;

public final class Options implements Key {
    public final IndexedArrayMap values = new IndexedArrayMap();

    public final void updateDigest(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            IndexedArrayMap map = this.values;
            if (i < map.size) {
                Option option = (Option) map.keyAt(i);
                Object value = map.valueAt(i);
                option.update(value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object get(Option option) {
        // Falls back to the option's default when no value is stored, so an unset option and one
        // set to its default read the same but differ in digest and equality.
        return this.values.containsKey(option) ? this.values.get(option) : option.getValue();
    }

    public final void putAll(Options options) {
        // Copies the other set's entries into this map through copyFrom.
        this.values.copyFrom(options.values);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
