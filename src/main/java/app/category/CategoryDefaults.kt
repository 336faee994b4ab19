package app.category

import java.security.MessageDigest

object CategoryDefaults {
    /** SHA-256 of [bytes] as lowercase hex, as the signature hashes are sent. */
    fun hash(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
