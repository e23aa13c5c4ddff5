// Stand-in: the placement SDK's server (its init, experience and event calls under /placements/). A
// view's placement comes from the store's "placements" (its outer layout, the layout of each offer's
// slot, its offers with their copy and response labels); the events the SDK posts are kept in memory so
// that a test can read what the app sent.
package standin.server

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Answers the placement SDK's calls from seeded data rather than from the SDK's real backend: init
 * gets a fixed reply, posted events are only kept in memory, and each experience call is matched
 * to a stored placement by view name and rokt-tag-id, then wrapped in one layout plugin whose ids
 * all carry that call's sequence number.
 */
class PlacementRoutes(private val db: DataStore) {
    /** The experience requests: view name, account (rokt-tag-id header) and the partner's attributes. */
    val requests = mutableListOf<Triple<String, String, Map<String, String>>>()
    /** The events the SDK posted, in order. */
    val events = mutableListOf<JsonObject>()
    private var sessions = 0

    /** Answers /placements/v1/...; the body is the reply. */
    fun handle(ex: HttpExchange): String {
        val call = ex.requestURI.path.removePrefix("/placements/").trimEnd('/')
        val body = ex.requestBody.readBytes().decodeToString()
        val account = ex.requestHeaders.getFirst("rokt-tag-id").orEmpty()
        return synchronized(db) {
            when {
                call == "v1/init" -> """{"clientTimeoutMilliseconds":30000,"fonts":[]}"""
                call == "v1/events" -> { Json.parseToJsonElement(body).jsonArray.forEach { events += it.jsonObject }; "" }
                call.startsWith("v1/experiences/") -> experience(call.removePrefix("v1/experiences/"), account, body)
                else -> throw IllegalArgumentException("No placement route $call")
            }
        }
    }

    private fun experience(viewName: String, account: String, body: String): String {
        val attributes = Json.parseToJsonElement(body.ifBlank { "{}" }).jsonObject["attributes"]?.jsonObject
            ?.mapValues { (it.value as JsonPrimitive).content }.orEmpty()
        requests += Triple(viewName, account, attributes)
        val p = db.placements.map { it.jsonObject }.firstOrNull { it.str("viewName") == viewName && it.str("account") == account }
            ?: throw IllegalArgumentException("No placement $viewName for account $account")
        val n = ++sessions
        val schema = buildJsonObject { putJsonObject("breakpoints") { put("default", 0.0) }; put("layout", p.obj("layout")) }
        return buildJsonObject {
            put("sessionId", "session-$n"); put("token", "page-token-$n")
            putJsonObject("placementContext") { put("roktTagId", account); put("pageInstanceGuid", "page-$n"); put("token", "page-token-$n") }
            putJsonArray("plugins") {
                add(buildJsonObject {
                    putJsonObject("plugin") {
                        put("id", "plugin-$n"); put("name", "MobileSdkLayout"); put("targetElementSelector", "")
                        putJsonObject("config") {
                            put("instanceGuid", "plugin-$n"); put("token", "plugin-token-$n")
                            put("outerLayoutSchema", schema.toString())
                            putJsonArray("slots") {
                                p.arr("offers").forEachIndexed { i, offer -> add(slot(p, offer.jsonObject, "$n-$i")) }
                            }
                        }
                    }
                })
            }
        }.toString()
    }

    private fun slot(p: JsonObject, offer: JsonObject, id: String) = buildJsonObject {
        put("instanceGuid", "slot-$id"); put("token", "slot-token-$id")
        putJsonObject("offer") {
            put("campaignId", offer.str("campaignId")); put("creativeId", offer.str("creativeId"))
            putJsonObject("creative") {
                put("referralCreativeId", offer.str("creativeId")); put("instanceGuid", "creative-$id"); put("token", "creative-token-$id")
                put("copy", offer.obj("copy"))
                putJsonObject("responseOptionsMap") {
                    offer.obj("responses").forEach { (key, label) ->
                        putJsonObject(key) {
                            put("id", "$key-$id"); put("instanceGuid", "response-$key-$id"); put("token", "response-token-$key-$id")
                            put("shortLabel", label.str()); put("isPositive", key == "positive"); put("signalType", "SignalResponse")
                        }
                    }
                }
            }
        }
        putJsonObject("layoutVariant") { put("layoutVariantId", "variant-$id"); put("layoutVariantSchema", p.obj("slotLayout").toString()) }
    }
}
