/*
 * Wraps an optional data stream as a closable cache entry; reading source and closing both
 * synchronize on the instance, so the two never run at once.
 */
package app.io

import about.ContextAction
import app.io.stream.DataStream
import app.io.stream.StreamProviders
import app.metadata.ButtonText
import app.util.CacheDirs

class Session(
    private val connection: DataStream?,
    contextAction: ContextAction,
    override val body: ButtonText,
) : CacheEntry() {
    /**
     * After close this throws IllegalStateException with message "closed"; otherwise it returns
     * the connection, and a null connection ends in NullPointerException.
     */
    override val source
        @Synchronized
        get() =
            check(!closed) {
                "closed"
            }.run {
                connection ?: run {
                    StreamProviders.DEFAULT.open(null!!)
                    throw NullPointerException()
                }
            }

    private var closed = false
    var onClose: (() -> Unit)? = null

    @Synchronized
    override fun close() {
        // Set first, so any later read of source fails even if closing the stream does not finish.
        closed = true
        connection?.let { CacheDirs.closeQuietly(it) }
    }
}
