/*
 * Exposes two JavaScript-callable methods that forward a parse result or parse error string to the
 * matching CallbackReference passed in at construction.
 */
package app.js.bridge

import android.webkit.JavascriptInterface
import app.engine.script.CallbackReference

class JsParseCallbacks(
    onResult: CallbackReference,
    onError: CallbackReference
) {
    val onResult: (String) -> Any? = onResult
    val onError: (String) -> Any? = onError

    @JavascriptInterface
    fun onParseResult(result: String) {
        onResult(result)
    }

    @JavascriptInterface
    fun onParseError(error: String) {
        onError(error)
    }
}
