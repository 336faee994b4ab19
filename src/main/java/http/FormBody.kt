/*
 * Builds a request body from field names and values that are already encoded, written as
 * name=value pairs joined by '&', with the url-encoded form media type. Both contentLength and
 * writeTo go through writeOrCountBytes. When counting, it writes into a scratch Buffer and
 * measures it. When writing, it puts the bytes into the sink's own buffer.
 */
package http

import http.MediaType.Companion.toMediaType
import io.Buffer
import io.BufferedSink
import util.Util

/**
 * Names and values are paired by index, and the loop walks only encodedNames, so encodedValues
 * must have at least as many entries.
 */
class FormBody(encodedNames: ArrayList<String>, encodedValues: ArrayList<String>) :
    ContentTypeHolder() {
    @JvmField
    val encodedNames: List<String> = Util.toImmutableList(encodedNames)
    @JvmField
    val encodedValues: List<String> = Util.toImmutableList(encodedValues)

    override fun contentType(): MediaType = CONTENT_TYPE

    override fun contentLength(): Long = writeOrCountBytes(null, true)

    override fun writeTo(sink: BufferedSink) {
        writeOrCountBytes(sink, false)
    }

    /** Writes the encoded form to [sink], or only counts its length when [countBytes] is set. */
    fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
        // Counting uses a fresh Buffer so no bytes reach a sink, and the non-null sink is required
        // only when writing.
        val buffer = (if (countBytes) Buffer() else sink!!.buffer)
        for (i in encodedNames.indices) {
            // The separator goes before every pair but the first, so names [a, b] with values [1,
            // 2] give "a=1&b=2", which is 7 bytes.
            if (i > 0) buffer.writeByte('&'.code)
            buffer.writeUtf8(encodedNames[i])
            buffer.writeByte('='.code)
            buffer.writeUtf8(encodedValues[i])
        }

        val size: Long
        if (countBytes) {
            size = buffer.size
            // The scratch bytes are discarded after measuring, and the write path reports 0
            // because its length is not tracked.
            buffer.clear()
        } else {
            size = 0L
        }
        return size
    }

    companion object {
        @JvmField
        val CONTENT_TYPE: MediaType = "application/x-www-form-urlencoded".toMediaType()
    }
}
