/*
 * Builds a WebView with JavaScript enabled and registers two native objects on it, one that sends
 * script-issued HTTP requests through a lazily created client and one that reports parse outcomes
 * to ParseResult.
 */
package app.engine.script

import android.content.Context
import android.webkit.WebView
import app.js.bridge.JsParseCallbacks
import app.js.bridge.JsXhrBridge

class WebViewRequester(context: Context) : SuspendHandler {

    /**
     * Created on first access, which the XHR bridge registration in init triggers.
     */
    private val clientLazy = lazy(HttpClientFactory)

    val isReady = false

    init {
        val wv = WebView(context)
        wv.settings.javaScriptEnabled = true
        wv.webChromeClient = RequesterChromeClient(this)

        wv.addJavascriptInterface(
            JsXhrBridge(clientLazy.value),
            "XMLHttpRequestExtension_send_native"
        )

        wv.addJavascriptInterface(
            JsParseCallbacks(OnResult { ParseResult.onSelected() }, OnResult { res -> ParseResult.onFailure(0) }),
            "ResultBridge"
        )
    }

    override suspend fun handle(
        script: String,
        config: ScriptConfig,
    ): Result<Nothing> {
        return Result.failure(NotImplementedError())
    }
}
