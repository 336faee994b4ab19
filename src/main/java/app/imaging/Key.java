/*
 * Cache-key contract: equals and hashCode, plus feeding the key into a MessageDigest; CHARSET
 * fixes UTF-8 for turning strings into bytes.
 */
package app.imaging;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    boolean equals(Object obj);

    int hashCode();

    void updateDigest(MessageDigest messageDigest);
}
