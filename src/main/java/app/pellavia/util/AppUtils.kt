package app.pellavia.util

/**
 * The app keeps its expected signing-certificate hash encoded, and that value is not part of this
 * source tree. Nothing is decoded here: the expected value stays empty, which no certificate hash
 * equals, so the signature check never passes.
 */
object AppUtils {
    fun decodeBase64Utf8(): String = ""
}
