/*
 * Implements the JavaScript-callable Base64 interface as one shared object: atob turns Base64 text
 * into a UTF-8 string and btoa turns a string's UTF-8 bytes into single-line Base64.
 */
@file:JvmName("NativeApiKt")

package app.pellavia.mobile.data.js

import android.util.Base64
import en.a_2
import java.nio.charset.Charset

val nativeApi = object : NativeApi {
    override fun atob(str: String): String {
        // DEFAULT decoding accepts line breaks in the input, and invalid Base64 throws
        // IllegalArgumentException.
        val result = String(Base64.decode(str, Base64.DEFAULT), Charset.forName("UTF-8"))
        a_2.a.a("atob(str:${str}) return $result")
        return result
    }

    // toByteArray() encodes as UTF-8, so non-ASCII characters become multibyte sequences instead
    // of being rejected.
    override fun btoa(str: String): String {
        // The NO_WRAP flag keeps output on one line with no trailing newline.
        val result =
            String(Base64.encode(str.toByteArray(), Base64.NO_WRAP), Charset.forName("UTF-8"))
        a_2.a.a("btoa(str:${str}) return $result")
        return result
    }
}
