/*
 * Evaluates a script inside a JavaScript bridge, calls the createApi function it defines, and
 * decodes the JSON it returns into a StreamResult. handle normalizes the config, then
 * evaluateScript builds a bridge on the IO dispatcher. The bridge's requests go through one shared
 * OkHttp client that resolves hosts with the given Dns, and its console output goes to the
 * callback field. The bridge is released after every run, and failures are logged and returned as
 * a failed Result.
 */
package app.engine.script

import android.content.Context
import app.pellavia.mobile.engine.MvlApi
import app.pellavia.mobile.engine.model.StreamResult
import de.prosiebensat1digital.oasisjsbridge.JsBridge
import de.prosiebensat1digital.oasisjsbridge.JsBridgeConfig
import de.prosiebensat1digital.oasisjsbridge.JsValue
import de.prosiebensat1digital.oasisjsbridge.JsonObjectWrapper
import de.prosiebensat1digital.oasisjsbridge.mapToNative
import de.prosiebensat1digital.oasisjsbridge.mapToNativeFunction0
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Dns
import okhttp3.OkHttpClient
import timber.log.Timber

class HttpStreamProvider(
    private val context: Context,
    dnsOverHttps: Dns
) : SuspendHandler {

    /**
     * Built on first use and reused across calls; host lookups go through the given resolver.
     */
    private val httpClient by lazy { OkHttpClient.Builder().dns(dnsOverHttps).build() }
    /**
     * Set at the start of each evaluateScript call and read by the console hook, so messages go to
     * the handler of the most recent call.
     */
    private var callback: ((Int, String) -> Unit)? = null

    override suspend fun handle(script: String, config: ScriptConfig): Result<StreamResult> {
        // Old-scheme configs are switched to the new scheme, so through handle the script always
        // receives the parameter object and parse is not called.
        val enrichedConfig = if (!config.useNewScheme) {
            config.copy(useNewScheme = true)
        } else {
            config
        }
        return evaluateScript(script, config = enrichedConfig, error = NoOpErrorLambda).map {
            Gson().fromJson(it, StreamResult::class.java)
        }
    }

    private suspend fun evaluateScript(
        script: String,
        config: ScriptConfig,
        error: (Int, String) -> Unit
    ): Result<String> {
        callback = error
        val result = runCatching {
            withContext(Dispatchers.IO) {
                val jsBridge by lazy {
                    JsBridge(
                        JsBridgeConfig.standardConfig().apply {
                            xhrConfig.okHttpClient = httpClient
                            xhrConfig.userAgent = config.ua
                            // The lambda reads the callback field when a message arrives, not when
                            // the bridge is built.
                            consoleConfig.appendMessage = { priority, message ->
                                callback?.invoke(priority, message)
                            }
                        },
                        context
                    )
                }
                try {
                jsBridge.evaluateUnsync(script.trimIndent())

                // The script must define a global no-argument createApi function whose result is
                // mapped onto MvlApi.
                val api = JsValue(jsBridge, "createApi")
                    .mapToNativeFunction0<JsValue>()
                    .invoke()
                    .mapToNative<MvlApi>()
                if (config.useNewScheme) {
                    // A null enginePayload is sent as an empty string.
                    val parameters = JsonObjectWrapper(
                        "env" to config.env,
                        "ua" to config.ua,
                        "loadSubtitles" to config.loadSubtitles,
                        "loadThumbnails" to config.loadThumbnails,
                        "loadChapters" to config.loadChapters,
                        "enginePayload" to config.enginePayload.orEmpty()
                    )
                    Timber.d(parameters.jsonString)
                    api.retrieveContent(parameters).jsonString
                } else {
                    api.parse()
                }
                } finally {
                    // Runs even when evaluation throws, so no bridge outlives its call.
                    jsBridge.release()
                }
            }
        }
        result.exceptionOrNull()?.let { Timber.e(it) }
        return result
    }
}
