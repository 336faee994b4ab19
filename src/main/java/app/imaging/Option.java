/*
 * A named option with a default value and a KeyUpdater that writes it into a digest. Identity
 * rests on the key alone: equals and hashCode ignore the value and the updater, so options with
 * the same key take the same map slot.
 */
package app.imaging;

import android.text.TextUtils;

import java.security.MessageDigest;

import text.Strings;

import work.WorkContext;

public final class Option {
    public static final WorkContext DEFAULT_UPDATER = new WorkContext();
    /**
     * UTF-8 bytes of the key, computed on the first update and then reused; if two threads race,
     * both store the same encoding.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final Object value;
    public final KeyUpdater updater;

    public Option(String str, Object obj, KeyUpdater keyUpdater) {
        // TextUtils.isEmpty is true for both null and "", so both are rejected.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = obj;
        this.updater = keyUpdater;
    }

    /**
     * The value comes first and the key second, the reverse of the constructor; the shared
     * DEFAULT_UPDATER is used.
     */
    public static Option of(Object obj, String str) {
        return new Option(str, obj, DEFAULT_UPDATER);
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * Passes the cached key bytes and the supplied value, not this option's default, to the
     * updater.
     */
    public final void update(Object obj, MessageDigest messageDigest) {
        KeyUpdater keyUpdater = this.updater;
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        keyUpdater.update(this.keyBytes, obj, messageDigest);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return Strings.concat(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
