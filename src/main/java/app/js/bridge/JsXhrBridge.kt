/*
 * Performs an HTTP request on behalf of script code and returns the outcome as a JSON string.
 * sendNative checks the method, turns a JSON array of [key, value] pairs into headers, adds a
 * body, parses the URL, runs the call synchronously through the client and packs the reply into
 * one object. Every exception is caught and reduced to an error string, so the caller always gets
 * the same two-field envelope instead of a thrown exception.
 */
package app.js.bridge

import android.webkit.JavascriptInterface
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import de.prosiebensat1digital.oasisjsbridge.PayloadArray
import de.prosiebensat1digital.oasisjsbridge.toPayload
import http.c0_2
import http.h0_2
import http.m0_2
import http.n0_2
import http.p0_2
import app.json.o_2
import org.json.JSONObject
import rp.b_2
import sr.k_2
import java.net.SocketTimeoutException
import java.util.Locale

class JsXhrBridge(val config: ValueHolder) {

    /**
     * Reuses the client held in config when that value is non-null; otherwise each bridge instance
     * builds its own.
     */
    val client: n0_2 = config.value ?: n0_2(m0_2())

    @JavascriptInterface
    fun sendNative(httpMethod: String, url: String, inputHeadersJson: String?, body: String?): String {
        ov.c_2.a.l("nativeSend($httpMethod, $url, $inputHeadersJson)")
        var responseObj: JSONObject? = null
        var errorString: String? = null
        try {
            // Methods match case-insensitively; any other, such as PATCH, throws here and is
            // returned as error "Unsupported http method: PATCH".
            when (httpMethod.lowercase(Locale.ROOT)) {
                "delete", "get", "put", "post" -> {
                }
                else -> throw Throwable("Unsupported http method: $httpMethod")
            }
            val headersBuilder = c0_2()
            // Only a payload array is read, so any other JSON shape leaves the headers empty;
            // entries missing a key or value are logged and skipped without failing the request.
            val inputHeadersObj = inputHeadersJson?.toPayload()
            (inputHeadersObj as? PayloadArray)
                ?.let {
                    for (i in 0 until it.count) {
                        val keyValue = it.getArray(i)
                        val key = keyValue?.getString(0)
                        val value = keyValue?.getString(1)
                        if (key != null && value != null) {
                            headersBuilder.a(key, value)
                        } else {
                            ov.c_2.a.m("Invalid header keyValue: $keyValue")
                        }
                    }
                }

            if (headersBuilder.e("user-agent") == null) {
            }
            val headers = headersBuilder.d()
            val requestBodyType = headers.b("content-type") ?: ""
            // A POST without a body still gets an empty body typed by the content-type header,
            // while a supplied body is sent for every accepted method, GET and DELETE included.
            var requestBody =
                if (body == null && httpMethod.lowercase(Locale.ROOT) == "post") k_2.n(
                    "",
                    h0_2.b(requestBodyType)
                )
                else null
            if (body != null) {
                requestBody = k_2.n(body, h0_2.b(requestBodyType))
            }
            val httpUrl = b_2.n(url) ?: throw Throwable("Cannot parse URL: $url")
            val requestBuilder = p0_2()
            requestBuilder.a_2 = httpUrl
            requestBuilder.f(headers)
            requestBuilder.g(httpMethod.uppercase(Locale.ROOT), requestBody)
            val request = requestBuilder.b()

            val response = FirebasePerfOkHttpClient.execute(client.l(request))
            val responseHeaders: MutableList<Array<String>> = mutableListOf()
            response.f
                .i()
                .forEach { (key, values) ->
                    responseHeaders.addAll(values.map {
                        // Each header value yields its own pair, so a header with two values
                        // becomes two entries; quotes not preceded by a backslash are escaped,
                        // turning a"b into a\"b.
                        arrayOf(
                            key,
                            it.replace(Regex("([^\\\\])\""), "\$1\\\\\"")
                        )
                    })
                }
            val responseText = response.v?.y()
            responseObj = JSONObject().also {
                it.put("statusCode", response.d)
                it.put("statusText", response.c)
                it.put("text", responseText)
                it.put("responseHeaders", o_2().e(responseHeaders.toTypedArray()))
            }
        } catch (e: SocketTimeoutException) {
            // Checked before the general handler, so timeouts always report the fixed string
            // timeout.
            ov.c_2.a.a("XHR timeout ($httpMethod $url): $e")
            errorString = "timeout"
        } catch (t: Throwable) {
            ov.c_2.a.a("XHR error ($httpMethod $url): $t")
            // Also receives the method and URL errors thrown above; a throwable without a message
            // gets a fixed text.
            errorString = t.message ?: "unknown XHR error"
        }
        return JSONObject().also {
            it.put("error", errorString)
            // After any failure responseObj is still null, so data holds the string "null" beside
            // the error; on success error is null.
            it.put("data", responseObj.toString())
        }.toString()
    }
}
