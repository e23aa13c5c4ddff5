// Stand-in: a small local server that takes the place of the app's real servers (GraphQL and REST), which
// can't be had, in tests and local runs. Not the app's code. Listens on loopback only, on a free port.
//
//   val server = StandInServer.start()      // in a test; server.baseUrl is http://127.0.0.1:<port>
//   ...; server.stop()
//
// or alone (see README): java ... standin.server.StandInServerKt [port]
package standin.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class StandInServer private constructor(val db: DataStore, port: Int) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The sponsored-ads calls and the reports the app sent. */
    val ads = AdsRoutes(db) { baseUrl }

    /** The placement SDK's calls and the events it sent. */
    val placements = PlacementRoutes(db)

    /** The payment processor's card front end (the add-card form's submit). */
    val chase = ChaseRoutes(db)

    /** A test's setting: while true, GraphQL calls get 503 Service Unavailable, as from servers that are down. */
    @Volatile
    var down = false

    /** http://127.0.0.1:port, without a trailing slash. */
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    /** Where the app's GraphQL clients post (any path but /images/ answers GraphQL). */
    val graphqlUrl: String get() = "$baseUrl/graphql"

    init {
        http.createContext("/") { ex -> guard(ex) { graphql(ex) } }
        http.createContext("/images/") { ex -> guard(ex) { image(ex) } }
        http.createContext("/pages/") { ex -> guard(ex) { page(ex) } }
        http.createContext("/account") { ex -> guard(ex) { page(ex) } }
        http.createContext("/browse-aisles/categories/") { ex -> guard(ex) { aisle(ex) } }
        http.createContext("/flyers/") { ex -> guard(ex) { flyer(ex) } }
        http.createContext("/ads/") { ex -> guard(ex) { send(ex, 200, "application/json", ads.handle(ex).toByteArray()) } }
        http.createContext("/epsilon/") { ex -> guard(ex) { send(ex, 200, "application/json", ads.measurement(ex).toByteArray()) } }
        http.createContext("/placements/") { ex -> guard(ex) { send(ex, 200, "application/json", placements.handle(ex).toByteArray()) } }
        http.createContext("/chase/") { ex -> guard(ex) { send(ex, 200, "application/json", chase.handle(ex).toByteArray()) } }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun guard(ex: HttpExchange, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            send(ex, 400, "application/json", errors(e.message ?: e.toString(), "BAD_REQUEST").toString().toByteArray())
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
    }

    private fun errors(message: String, code: String, status: String? = null) = buildJsonObject {
        put("data", JsonNull)
        put("errors", buildJsonArray {
            add(buildJsonObject { put("message", message); putJsonObject("extensions") { put("code", code); put("statusText", message); status?.let { put("status", it) } } })
        })
    }

    /** POST {operationName, variables, query} or GET ?operationName=..&variables=.. (Apollo's two forms). */
    private fun graphql(ex: HttpExchange) {
        if (down) return send(ex, 503, "application/json", errors("Service Unavailable", "SERVICE_UNAVAILABLE").toString().toByteArray())
        val request: JsonObject = if (ex.requestMethod == "GET") {
            val params = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }.associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            buildJsonObject {
                put("operationName", params["operationName"])
                put("variables", params["variables"]?.let { Json.parseToJsonElement(it) } ?: JsonObject(emptyMap()))
            }
        } else {
            Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
        }
        val name = (request["operationName"] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
            ?: Regex("""^\s*(?:query|mutation)\s+(\w+)""").find((request["query"] as? JsonPrimitive)?.content.orEmpty())?.groupValues?.get(1)
            ?: return send(ex, if (ex.requestMethod == "GET") 404 else 400, "application/json",
                errors("No GraphQL operation named and no REST route at ${ex.requestURI.path}", "NOT_FOUND").toString().toByteArray())
        val vars = request["variables"] as? JsonObject ?: JsonObject(emptyMap())
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
        val body = synchronized(db) {
            val user = token?.let { db.sessions[it] }
            if (token != null && user == null && !name.equals("Authenticate", true)) {
                // A token the server doesn't know: the app's UserAuthenticator reads this 401 body.
                return send(ex, 401, "application/json", errors("SESSION_EXPIRED", "SESSION_EXPIRED").toString().toByteArray())
            }
            try {
                buildJsonObject { put("data", Operations.run(name, Call(vars, user, db, baseUrl))) }
            } catch (e: GraphQlError) {
                errors(e.message ?: "", e.code, e.status)
            }
        }
        send(ex, 200, "application/json", body.toString().toByteArray())
    }

    /** /images/<rrggbb>/<name>.png: a plain square PNG of that colour. */
    private fun image(ex: HttpExchange) {
        val color = ex.requestURI.path.removePrefix("/images/").substringBefore("/").toIntOrNull(16) ?: 0xCCCCCC
        send(ex, 200, "image/png", solidPng(64, color))
    }

    /** /flyers/<id>.sfml?store=<number>: a weekly ad flyer's file, 404 for one the store doesn't have. */
    private fun flyer(ex: HttpExchange) {
        val id = ex.requestURI.path.removePrefix("/flyers/").removeSuffix(".sfml")
        val store = (ex.requestURI.rawQuery ?: "").split("&").firstOrNull { it.startsWith("store=") }?.substringAfter("=")
        val file = synchronized(db) { CatalogOperations.flyerFile(db, id, store, baseUrl) }
        if (file == null) send(ex, 404, "text/plain", "No flyer $id".toByteArray()) else send(ex, 200, "application/xml; charset=utf-8", file.toByteArray())
    }

    /**
     * /pages/<name>: the site's web pages (help, terms, ...) that the site config links to, and /account/...: the
     * account's web pages (communications, Pod Pass, health preferences, the account page), each as a plain page.
     */
    private fun page(ex: HttpExchange) {
        val name = ex.requestURI.path.removePrefix("/pages/").removePrefix("/").replace(Regex("[^A-Za-z0-9/_-]"), "")
        send(ex, 200, "text/html; charset=utf-8", "<!doctype html><title>$name</title><h1>$name</h1><p>Stand-in page.</p>".toByteArray())
    }

    /** /browse-aisles/categories/<id>: an aisle's page of the site, listing its products and its subcategories' with their prices. */
    private fun aisle(ex: HttpExchange) {
        val id = ex.requestURI.path.removePrefix("/browse-aisles/categories/").substringBefore("/").toIntOrNull()
        val page = synchronized(db) {
            val category = db.categories.firstOrNull { it.id == id }
                ?: return send(ex, 404, "text/plain", "No category $id".toByteArray())
            val inAisle = db.products.filter { p -> p.categoryId == category.id || db.categories.any { it.id == p.categoryId && it.parentId == category.id } }
            "<!doctype html><title>${category.name}</title><h1>${category.name}</h1><ul>" +
                inAisle.joinToString("") { "<li>${it.name} ${it.size} $${"%.2f".format(it.price)}</li>" } + "</ul>"
        }
        send(ex, 200, "text/html; charset=utf-8", page.toByteArray())
    }

    companion object {
        /** stubs/server/data.json, looked up from the working directory (the project root in tests and runs). */
        fun defaultDataFile(): File =
            listOf(File("stubs/server/data.json"), File("../stubs/server/data.json")).firstOrNull { it.isFile }
                ?: error("stubs/server/data.json not found from ${File(".").absolutePath}")

        /** Starts on a free loopback port (or [port]) with a fresh store from [data]. */
        fun start(port: Int = 0, data: File = defaultDataFile()): StandInServer = StandInServer(DataStore.load(data), port)
    }
}

