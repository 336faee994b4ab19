/*
 * Stand-in for oasis-jsbridge (de.prosiebensat1digital.oasisjsbridge), which no registry serves:
 * the members the app calls, running the scripts in Mozilla Rhino (interpreted mode). Scripts get
 * console.log/info/warn/error (handed to consoleConfig.appendMessage), XMLHttpRequest (sent
 * through xhrConfig's OkHttpClient) and Promise; a JS function mapped to a native interface
 * settles a returned Promise before its value goes back to Kotlin.
 */
package de.prosiebensat1digital.oasisjsbridge

import android.content.Context as AndroidContext
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.WildcardType
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.mozilla.javascript.NativeJSON
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

/** Kotlin interface whose methods are JavaScript functions. */
interface NativeToJsInterface

/** Kotlin interface whose methods JavaScript calls. */
interface JsToNativeInterface

class JsBridgeConfig private constructor() {
    class XhrConfig {
        var okHttpClient: OkHttpClient? = null
        var userAgent: String? = null
    }

    class ConsoleConfig {
        /** Gets the android.util.Log priority and the message of each console call. */
        var appendMessage: ((Int, String) -> Unit)? = null
    }

    val xhrConfig = XhrConfig()
    val consoleConfig = ConsoleConfig()

    companion object {
        fun standardConfig() = JsBridgeConfig()
    }
}

class JsBridge(val config: JsBridgeConfig, context: AndroidContext) {

    internal val scope: ScriptableObject = call { cx -> cx.initStandardObjects() }

    init {
        native("__console") { args -> config.consoleConfig.appendMessage?.invoke((args[0] as Number).toInt(), args[1].toString()) }
        native("__xhr") { args -> sendXhr(args[0].toString(), args[1].toString(), args[2].toString(), args[3]?.takeUnless { it is org.mozilla.javascript.Undefined }?.toString()) }
        evaluateUnsync(PRELUDE)
    }

    /** Runs [js] in the bridge's global scope. */
    fun evaluateUnsync(js: String) {
        call { cx -> cx.evaluateString(scope, js, "script", 1, null) }
    }

    /**
     * Frees the bridge. Each call here enters and leaves its own Rhino context, so no runtime or
     * thread is left to stop.
     */
    fun release() = Unit

    internal fun <T> call(block: (Context) -> T): T {
        val cx = Context.enter()
        try {
            cx.languageVersion = Context.VERSION_ES6
            cx.optimizationLevel = -1
            return block(cx)
        } finally {
            Context.exit()
        }
    }

    private fun native(name: String, body: (Array<Any?>) -> Any?) {
        ScriptableObject.putProperty(scope, name, object : BaseFunction() {
            override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<Any?>): Any? = body(args)
        })
    }

    private fun sendXhr(method: String, url: String, headersJson: String, body: String?): String {
        val headers = JSONObject(headersJson).let { json -> Headers.Builder().apply { json.keys().forEach { add(it, json.getString(it)) } }.build() }
        val builder = Request.Builder().url(url).headers(headers)
        config.xhrConfig.userAgent?.let { if (headers["User-Agent"] == null) builder.header("User-Agent", it) }
        builder.method(method.uppercase(), body?.toRequestBody(headers["Content-Type"]?.toMediaTypeOrNull()))
        (config.xhrConfig.okHttpClient ?: OkHttpClient()).newCall(builder.build()).execute().use { response ->
            val responseHeaders = JSONObject()
            response.headers.forEach { (name, value) -> responseHeaders.put(name.lowercase(), value) }
            return JSONObject()
                .put("status", response.code)
                .put("statusText", response.message)
                .put("headers", responseHeaders)
                .put("text", response.body?.string())
                .toString()
        }
    }

    private companion object {
        val PRELUDE = """
            var console = {};
            [['log', 3], ['debug', 3], ['info', 4], ['warn', 5], ['error', 6]].forEach(function (l) {
                console[l[0]] = function () { __console(l[1], Array.prototype.join.call(arguments, ' ')); };
            });
            function XMLHttpRequest() { this.readyState = 0; this.status = 0; this._headers = {}; this._responseHeaders = {}; }
            XMLHttpRequest.prototype.open = function (method, url) { this._method = method; this._url = url; this.readyState = 1; };
            XMLHttpRequest.prototype.setRequestHeader = function (name, value) { this._headers[name] = String(value); };
            XMLHttpRequest.prototype.getResponseHeader = function (name) { var v = this._responseHeaders[name.toLowerCase()]; return v === undefined ? null : v; };
            XMLHttpRequest.prototype.send = function (body) {
                var r;
                try { r = JSON.parse(__xhr(this._method || 'GET', this._url, JSON.stringify(this._headers), body == null ? null : String(body))); }
                catch (e) { this.readyState = 4; if (this.onerror) this.onerror(e); return; }
                this.status = r.status; this.statusText = r.statusText; this._responseHeaders = r.headers;
                this.responseText = r.text; this.response = this.responseType === 'json' ? JSON.parse(r.text) : r.text;
                this.readyState = 4;
                if (this.onreadystatechange) this.onreadystatechange();
                if (this.onload) this.onload();
            };
        """.trimIndent()
    }
}

