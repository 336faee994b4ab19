/*
 * Feeds an option's key bytes and a value into a MessageDigest.
 */
package app.imaging;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] bArr, Object obj, MessageDigest messageDigest);
}
