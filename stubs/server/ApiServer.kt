// Stand-in for the app's REST API (/api/v3/...): answers the calls of the app's Retrofit
// interfaces from the titles, references and users in data.json, and keeps users' favourites,
// watch histories, sessions, tokens and reports in memory. Start: ApiServer.main (server.port).
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Each request goes through respond, which splits the path into decoded segments, parses the query
 * and the body, and hands them to route. route serves posters, the APK, HLS playlists, silent MP3
 * segments and subtitles itself and passes everything under api/v3 to api. Strings and byte arrays
 * are sent as they are, with a type taken from the path's extension, while JSON results are
 * wrapped in a data/message/success envelope. In string and JSON answers every "{base}" becomes
 * the request's Host. An HttpError keeps its own status and any other exception becomes a 500, and
 * both carry an envelope with empty data.
 */
class ApiServer(private val data: JsonObject, port: Int = 0) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The server's time in milliseconds: tokens expire against it. */
    @Volatile
    var clock: () -> Long = System::currentTimeMillis

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    private class HttpError(val code: Int, message: String) : Exception(message)
    private class Session(val userId: Int, val deviceId: String, val expiresAt: Long)
    private class QrKey(val expiresAt: Long, var userId: Int? = null)
    private class Entry(val id: Int, val addedAt: String, var updatedAt: String, var value: JsonObject)
    private class Call(val method: String, val path: List<String>, val query: Map<String, List<String>>, val body: String, val headers: Map<String, List<String>>) {
        fun q(name: String) = query[name]?.firstOrNull()
        fun list(name: String) = query["$name[]"].orEmpty()
        val form: Map<String, String> by lazy { parseQuery(body).mapValues { it.value.first() } }
        val json: JsonObject by lazy { Json.parseToJsonElement(body).jsonObject }
        val bearer get() = headers["Authorization"].orEmpty().map { it.removePrefix("Bearer ") }
        val device get() = headers["X-device-id"]?.firstOrNull() ?: "unknown"
    }

    private val users = data["users"]!!.jsonArray.map { it.jsonObject }.toMutableList()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val qrKeys = ConcurrentHashMap<String, QrKey>()
    private val favorites = ConcurrentHashMap<Int, MutableMap<Int, Entry>>()
    private val histories = ConcurrentHashMap<Int, MutableMap<Int, Entry>>()
    private var nextId = 1
    /** What the app has told the server: sessions, FCM tokens and complaint reports. */
    val deviceSessions = ConcurrentHashMap<String, JsonObject>()
    val fcmTokens = ConcurrentHashMap<String, String>()
    val reports = mutableListOf<JsonObject>()

    private val contents get() = data["contents"]!!.jsonArray.map { it.jsonObject }
    private fun ref(name: String) = data[name]!!.jsonArray.map { it.jsonObject }
    private fun JsonObject.int(name: String) = this[name]?.jsonPrimitive?.intOrNull
    private fun JsonObject.str(name: String) = (this[name] as? JsonPrimitive)?.contentOrNull
    private fun JsonObject.ints(name: String) = (this[name] as? JsonArray).orEmpty().map { it.jsonPrimitive.intOrNull ?: 0 }
    private fun content(id: String?) = contents.firstOrNull { it.int("id").toString() == id } ?: throw HttpError(404, "Content not found")
    private fun now() = Instant.ofEpochMilli(clock()).toString()

    fun start(): ApiServer {
        http.executor = Executors.newCachedThreadPool()
        http.createContext("/") { exchange -> respond(exchange) }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private fun respond(exchange: HttpExchange) {
        val base = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${http.address.port}")
        var status = 200
        var type = "application/json; charset=utf-8"
        val body: ByteArray = try {
            val uri = exchange.requestURI
            val call = Call(
                exchange.requestMethod, uri.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") },
                parseQuery(uri.rawQuery), exchange.requestBody.readBytes().decodeToString(), exchange.requestHeaders
            )
            when (val answer = route(call, base)) {
                is ByteArray -> answer.also { type = mediaType(call.path.last()) }
                is String -> answer.replace("{base}", base).toByteArray().also { type = mediaType(call.path.last()) }
                else -> envelope(answer as JsonElement, "", true).replace("{base}", base).toByteArray()
            }
        } catch (e: HttpError) {
            status = e.code
            envelope(JsonNull, e.message.orEmpty(), false).toByteArray()
        } catch (e: Exception) {
            status = 500
            envelope(JsonNull, e.toString(), false).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun envelope(payload: JsonElement, message: String, success: Boolean) = buildJsonObject {
        put("data", payload); put("message", message); put("success", success)
    }.toString()

    private fun mediaType(name: String) = when (name.substringAfterLast('.', "")) {
        "png" -> "image/png"
        "m3u8" -> "application/vnd.apple.mpegurl"
        "mp3" -> "audio/mpeg"
        "srt" -> "application/x-subrip"
        "apk" -> "application/vnd.android.package-archive"
        "js", "stream-engine" -> "application/javascript"
        else -> "application/json; charset=utf-8"
    }

    private fun route(call: Call, base: String): Any {
        val p = call.path
        val m = call.method
        fun at(vararg parts: String) = p.size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == p[it] }
        return when {
            m == "GET" && at("posters", "*") -> poster(p[1].substringBefore('.').toIntOrNull() ?: 0)
            m == "GET" && at("files", "app.apk") -> apk
            m == "GET" && at("streams", "*", "*", "*", "index.m3u8") -> mediaPlaylist()
            m == "GET" && at("streams", "*", "*", "*", "*") -> silentMp3(SEGMENT_FRAMES)
            m == "GET" && at("subtitles", "*", "*") -> "1\n00:00:00,000 --> 00:02:00,000\n${content(p[1]).title()}\n"
            p.take(2) != listOf("api", "v3") -> throw HttpError(404, "No such path")
            else -> api(call, p.drop(2), base)
        }
    }

    private fun api(call: Call, p: List<String>, base: String): Any {
        val m = call.method
        fun at(vararg parts: String) = p.size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == p[it] }
        val user = currentUser(call)
        fun me() = user ?: throw HttpError(401, "Unauthorized")
        return when {
            m == "POST" && at("auth", "login") -> googleLogin(call)
            m == "POST" && at("auth", "refresh") -> refresh(call)
            m == "GET" && at("auth", "qr") -> JsonObject(mapOf("key" to JsonPrimitive(newQrKey())))
            m == "POST" && at("auth", "qr", "authorize") -> authorizeQr(call, me())
            m == "POST" && at("auth", "qr", "login") -> qrLogin(call)
            m == "GET" && at("me") -> account(me())
            m == "POST" && at("me", "sessions") -> ok { deviceSessions[call.device] = call.json }
            m == "POST" && at("me", "fcm") -> ok { fcmTokens[call.device] = call.json.str("fcmToken").orEmpty() }
            at("me", "favorites2") || at("me", "favorites2", "*") || at("me", "favorites") || at("me", "favorites", "*") ->
                favorites(call, p.getOrNull(2), favorites.getOrPut(me()) { ConcurrentHashMap() })
            at("me", "watch-histories2") || at("me", "watch-histories2", "*") || at("me", "watch-histories") || at("me", "watch-histories", "*") ->
                histories(call, p.getOrNull(2), histories.getOrPut(me()) { ConcurrentHashMap() })
            m == "GET" && at("reference", "complaint-report-reasons") -> JsonArray(ref("reportReasons"))
            m == "GET" && at("reference", "*") -> reference(p[1], call.q("limit")?.toInt() ?: 100)
            m == "POST" && at("complaint-reports") -> report(call)
            m == "GET" && at("app", "version") -> version(base)
            m == "GET" && at("app", "home-contents") -> JsonArray(ref("home").map { row ->
                val filters = row["filters"]!!.jsonObject
                buildJsonObject {
                    put("title", row["title"]!!); put("filters", filters)
                    put("list", JsonArray(filter(filters).take(10).map { listItem(it, base) }))
                }
            })
            m == "GET" && at("contents") -> page(call, filter(queryFilters(call))) { listItem(it, base) }
            m == "GET" && at("contents", "search") -> searchResult(call.q("q").orEmpty(), base)
            m == "GET" && at("contents", "featured") -> JsonArray(ref("featured").map { slide ->
                buildJsonObject {
                    put("id", slide["id"]!!); put("delayTime", slide["delayTime"]!!)
                    put("content", listItem(content(slide.str("contentId")), base))
                }
            })
            m == "GET" && at("contents", "*") -> detail(content(p[1]), user, base)
            m == "GET" && at("contents", "*", "playlist") -> playlist(content(p[1]))
            m == "GET" && at("contents", "*", "similar") -> similar(call, content(p[1]), base)
            m == "GET" && at("contents", "*", "subtitles") -> JsonArray(content(p[1]).let { c ->
                (c["subtitles"] as? JsonArray).orEmpty().map { lang ->
                    val code = lang.jsonPrimitive.content
                    buildJsonObject { put("code", code); put("name", code.uppercase()); put("link", "$base/subtitles/${p[1]}/$code.srt") }
                }
            })
            m == "GET" && at("contents", "*", "stream-engine") -> streamScript(call, content(p[1]), base)
            m == "GET" && at("contents", "*", "watch-history") ->
                histories.getOrPut(me()) { ConcurrentHashMap() }[content(p[1]).int("id")!!]?.value?.let { JsonObject(it - "content") }
                    ?: throw HttpError(404, "No watch history")
            else -> throw HttpError(404, "No such path")
        }
    }

    private fun ok(action: () -> Unit): String {
        action()
        return envelope(JsonNull, "OK", true)
    }

    // Sign-in: tokens, Google login, refresh and the TV's QR login.

    private fun currentUser(call: Call): Int? = call.bearer.firstNotNullOfOrNull { token ->
        sessions[token]?.takeIf { it.expiresAt > clock() }?.userId
    }

    private fun issueToken(userId: Int, deviceId: String): JsonObject {
        val token = UUID.randomUUID().toString()
        sessions[token] = Session(userId, deviceId, clock() + TOKEN_SECONDS * 1000)
        return buildJsonObject { put("accessToken", token); put("expiresIn", TOKEN_SECONDS); put("tokenType", "Bearer") }
    }

    /** The sign-in code is "google-code:" followed by the account's e-mail (see stubs/README.md). */
    private fun googleLogin(call: Call): JsonObject {
        val email = call.json.str("code").orEmpty().removePrefix(GOOGLE_CODE_PREFIX)
        if (!call.json.str("code").orEmpty().startsWith(GOOGLE_CODE_PREFIX) || '@' !in email) throw HttpError(401, "Invalid Google code")
        val user = synchronized(users) {
            users.firstOrNull { it.str("email") == email } ?: buildJsonObject {
                put("id", (users.maxOfOrNull { it.int("id") ?: 0 } ?: 0) + 1)
                put("name", email.substringBefore('@')); put("email", email); put("avatar", JsonNull)
            }.also { users += it }
        }
        val deviceId = call.json.str("deviceId") ?: call.device
        call.json.str("fcmToken")?.let { fcmTokens[deviceId] = it }
        return issueToken(user.int("id")!!, deviceId)
    }

    /** A token that expired less than [REFRESH_DAYS] days ago is exchanged for a new one. */
    private fun refresh(call: Call): JsonObject {
        val token = call.bearer.firstOrNull { token ->
            sessions[token]?.let { it.expiresAt + REFRESH_DAYS * 86_400_000L > clock() } == true
        } ?: throw HttpError(401, "Unauthorized")
        val old = sessions.remove(token)!!
        return issueToken(old.userId, old.deviceId)
    }

    private fun newQrKey(): String {
        val key = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
        qrKeys[key] = QrKey(clock() + QR_SECONDS * 1000)
        return key
    }

    private fun pendingKey(call: Call) = call.json.str("key")?.let { qrKeys[it] }?.takeIf { it.expiresAt > clock() }
        ?: throw HttpError(404, "Unknown or expired key")

    private fun authorizeQr(call: Call, userId: Int) = ok { pendingKey(call).userId = userId }

    /** The TV polls with its key: it gets tokens once a signed-in phone has authorised the key. */
    private fun qrLogin(call: Call): JsonObject {
        val userId = pendingKey(call).userId ?: throw HttpError(400, "Key not authorized yet")
        qrKeys.remove(call.json.str("key"))
        return issueToken(userId, call.json.str("deviceId") ?: call.device)
    }

    private fun account(userId: Int) = users.first { it.int("id") == userId }.let { u ->
        buildJsonObject { put("avatar", u["avatar"] ?: JsonNull); put("email", u["email"]!!); put("id", userId); put("name", u["name"]!!) }
    }

    // Favourites and watch histories of the signed-in user, keyed by content id. Removing an entry
    // that the user doesn't hold is taken as done.

    private fun favorites(call: Call, contentId: String?, store: MutableMap<Int, Entry>): Any = when (call.method) {
        "GET" -> page(call, store.values.sortedByDescending { it.updatedAt }) { it.value }
        "POST" -> {
            val c = content(call.form["contentId"])
            store.getOrPut(c.int("id")!!) { newEntry { id, at -> favorite(id, at, c) } }.value
        }
        "DELETE" -> if (contentId == null) ok { store.clear() }
            else store.remove(contentId.toIntOrNull() ?: 0)?.value ?: favorite(0, now(), content(contentId))
        else -> throw HttpError(405, "Method not allowed")
    }

    private fun favorite(id: Int, at: String, c: JsonObject) = buildJsonObject {
        put("addedAt", at); put("content", listItem(c, "{base}")); put("id", id)
    }

    private fun histories(call: Call, contentId: String?, store: MutableMap<Int, Entry>): Any = when (call.method) {
        "GET" -> page(call, store.values.sortedByDescending { it.updatedAt }) { it.value }
        "POST" -> {
            val c = content(call.form["contentId"])
            val entry = store.getOrPut(c.int("id")!!) { newEntry { id, at -> JsonObject(mapOf("id" to JsonPrimitive(id), "addedAt" to JsonPrimitive(at))) } }
            entry.updatedAt = now()
            entry.value = history(entry, c, call.form)
            entry.value
        }
        "DELETE" -> if (contentId == null) ok { store.clear() }
            else { store.remove(contentId.toIntOrNull() ?: 0); envelope(JsonNull, "OK", true) }
        else -> throw HttpError(405, "Method not allowed")
    }

    private fun history(entry: Entry, c: JsonObject, form: Map<String, String>): JsonObject {
        val season = (c["seasons"] as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { it.str("id") == form["seasonId"] }
        val episode = (season?.get("episodes") as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { it.str("id") == form["episodeId"] }
        val dubber = ref("dubbers").firstOrNull { it.str("id") == form["pritatorId"] } ?: throw HttpError(422, "Unknown dubber")
        return buildJsonObject {
            put("id", entry.id); put("addedAt", entry.addedAt); put("updatedAt", entry.updatedAt)
            put("content", listItem(c, "{base}"))
            put("pritator", buildJsonObject { put("id", dubber["id"]!!); put("name", dubber["name"]!!) })
            put("duration", form["duration"]?.toLong() ?: 0); put("stoppedAt", form["stoppedAt"]?.toLong() ?: 0)
            put("episode", episode?.let { buildJsonObject { put("id", it["id"]!!); put("number", it["number"]!!) } } ?: JsonNull)
            put("season", season?.let { buildJsonObject { put("id", it["id"]!!); put("number", it["number"]!!) } } ?: JsonNull)
            put("playlist", buildJsonObject { put("id", c["id"]!!) })
        }
    }

    private fun newEntry(value: (Int, String) -> JsonObject): Entry = synchronized(this) {
        val at = now()
        Entry(nextId, at, at, value(nextId++, at))
    }

    // References, reports and the app's version.

    private fun reference(name: String, limit: Int) = when (name) {
        "genres", "countries", "dubbers" -> buildJsonObject {
            put("result", JsonArray(ref(name).take(limit).map { buildJsonObject { put("id", it["id"]!!); put("name", it["name"]!!) } }))
        }
        else -> throw HttpError(404, "No such reference")
    }

    /** One report per device and subject a minute: a second one gets 429. */
    private fun report(call: Call): String {
        val body = call.json
        val reasons = ref("reportReasons").flatMap { it["reasons"]!!.jsonArray }.map { it.jsonObject.int("id") }
        if (body.int("reasonId") !in reasons) throw HttpError(422, "Unknown reason")
        val report = JsonObject(body + mapOf("device" to JsonPrimitive(call.device), "at" to JsonPrimitive(clock())))
        synchronized(reports) {
            if (reports.any { it["device"] == report["device"] && it["subjectId"] == body["subjectId"] && clock() - it["at"]!!.jsonPrimitive.content.toLong() < 60_000 }) {
                throw HttpError(429, "Too many reports")
            }
            reports += report
        }
        return envelope(JsonNull, "Report received", true)
    }

    private val apk: ByteArray by lazy {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml").apply { time = 0 })
            zip.write("<manifest package=\"app.pellavia.mobile\" versionCode=\"${data["app"]!!.jsonObject["buildVersion"]}\"/>".toByteArray())
        }
        out.toByteArray()
    }

    private fun version(base: String): JsonObject {
        val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
        return JsonObject(data["app"]!!.jsonObject + mapOf(
            "url" to JsonPrimitive("$base/files/app.apk"), "direct-url" to JsonPrimitive("$base/files/app.apk"), "checksum" to JsonPrimitive(md5)
        ))
    }

    // The catalogue: list items, details, filters, sorts, search and paging.

    private fun JsonObject.title() = this["title"]!!.jsonObject.let { it.str("translated") ?: it.str("original") }

    private fun idNames(ids: List<Int>, refName: String) = JsonArray(ref(refName).filter { it.int("id") in ids }.map {
        buildJsonObject { put("id", it["id"]!!); put("name", it["name"]!!) }
    })

    private fun poster(c: JsonObject, base: String) = buildJsonObject {
        val url = "$base/posters/${c["id"]}.png"
        put("medium", url); put("mediumThumbnail", url); put("original", url)
    }

    private fun listItem(c: JsonObject, base: String) = buildJsonObject {
        val type = c.int("type")
        put("countries", idNames(c.ints("countries"), "countries")); put("genres", idNames(c.ints("genres"), "genres"))
        put("id", c["id"]!!); put("poster", poster(c, base)); put("rating", c["rating"] ?: JsonObject(emptyMap()))
        put("title", c["title"]!!); put("releaseDate", c["releaseDate"] ?: JsonNull); put("releaseYear", c["releaseYear"] ?: JsonNull)
        put("isFilm", type == 1); put("isSerial", type == 2); put("isCartoon", type == 3); put("isAnime", type == 4); put("isTelecast", type == 5)
    }

    private fun detail(c: JsonObject, userId: Int?, base: String) = buildJsonObject {
        for (people in listOf("actors", "composers", "designers", "directors", "editors", "operators", "producers", "writers")) {
            put(people, c[people] ?: JsonArray(emptyList()))
        }
        put("countries", idNames(c.ints("countries"), "countries")); put("genres", idNames(c.ints("genres"), "genres"))
        put("detail", buildJsonObject {
            for (field in listOf("ageLimit", "description", "duration", "releaseDate", "releaseYear", "slogan", "videos", "title")) {
                put(field, c[field] ?: JsonNull)
            }
            put("backdrop", "$base/posters/${c["id"]}.png"); put("poster", poster(c, base))
        })
        put("id", c["id"]!!); put("hasPlaylist", true); put("enable", true); put("isAnime", c.int("type") == 4)
        put("isFavorite", userId != null && favorites[userId]?.containsKey(c.int("id")!!) == true)
        put("rating", c["rating"] ?: JsonObject(emptyMap()))
        put("type", TYPES[c.int("type")] ?: "film")
    }

    private fun playlist(c: JsonObject): JsonObject {
        val dubbers = JsonArray(c.ints("dubbers").map { id ->
            val dubber = ref("dubbers").first { it.int("id") == id }
            buildJsonObject { put("id", id); put("name", dubber["name"]!!); put("allowSubtitles", dubber["allowSubtitles"] ?: JsonPrimitive(false)) }
        })
        return buildJsonObject {
            put("dubbers", dubbers); put("id", c["id"]!!)
            put("seasons", JsonArray((c["seasons"] as? JsonArray).orEmpty().map { s ->
                JsonObject(s.jsonObject + ("episodes" to JsonArray(s.jsonObject["episodes"]!!.jsonArray.map { JsonObject(it.jsonObject + ("dubbers" to dubbers)) })))
            }))
        }
    }

    private fun queryFilters(call: Call) = buildJsonObject {
        put("typeIds", JsonArray(call.list("typeIds").map { JsonPrimitive(it.toInt()) }))
        for (name in listOf("genreIds", "pritatorIds", "countryIds")) put(name, JsonArray(call.list(name).map { JsonPrimitive(it.toInt()) }))
        for (name in listOf("dateBetween", "ratingBetween")) put(name, JsonArray(call.list(name).map { JsonPrimitive(it) }))
        put("orderBy", call.q("orderBy")); put("ratingBy", call.q("ratingBy"))
    }

    /** Titles matching the filters (a home row's FiltersResponse or a catalogue query), sorted. */
    private fun filter(f: JsonObject): List<JsonObject> {
        val types = f.ints("typeIds") + listOfNotNull(f.int("typeId"))
        val dates = (f["dateBetween"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
        val ratings = (f["ratingBetween"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content.toDouble() }
        fun anyOf(c: JsonObject, name: String, field: String) = f.ints(name).let { it.isEmpty() || c.ints(field).any(it::contains) }
        val found = contents.filter { c ->
            val date = c.str("releaseDate") ?: "${c["releaseYear"]}-01-01"
            val rating = rating(c, f.str("ratingBy"))
            (types.isEmpty() || c.int("type") in types) && anyOf(c, "genreIds", "genres") && anyOf(c, "countryIds", "countries") &&
                anyOf(c, "pritatorIds", "dubbers") && (dates.isEmpty() || (date >= dates[0] && (dates.size < 2 || date < dates[1]))) &&
                (ratings.isEmpty() || (rating != null && rating >= ratings[0] && (ratings.size < 2 || rating <= ratings[1])))
        }
        return when (f.str("orderBy")) {
            "date" -> found.sortedByDescending { it.str("addedAt") }
            "dateAndReleaseYear" -> found.sortedWith(compareByDescending<JsonObject> { it.int("releaseYear") }.thenByDescending { it.str("addedAt") })
            "popularity", "watching" -> found.sortedByDescending { it.int("views") }
            "updates" -> found.sortedByDescending { it.str("updatedAt") }
            else -> found
        }
    }

    private fun rating(c: JsonObject, source: String?): Double? {
        val ratings = c["rating"] as? JsonObject ?: return null
        val keys = when (source) { "kp" -> listOf("kinopoisk"); null, "" -> listOf("imdb", "kinopoisk", "shikimori"); else -> listOf(source) }
        return keys.firstNotNullOfOrNull { (ratings[it] as? JsonObject)?.str("rating")?.toDoubleOrNull() }
    }

    private fun <T> page(call: Call, all: List<T>, item: (T) -> JsonElement): JsonObject {
        val page = call.q("page")?.toInt() ?: 1
        val limit = call.q("limit")?.toInt() ?: 20
        return buildJsonObject {
            put("result", JsonArray(all.drop((page - 1) * limit).take(limit).map(item)))
            put("pagination", buildJsonObject { put("currentPage", page); put("hasNextPage", all.size > page * limit) })
        }
    }

    private fun searchResult(q: String, base: String) = buildJsonObject {
        val words = q.lowercase().split(' ').filter { it.isNotBlank() }
        val found = contents.filter { c ->
            val titles = c["title"]!!.jsonObject.values.mapNotNull { (it as? JsonPrimitive)?.contentOrNull?.lowercase() }
            words.isNotEmpty() && words.all { w -> titles.any { w in it } }
        }
        put("result", JsonArray(found.map { listItem(it, base) }))
        put("pagination", buildJsonObject { put("currentPage", 1); put("hasNextPage", false) })
    }

    /** Titles of the same type sharing a genre, most shared genres first. */
    private fun similar(call: Call, c: JsonObject, base: String) = page(call,
        contents.filter { it != c && it.int("type") == c.int("type") || it != c && it.ints("genres").any(c.ints("genres")::contains) }
            .sortedByDescending { o -> o.ints("genres").count(c.ints("genres")::contains) }
    ) { listItem(it, base) }

    // Streams: the engine script and the HLS stream it leads to.

    /**
     * The script the app runs in its JavaScript engine: it defines createApi(), whose
     * retrieveContent(config) resolves to the streams (an HLS master manifest naming this server's
     * media playlist) and the subtitles of the asked episode and dubber.
     */
    private fun streamScript(call: Call, c: JsonObject, base: String): String {
        val dubber = call.q("pritatorId")?.toIntOrNull()
        if (dubber !in c.ints("dubbers")) throw HttpError(404, "No such dubber for this content")
        val episodes = (c["seasons"] as? JsonArray).orEmpty().flatMap { it.jsonObject["episodes"]!!.jsonArray }.map { it.jsonObject.str("id") }
        val episode = call.q("episodeId")?.takeIf { it in episodes } ?: if (episodes.isEmpty()) "0" else throw HttpError(404, "No such episode")
        val subtitles = (c["subtitles"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
        return """
            function createApi() {
                var base = "$base/streams/${c["id"]}/$episode/$dubber/";
                var subtitles = ${JsonArray(subtitles.map { JsonPrimitive(it) })}.map(function (lang) {
                    return { type: "srt", lang: lang, url: "$base/subtitles/${c["id"]}/" + lang + ".srt" };
                });
                var result = {
                    streams: [{
                        type: "hls",
                        masterManifest: "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=128000,CODECS=\"mp4a.40.34\"\n" + base + "index.m3u8\n",
                        files: [{ url: base + "index.m3u8", quality: 0 }]
                    }],
                    subtitles: subtitles
                };
                return {
                    parse: function () { return Promise.resolve(JSON.stringify(result)); },
                    retrieveContent: function (config) { return Promise.resolve(result); }
                };
            }
        """.trimIndent()
    }

    private fun mediaPlaylist() = buildString {
        append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:30\n#EXT-X-MEDIA-SEQUENCE:0\n")
        repeat(SEGMENTS) { append("#EXTINF:29.988,\nsegment$it.mp3\n") }
        append("#EXT-X-ENDLIST\n")
    }

    /** Silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono; 26 ms each). */
    private fun silentMp3(frames: Int) = ByteArray(417 * frames).also { bytes ->
        for (f in 0 until frames) {
            bytes[f * 417] = 0xFF.toByte(); bytes[f * 417 + 1] = 0xFB.toByte(); bytes[f * 417 + 2] = 0x90.toByte(); bytes[f * 417 + 3] = 0xC4.toByte()
        }
    }

    /** A 60x90 PNG all in the title's colour: the title's poster. */
    private fun poster(id: Int): ByteArray {
        val (w, h) = 60 to 90
        val color = listOf(0x3F51B5, 0x00796B, 0xC2185B, 0xE65100, 0x5D4037, 0x455A64)[id % 6]
        val raw = ByteArrayOutputStream()
        for (y in 0 until h) {
            raw.write(0)
            repeat(w) { raw.write(color shr 16 and 255); raw.write(color shr 8 and 255); raw.write(color and 255) }
        }
        val png = ByteArrayOutputStream()
        fun chunk(type: String, body: ByteArray) {
            png.write(java.nio.ByteBuffer.allocate(4).putInt(body.size).array())
            val typed = type.toByteArray() + body
            png.write(typed)
            png.write(java.nio.ByteBuffer.allocate(4).putInt(CRC32().apply { update(typed) }.value.toInt()).array())
        }
        png.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(8.toByte()).put(2.toByte()).put(0.toByte()).put(0.toByte()).put(0.toByte()).array())
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val packed = ByteArrayOutputStream()
        val buf = ByteArray(4096)
        while (!deflater.finished()) packed.write(buf, 0, deflater.deflate(buf))
        chunk("IDAT", packed.toByteArray())
        chunk("IEND", ByteArray(0))
        return png.toByteArray()
    }

    companion object {
        const val GOOGLE_CODE_PREFIX = "google-code:"
        const val TOKEN_SECONDS = 3600
        const val REFRESH_DAYS = 30
        const val QR_SECONDS = 300
        const val SEGMENTS = 4
        /** Frames of a segment: 1148 frames of 26.12 ms, 29.988 s. */
        const val SEGMENT_FRAMES = 1148
        private val TYPES = mapOf(1 to "film", 2 to "serial", 3 to "cartoon", 4 to "anime", 5 to "telecast")

        fun load(file: File = File(System.getProperty("server.data", "stubs/server/data.json"))): JsonObject =
            Json.parseToJsonElement(file.readText()).jsonObject

        private fun parseQuery(raw: String?): Map<String, List<String>> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
            .map { it.substringBefore('=').let { k -> URLDecoder.decode(k, "UTF-8") } to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            .groupBy({ it.first }, { it.second })

        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiServer(load(), System.getProperty("server.port", "8080").toInt()).start()
            println("API server: ${server.baseUrl}")
        }
    }
}
