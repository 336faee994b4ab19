/*
 * Gives the JavaScript engine a global async request function that performs HTTP calls natively.
 * Construction registers sendRequest with the bridge and then evaluates a script that wraps it.
 * The constructor blocks its thread until that script has run, so the JS function exists once
 * construction returns. Each call maps the JSON argument into RequestData and builds an HTTP
 * request with headers and a body. It runs that request synchronously through
 * FirebasePerfOkHttpClient, using a per-call timeout. It returns status, status text, flattened
 * headers and body text as one JSON object.
 */
package app.pellavia.mobile.engine.extension

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import de.prosiebensat1digital.oasisjsbridge.JsBridge
import de.prosiebensat1digital.oasisjsbridge.JsonObjectWrapper

import http.d0_2
import http.h0_2
import http.m0_2
import http.n0_2
import http.p0_2

import app.json.o_2

import mq.g_2

import ov.c_2

import sr.k_2

import app.js.bridge.EngineConfig

import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.typeOf

import kotlinx.coroutines.runBlocking

class RequestExtension(
    jsBridge: JsBridge,
    config: EngineConfig,
    coroutineContext: CoroutineContext,
) {
    /**
     * Taken from the config when set, otherwise newly constructed; sendRequest derives each call's
     * client from it and never reassigns it.
     */
    private var okHttpClient: n0_2 = config.okHttpClient ?: n0_2(m0_2())

    // Copies the settings of a default instance into a new one, adding the date type adapters
    private val gson: o_2 = run {
        val defaults = o_2()
        val instanceCreators = HashMap(defaults.h)
        val factories = ArrayList(defaults.t)
        val hierarchyFactories = ArrayList(defaults.u)
        val reflectionFilters = LinkedList(defaults.x)
        val datePattern = defaults.q
        val dateStyle = defaults.r
        val timeStyle = defaults.s

        // Factories in reverse order, followed by the hierarchy factories in reverse order
        val allFactories = ArrayList(factories)
        Collections.reverse(allFactories)
        val reversedHierarchyFactories = ArrayList(hierarchyFactories)
        Collections.reverse(reversedHierarchyFactories)
        allFactories.addAll(reversedHierarchyFactories)

        // When this flag is false, only the Date adapter is added, never the two extra typed ones.
        val sqlTypesSupported = pq.f_2.a_2
        val defaultDateType = g_2.b
        // A non-blank pattern takes precedence over the styles, and a whitespace-only pattern
        // counts as absent. The styles are used only when neither equals 2; otherwise no date
        // adapter is added at all.
        if (datePattern != null && datePattern.trim().isNotEmpty()) {
            allFactories.add(mq.w_2(Date::class.java, mq.c_2(defaultDateType, datePattern, 0)))
            if (sqlTypesSupported) {
                allFactories.add(mq.w_2(pq.f_2.c.a, mq.c_2(pq.f_2.c, datePattern, 0)))
                allFactories.add(mq.w_2(pq.f_2.b.a, mq.c_2(pq.f_2.b, datePattern, 0)))
            }
        } else if (dateStyle != 2 && timeStyle != 2) {
            allFactories.add(mq.w_2(Date::class.java, mq.c_2(defaultDateType, dateStyle, timeStyle, 0)))
            if (sqlTypesSupported) {
                allFactories.add(mq.w_2(pq.f_2.c.a, mq.c_2(pq.f_2.c, dateStyle, timeStyle, 0)))
                allFactories.add(mq.w_2(pq.f_2.b.a, mq.c_2(pq.f_2.b, dateStyle, timeStyle, 0)))
            }
        }

        // The original factory and hierarchy lists are passed as fresh copies, alongside the
        // combined list built above.
        o_2(
            defaults.f, defaults.g, HashMap(instanceCreators), defaults.i, defaults.j, defaults.k,
            defaults.l, defaults.m, defaults.n, defaults.o, defaults.p, defaults.y, datePattern,
            dateStyle, timeStyle, ArrayList(factories), ArrayList(hierarchyFactories), allFactories,
            defaults.v, defaults.w, ArrayList(reflectionFilters)
        )
    }

    init {
        // This must run before the script is built, because the returned value is interpolated
        // into it to reference the native function. The type list gives the argument type and then
        // the return type.
        val sendRequestFunc = jsBridge.registerJsToNativeFunction(
            this::sendRequest,
            listOf(typeOf<JsonObjectWrapper>(), typeOf<JsonObjectWrapper>())
        )

        c_2.a.a("evaluateSendRequest")

        // The native call runs synchronously inside the async wrapper, so JS callers receive a
        // Promise that resolves to the returned object.
        val register = """
            globalThis.request = async (arg) =>  {    
                console.log("Request custom kotlin method")

                let res = ${sendRequestFunc}(arg)
                console.log(res)
                return res
            };
            """.trimIndent()

        runBlocking(coroutineContext) {
            // This only logs a warning; evaluation proceeds on the main thread anyway.
            if (jsBridge.isMainThread()) {
                c_2.a.m("WARNING: evaluating JS code in the main thread! Consider using non-blocking API or evaluating JS code in another thread!")
            }
            jsBridge.evaluate<Any>(register, typeOf<Any>(), true)
        }
    }

    @Suppress("unused")
    private fun sendRequest(request: JsonObjectWrapper): JsonObjectWrapper {
        c_2.a.a("Send request native func")

        val deserialized = gson.b(RequestData::class.java, request.jsonString) as RequestData;

        // An explicit method wins. When method is null, a non-null data gives "post", and
        // otherwise "get".
        val method = if (deserialized.method != null) {
            deserialized.method
        } else if (deserialized.data != null) {
            "post"
        } else {
            "get"
        }

        // The value is applied in seconds below, so a missing value means 20 seconds and 5000
        // means 5000 seconds.
        val timeout = deserialized.timeoutMs ?: 20

        // The comparison ignores case, so "PATCH" is accepted, while "head" falls through to the
        // throwing branch.
        when (method.lowercase()) {
            "delete", "get", "put", "post", "patch" -> {
                // The list alternates name and value, so two headers give four entries; 20 is only
                // the initial capacity.
                val namesAndValues = ArrayList<String>(20)
                // A null headers map yields no headers.
                for ((name, value) in deserialized.headers.orEmpty()) {
                    k_2.f(name)
                    k_2.g(value, name)
                    namesAndValues.add(name)
                    // Only values are trimmed; names are kept as given.
                    namesAndValues.add(value.trim())
                }
                val headers: d0_2 = d0_2(namesAndValues.toTypedArray())

                // A missing content type becomes an empty string rather than null.
                val contentType = headers.b("content-type") ?: ""

                // A post or put without data gets an empty body, while other methods without data
                // get a null body. When data is present, it becomes the body for every method,
                // including get.
                var body = if (deserialized.data == null &&
                    listOf(
                        "post",
                        "put"
                    ).contains(method.lowercase())
                ) {
                    k_2.n("", h0_2.b(contentType))
                } else deserialized.data?.let {
                    k_2.n(
                        it,
                        h0_2.b(contentType)
                    )
                };

                c_2.a.a("Performing request (query: ${deserialized.url})...")

                val url = rp.b_2
                    .n(deserialized.url)
                    ?: throw Throwable("Cannot parse URL: ${deserialized.url}")

                // The method is sent in uppercase, even when the caller wrote it in lowercase.
                val request = p0_2().apply {
                    a_2 = url
                    f(headers)
                    g(method.uppercase(), body)
                }.b()

                // The timeout is set on the derived object, and a new client is constructed from
                // it, so the okHttpClient field keeps its settings across calls.
                val client = okHttpClient.k()
                client.c(timeout.toLong(), TimeUnit.SECONDS)

                val response =
                    FirebasePerfOkHttpClient.execute(
                        n0_2(client)
                            .l(request)
                    )

                // A header with one value keeps it as is. A header with several values becomes one
                // string shaped like a JSON array, e.g. values a and b give ["a", "b"].
                val headersMap = response.f.i().map {
                    it.key to if (it.value.size == 1) it.value[0] else "[\"${it.value.joinToString("\", \"")}\"]"
                }.toMap()

                // The text entry is null when response.v is null.
                return JsonObjectWrapper(
                    Pair("status", response.d),
                    Pair("statusText", response.c),
                    Pair("headers", headersMap),
                    Pair("text", response.v?.y())
                )
            }

            else -> throw Throwable("Unsupported http method: $method")
        }
    }
}
