/*
 * Checks a file against an expected hex MD5 string by streaming its bytes through a digest in 8 KB
 * chunks and comparing the hex forms without regard to case. An empty expected value, a missing
 * file or an unavailable MD5 algorithm yields false, while read errors surface as a
 * RuntimeException.
 */
package app.update

import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

abstract class FileVerifier {
    companion object  {
        fun verifyMd5(file: File, md5: String): Boolean {
            if (TextUtils.isEmpty(md5)) {
                return false
            }
            var md5Hash: String? = null
            try {
                val digest = MessageDigest.getInstance("MD5")
                val fis = FileInputStream(file)
                try {
                    val fileBytes = ByteArray(8192)
                    while (true) {
                        val nread = fis.read(fileBytes)
                        if (nread <= 0) {
                            break
                        }
                        digest.update(fileBytes, 0, nread)
                    }
                    val md5sum = digest.digest()
                    // Signum 1 makes the digest a non-negative number, so the hex text has no
                    // minus sign, but leading zero nibbles are dropped, e.g. a digest starting
                    // 0x0f prints as "f…".
                    val bigInt = BigInteger(1, md5sum)
                    md5Hash = bigInt.toString(16)
                    // Left-pads to 32 characters with zeros, restoring the dropped digits, e.g. a
                    // 31-digit result gains one leading "0".
                    md5Hash = String.format("%32s", md5Hash).replace(' ', '0')
                } catch (e: IOException) {
                    throw RuntimeException("Unable to process file for MD5", e)
                } finally {
                    try {
                        fis.close()
                    } catch (ignored: IOException) {
                        // No-op
                    }
                }
            } catch (ignored: NoSuchAlgorithmException) {
                // No-op
            } catch (ignored: FileNotFoundException) {
                // No-op
            }
            if (md5Hash == null) {
                return false
            }
            return md5Hash.equals(md5, ignoreCase = true)

        }

    }
}
