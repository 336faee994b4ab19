package startup

import adapters.AdapterFactory
import android.text.TextUtils
import checks.Guards
import java.io.IOException
import java.util.Objects
import javax.net.ssl.SSLSocket
import socket.SettingNetworkConfig
import socket.SocketHandler

/**
 * Holds one string that serves as the package prefix of matched SSL socket classes, as the
 * text looked for by [matchesPrefix] and as the separator when joining values.
 */
class ConscryptPackageMatcher(val packagePrefix: String, kind: Int) : TextRangeCallback, SettingNetworkConfig {
    override fun self(): Any = this

    // every kind keeps the given prefix as it is
    constructor() : this("com.google.android.gms.org.conscrypt", 0)

    /**
     * Marks [apply] and returns false when the given range equals [packagePrefix];
     * returns true otherwise.
     */
    override fun matchesPrefix(
            wheel: CharSequence,
            start: Int,
            end: Int,
            apply: ContentCarouselLambda
    ): Boolean {
        // subSequence throws when start or end lies outside wheel or start exceeds end.
        if (TextUtils.equals(wheel.subSequence(start, end), packagePrefix)) {
            // Keeps only the low two bits of state, then sets bit 2; for example, 0b1011 becomes
            // 0b0111.
            apply.state = apply.state and 3 or 4
            return false
        }
        return true
    }

    override fun buildChainCleaner(sslSocket: SSLSocket): SocketHandler? {
        return AdapterFactory.forSocketClass(sslSocket.javaClass)
    }

    /**
     * Returns true if the class of the specified `sslSocket` lies in [packagePrefix].
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
            sslSocket.javaClass.name.startsWith("$packagePrefix.")

    /**
     * The result follows the set's iteration order.
     */
    fun joinSet(set: Set<*>): String {
        val builder = StringBuilder()
        appendJoined(builder, set.iterator())
        return builder.toString()
    }

    fun appendJoined(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            Guards.checkNotNull(builder)
            // An empty iterator leaves builder unchanged.
            if (iterator.hasNext()) {
                // A null element throws NullPointerException instead of appending "null".
                val first: Any = Objects.requireNonNull(iterator.next())
                builder.append(if (first is CharSequence) first else first.toString())
                while (iterator.hasNext()) {
                    // The stored string is the separator, so commaSeparated joins a and b as
                    // "a,b".
                    builder.append(packagePrefix)
                    val next: Any = Objects.requireNonNull(iterator.next())
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (ex: IOException) {
            // Any IOException is rethrown unchecked, as an AssertionError.
            throw AssertionError(ex)
        }

    }

    companion object {
        fun commaSeparated(): ConscryptPackageMatcher {
            // "," becomes both the join separator and the text matchesPrefix compares against.
            return ConscryptPackageMatcher(','.toString(), 1)
        }
    }
}
