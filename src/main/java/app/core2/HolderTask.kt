/*
 * Holds one untyped value with an integer kind tag and exposes, side by side, the operations that
 * each kind of value supports. Each constructor picks the value and the kind. Each method casts
 * value to the type it needs, so a method works only on a holder built with a matching kind. The
 * operations are: clearing shared preferences after an app restore, decoding a grid of bits into a
 * payload with a mirrored retry, scanning leading ID3 tags, reading a cached settings JSON file,
 * starting a traced stream request, and rendering a list or header pairs as text.
 */
package app.core2

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.media.AudioAttributesCompat
import androidx.work.impl.WorkDatabase
import audio.LegacyAttributesBuilder
import audio.ModernAttributesBuilder
import blocks.CodeBlock
import common.IoHelpers
import compat.ComposeHelpers
import decoding.ComposeNodeBlock
import encoding.Base64Codec
import errors.ChecksumError
import errors.FormatError
import extract.InputReader
import files.FileStore
import frames.FramePredicate
import galois.DecodeFailure
import galois.GenericField
import headers.HeaderBuilder
import logging.CrashLogger
import media.MediaTags
import net.CallHeaders
import parsing.CallbackHolder
import pool.PoolDelegate
import qr.MirrorInfo
import qr.PayloadDecoder
import results.BitGrid
import results.DisconnectTask
import http.Route
import tags.TagDecoder
import tasks.TaskScheduler
import tracing.TraceCloser
import tracing.Tracing
import transport.StreamHandle
import transport.StreamState
import v4.ImageSource
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class HolderTask(value: Any?, kind: Int) : AndroidViewPlacement {

    /**
     * Mutable, but only toString reads it, to choose how value is printed.
     */
    var kind: Int = kind
    val value: Any? = value

    /**
     * The value comes from initialValue, so HolderTask(9) holds an empty ArrayList, which
     * appendValue, appendKeyValue and the kind 9 branch of toString expect.
     */
    constructor(kind: Int) : this(initialValue(kind), kind)

    /**
     * Runs clearIfRestored only after the primary constructor has stored the SharedPreferences,
     * because that check reads value.
     */
    constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", 0), 7) {
        clearIfRestored(context)
    }

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 3)

    /**
     * Kind 6 holds a File that getCacheFile and readCachedSettings read back.
     */
    constructor(fileStore: FileStore) : this(fileStore.fileFor("com.crashlytics.settings.json"), 6)

    /**
     * Goes through the PoolDelegate constructor, so the holder ends up as kind 12.
     */
    constructor(timeUnit: TimeUnit) : this(PoolDelegate(TaskScheduler.shared, timeUnit))

    constructor(delegate: PoolDelegate) : this(delegate, 12)

    /**
     * Stores the flat name/value list as an array of kind 11, which toString prints as one "name:
     * value" line per pair.
     */
    constructor(headers: HeaderBuilder) : this((headers.namesAndValues as List<String>).toTypedArray(), 11)

    constructor(headers: HeaderBuilder, flags: Int) : this(headers)

    fun appendValue(p0: Any?) {
        (value as ArrayList<String>).add("$p0")
    }

    /**
     * Stores the pair as "key=value", so appendKeyValue(3, "n") adds "n=3"; a null in either
     * argument is written as "null".
     */
    fun appendKeyValue(p0: Any?, p1: String?) {
        (value as ArrayList<String>).add("$p1=$p0")
    }

    /**
     * A marker file in the no-backup directory is missing both on first run and after a restore
     * from backup. createNewFile returns true only when this call creates it, so the check runs
     * once. Preferences that are already non-empty at that point must have come from a backup, so
     * they are wiped. An IOException only reaches the logging check.
     */
    fun clearIfRestored(context: Context) {
        val file =
            File(ComposeHelpers.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    val isEmpty = synchronized(this) {
                        (value as SharedPreferences).all.isEmpty()
                    }
                    if (!isEmpty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.message
                }
            }
        }
    }

    /**
     * Synchronized on this, like clearPreferences and the emptiness check in clearIfRestored.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (value as MutableSet<Route>).remove(route)
    }

    /**
     * Reads the version and error-correction level, splits the codewords into blocks, and sums
     * their data counts to size one output buffer. Each block is corrected in place, and only its
     * data codewords are appended. The joined bytes are then decoded into the result.
     */
    fun decodeResponse(
        parser: CallbackHolder,
        map: Map<*, *>?
    ): DisconnectTask {
        val symmetric = parser.readVersion()
        val digest = parser.readFormatInfo().errorLevel()
        val segments = CodeBlock.split(parser.readCodewords(), symmetric, digest)
        var totalSize = 0
        for (segment in segments) {
            totalSize += segment.dataCount()
        }
        val allBytes = ByteArray(totalSize)
        var offset = 0
        for (segment in segments) {
            val data = segment.codewords()
            val remaining = segment.dataCount()
            // Kotlin bytes are signed, so masking maps them to 0..255 for the decoder; for
            // example, byte -1 becomes 255.
            val intArray = IntArray(data.size) { data[it].toInt() and 0xFF }
            try {
                (value as ComposeNodeBlock).decode(intArray, data.size - remaining)
                for (i in 0 until remaining) {
                    data[i] = intArray[i].toByte()
                }
            } catch (e: DecodeFailure) {
                // Turns a decode failure into ChecksumError so that fetchWithRetry can catch it
                // and retry.
                throw ChecksumError.instance()
            }
            for (i in 0 until remaining) {
                allBytes[offset++] = data[i]
            }
        }
        return PayloadDecoder.decode(allBytes, symmetric, digest, map)
    }

    /**
     * Tries a normal read first and keeps the first FormatError or ChecksumError. Any other
     * exception propagates at once. When the mirrored read succeeds, its result is tagged with
     * MirrorInfo.
     */
    fun fetchWithRetry(bits: BitGrid, map: Map<*, *>?): DisconnectTask {
        val parser = CallbackHolder(bits)
        var e: FormatError? = null
        var c: ChecksumError? = null
        try {
            return decodeResponse(parser, map)
        } catch (e1: FormatError) {
            e = e1
        } catch (c1: ChecksumError) {
            c = c1
        }
        // Second attempt reads the symbol mirrored
        try {
            parser.remask()
            parser.markMirrored()
            parser.readVersion()
            parser.readFormatInfo()
            parser.mirror()
            val result = decodeResponse(parser, map)
            result.setExtra(MirrorInfo())
            return result
        } catch (retryError: FormatError) {
            // When the mirrored read also fails, the caller sees the error from the first attempt,
            // not the retry's.
            throw e ?: c!!
        } catch (retryError: ChecksumError) {
            throw e ?: c!!
        }
    }

    /**
     * commit writes synchronously, so the preferences are cleared on disk before this call
     * returns.
     */
    @Synchronized
    fun clearPreferences() {
        (value as SharedPreferences).edit().clear().commit()
    }

    fun getDelegate(): PoolDelegate? {
        return value as PoolDelegate?
    }

    fun getCacheFile(): File? {
        return value as File?
    }

    /**
     * Peeks a 10-byte header for each tag until EOF or a header that is not a tag. Only the first
     * tag is decoded; later tags are just skipped. The full tag length is the sync-safe body size
     * plus 10, so tags of 100 and 50 bytes give an offset of 170. At the end the peek position is
     * reset and then moved past all the tags found.
     */
    @Throws(IOException::class)
    fun readFrames(input: InputReader, predicate: FramePredicate?): MediaTags? {
        var metadata: MediaTags? = null
        var offset = 0
        val scratch: ImageSource = value as ImageSource
        while (true) {
            try {
                input.peekFully(scratch.bytes(), 0, 10)
            } catch (e: EOFException) {
                break
            }
            scratch.seek(0)
            // 4801587 is the "ID3" tag header
            if (scratch.readUInt24() != 4801587) {
                break
            }
            scratch.skip(3)
            val tagSize: Int = scratch.readSyncSafeInt()
            val i = tagSize + 10
            if (metadata == null) {
                val frame = ByteArray(i)
                // The decoder receives the whole tag, with the 10 header bytes already peeked
                // placed in front of the body.
                System.arraycopy(scratch.bytes(), 0, frame, 0, 10)
                input.peekFully(frame, 10, tagSize)
                metadata = TagDecoder(predicate).decode(i, frame)
            } else {
                input.advancePeek(tagSize)
            }
            offset += i
        }
        input.resetPeek()
        input.advancePeek(offset)
        return metadata
    }

    /**
     * Returns null when the file is missing or when reading or parsing throws; the exception is
     * only logged. The stream is closed in finally, and this step also runs when no stream was
     * opened.
     */
    fun readCachedSettings(): JSONObject? {
        val logger: CrashLogger = CrashLogger.instance
        logger.checkReady()
        var stream: FileInputStream? = null
        var json: JSONObject? = null
        try {
            val file = getCacheFile()
            if (!file?.exists()!!) {
                logger.debug("Settings file does not exist.")
            } else {
                stream = FileInputStream(file)
                val rawData: String = IoHelpers.readFully(stream)
                json = JSONObject(rawData)
            }
        } catch (exception: Exception) {
            logger.error("Failed to fetch cached settings", exception)
        } finally {
            IoHelpers.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return json
    }

    /**
     * The path is "/" plus the method's full name. When body bytes are given, the stream is marked
     * idempotent and the bytes are sent as a Base64 query, so bytes 1, 2, 3 give "?AQID". The
     * stream starts while holding its state lock.
     */
    fun sendRequest(headers: CallHeaders, bs: ByteArray?) {
        Tracing.startTask()
        try {
            var uri = "/" + StreamHandle.methodOf(value as StreamHandle).fullName()
            if (bs != null) {
                StreamHandle.markIdempotent(value as StreamHandle)
                uri = uri + '?' + Base64Codec.standard().encode(bs)
            }
            synchronized(StreamState.lockOf(StreamHandle.stateOf(value as StreamHandle))) {
                StreamState.startStream(
                    StreamHandle.stateOf(value as StreamHandle),
                    headers,
                    uri
                )
            }
        } catch (e1: Throwable) {
            // Rethrows the original error, and the finally block still closes the trace with that
            // error, so any failure to close is suppressed into it.
            try {
                throw e1
            } finally {
                closeTrace(e1)
            }
        }
        closeTrace(null)
    }

    /**
     * Kind 9 prints the list itself. Kind 11 prints pairs, so ["A","1","B","2"] gives "A: 1\nB:
     * 2\n", and an odd trailing element is dropped because length rounds down. Any other kind
     * falls back to the default text.
     */
    override fun toString(): String {
        val value = this.value
        return when (kind) {
            9 -> {
                (value as ArrayList<*>).toString()
            }
            11 -> {
                val strArr2 = (value as Array<String>)
                val builder = StringBuilder()
                val length = strArr2.size / 2
                for (i in 0 until length) {
                    builder.append(strArr2[2 * i])
                    builder.append(": ")
                    builder.append(strArr2[2 * i + 1])
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {

        /**
         * Kind 12 gets the same one-minute pool that the TimeUnit constructor builds. Every kind
         * without its own branch, such as 0, gets an attributes builder.
         */
        private fun initialValue(kind: Int): Any? = when (kind) {
            2 -> ImageSource(10)
            4 -> HashMap<Any?, Any?>(50)
            8 -> ComposeNodeBlock(GenericField.matrixField, 6)
            9 -> ArrayList<Any?>()
            12 -> PoolDelegate(TaskScheduler.shared, TimeUnit.MINUTES)
            13 -> LinkedHashSet<Any?>()
            else -> {
                AudioAttributesCompat.b
                // The modern builder is used only on API 26 and above.
                if (Build.VERSION.SDK_INT >= 26) ModernAttributesBuilder() else LegacyAttributesBuilder()
            }
        }

        @JvmStatic
        fun closeTrace(error: Throwable?) {
            val closer = TraceCloser.instance
            if (error != null) {
                try {
                    closer.close()
                } catch (e2: Throwable) {
                    error.addSuppressed(e2)
                }
            } else {
                closer.close()
            }
        }

        @JvmStatic
        fun joinKeyParts(str1: String?, str2: String?): String {
            return "$str1|T|$str2|*"
        }
    }
}
