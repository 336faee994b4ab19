/*
 * Stores a response's send and receive times, whether it had a handshake, and its headers, and
 * converts them to and from a line-based text form. One constructor copies these from a live
 * response. The other parses what writeTo produces, so both must keep the same order: sent time,
 * received time, handshake flag, header count, then one "name: value" line per header.
 */
package app.pellavia.network

import okhttp3.CacheControl
import http.Headers
import http.MediaType
import http.MediaType.Companion.toMediaTypeOrNull
import http.Response

import okio.BufferedSink
import okio.BufferedSource

class CacheEntry {
    val sentRequestAtMillis: Long
    val receivedResponseAtMillis: Long
    /**
     * Parsed from headers on first access; NONE mode skips synchronization, so concurrent first
     * access is not guarded.
     */
    val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) {
        CacheControl.parse(headers)
    }
    val hasHandshake: Boolean
    val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE) {
        headers["Content-Type"]?.toMediaTypeOrNull()
    }
    val headers: Headers

    constructor(response: Response) {
        sentRequestAtMillis = response.sentRequestAtMillis
        receivedResponseAtMillis = response.receivedResponseAtMillis
        hasHandshake = response.handshake != null
        headers = response.headers
    }

    constructor(source: BufferedSource) {
        // Each readUtf8LineStrict throws an EOFException if the source ends before a newline, and
        // a non-numeric line fails in toLong or toInt.
        sentRequestAtMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        receivedResponseAtMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        hasHandshake = source.readUtf8LineStrict(Long.MAX_VALUE).toInt() > 0

        val headerCount = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val headersBuilder = Headers.Builder()

        for (i in 0 until headerCount) {
            // Each header is stored as "name: value"
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            // Splits at the first colon, so "X-Id: a:b" gives the name "X-Id" and keeps everything
            // after that colon, including "a:b", as the value.
            val index = line.indexOf(':')
            if (index == -1) {
                throw IllegalArgumentException("Unexpected header: ".plus(line).toString())
            }
            val name = line.substring(0, index).trim()
            val value = line.substring(index + 1)
            headersBuilder.addUnsafeNonAscii(name, value)
        }

        headers = headersBuilder.build()
    }

    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestAtMillis)
        sink.writeByte(10)
        sink.writeDecimalLong(receivedResponseAtMillis)
        sink.writeByte(10)
        // The handshake is written as 1 or 0, and the reader treats any number above zero as true.
        sink.writeDecimalLong(if (hasHandshake) 1L else 0L)
        sink.writeByte(10)
        val responseHeaders: Headers = headers
        sink.writeDecimalLong(responseHeaders.size.toLong())
        sink.writeByte(10)
        val size: Int = responseHeaders.size

        for (i in 0 until size) {
            sink.writeUtf8(responseHeaders.name(i))
            sink.writeUtf8(": ")
            sink.writeUtf8(responseHeaders.value(i))
            sink.writeByte(10)
        }
    }
}