/** A JavaScript value; built from code, it holds what the code evaluates to. */
class JsValue private constructor(val jsBridge: JsBridge, internal val value: Any?, @Suppress("UNUSED_PARAMETER") marker: Unit) {
    constructor(jsBridge: JsBridge, jsCode: String) :
        this(jsBridge, jsBridge.call { cx -> cx.evaluateString(jsBridge.scope, jsCode, "value", 1, null) }, Unit)

    internal companion object {
        fun of(bridge: JsBridge, value: Any?) = JsValue(bridge, value, Unit)
    }
}

/** A JSON object handed between Kotlin and JavaScript as its text. */
class JsonObjectWrapper(val jsonString: String) {
    constructor(vararg pairs: Pair<String, Any?>) :
        this(JSONObject().apply { pairs.forEach { (k, v) -> put(k, JSONObject.wrap(v)) } }.toString())
}

/** The function this value holds, called with no arguments; its result is wrapped as [R]. */
@Suppress("UNCHECKED_CAST")
fun <R> JsValue.mapToNativeFunction0(): () -> R = {
    val function = value as Function
    JsValue.of(jsBridge, jsBridge.call { cx -> settle(cx, jsBridge, function.call(cx, jsBridge.scope, jsBridge.scope, emptyArray())) }) as R
}

/** This JavaScript object as [T]: each method calls the object's function of the same name. */
inline fun <reified T : NativeToJsInterface> JsValue.mapToNative(): T = mapToNative(T::class.java)

fun <T> JsValue.mapToNative(type: Class<T>): T {
    val target = value as Scriptable
    val bridge = jsBridge
    @Suppress("UNCHECKED_CAST")
    return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "toString" -> return@newProxyInstance "JsValue($type)"
            "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
            "equals" -> return@newProxyInstance proxy === args?.get(0)
        }
        // A suspend function's last parameter is its continuation, whose type argument is the
        // declared result type.
        val suspending = method.parameterTypes.lastOrNull() == kotlin.coroutines.Continuation::class.java
        val jsArgs = (if (suspending) args.dropLast(1) else args?.toList().orEmpty())
        val resultType = if (suspending) {
            val arg = (method.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0]
            ((arg as? WildcardType)?.lowerBounds?.firstOrNull() ?: arg).let { (it as? ParameterizedType)?.rawType ?: it } as Class<*>
        } else {
            method.returnType
        }
        bridge.call { cx ->
            val function = ScriptableObject.getProperty(target, method.name) as? Function
                ?: error("JavaScript object has no function ${method.name}")
            val converted = jsArgs.map {
                if (it is JsonObjectWrapper) NativeJSON.parse(cx, bridge.scope, it.jsonString) { _, _, _, a -> a[1] } else Context.javaToJS(it, bridge.scope)
            }.toTypedArray()
            val result = settle(cx, bridge, function.call(cx, bridge.scope, target, converted))
            when (resultType) {
                JsonObjectWrapper::class.java -> JsonObjectWrapper(NativeJSON.stringify(cx, bridge.scope, result, null, null).toString())
                String::class.java -> Context.toString(result)
                Unit::class.java, Void.TYPE -> Unit
                else -> Context.jsToJava(result, resultType)
            }
        }
    } as T
}

/** A Promise is run to its end: its value comes back, its rejection is thrown. */
internal fun settle(cx: Context, bridge: JsBridge, value: Any?): Any? {
    val then = (value as? Scriptable)?.let { ScriptableObject.getProperty(it, "then") } as? Function ?: return value
    var outcome: Result<Any?>? = null
    val onValue = object : BaseFunction() {
        override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<Any?>): Any? {
            outcome = Result.success(args.getOrNull(0)); return null
        }
    }
    val onError = object : BaseFunction() {
        override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<Any?>): Any? {
            outcome = Result.failure(IllegalStateException(Context.toString(args.getOrNull(0)))); return null
        }
    }
    then.call(cx, bridge.scope, value as Scriptable, arrayOf(onValue, onError))
    cx.processMicrotasks()
    return (outcome ?: error("JavaScript promise did not settle")).getOrThrow()
}