/** The start command: runs the stand-in alone until killed. Optional argument: the port. */
fun main(args: Array<String>) {
    val server = StandInServer.start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println("Stand-in server at ${server.baseUrl} (GraphQL: ${server.graphqlUrl}, images: ${server.baseUrl}/images/)")
    Thread.currentThread().join()
}

/** A size x size RGB PNG of one colour, written by hand (no AWT): signature, IHDR, one IDAT, IEND. */
fun solidPng(size: Int, rgb: Int): ByteArray {
    fun chunk(out: DataOutputStream, type: String, data: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(data) }
        out.writeInt(data.size); out.write(type.toByteArray()); out.write(data); out.writeInt(crc.value.toInt())
    }
    val header = ByteArrayOutputStream().also { b ->
        DataOutputStream(b).apply { writeInt(size); writeInt(size); writeByte(8); writeByte(2); writeByte(0); writeByte(0); writeByte(0) }
    }.toByteArray()
    val pixels = ByteArrayOutputStream().also { b ->
        DeflaterOutputStream(b).use { z ->
            val row = ByteArray(1 + size * 3)
            for (x in 0 until size) { row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte() }
            repeat(size) { z.write(row) }
        }
    }.toByteArray()
    val png = ByteArrayOutputStream()
    DataOutputStream(png).apply {
        write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk(this, "IHDR", header); chunk(this, "IDAT", pixels); chunk(this, "IEND", ByteArray(0))
    }
    return png.toByteArray()
}
