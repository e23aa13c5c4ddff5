// Stand-in: the sponsored-ads server's REST calls (BannerX ads for a slot, the ad below it, click and
// impression reports, placed orders). Ads are the content pieces of the "bannerx" and "bannerx_below"
// regions; reports (and the ad-measurement events posted to /epsilon/event) are kept in memory so
// that a test can read what the app sent.
package standin.server

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class AdsRoutes(private val db: DataStore, private val baseUrl: () -> String) {
    /** What the app reported, in order: "click", "impression" or "orders", with the request body. */
    val reports = mutableListOf<Pair<String, JsonObject>>()

    /** Records a POST /epsilon/event (an ad-measurement event the app reports). */
    fun measurement(ex: HttpExchange): String {
        val body = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString().ifBlank { "{}" }).jsonObject
        synchronized(db) { reports += "epsilon" to body }
        return ""
    }

    /** Answers POST /ads/<call>; the body is the reply, "" for the reports. */
    fun handle(ex: HttpExchange): String {
        val call = ex.requestURI.path.removePrefix("/ads/").trimEnd('/')
        val body = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString().ifBlank { "{}" }).jsonObject
        return synchronized(db) {
            when (call) {
                "bannerx" -> ads("bannerx", body)
                "belowbannerx" -> ads("bannerx_below", body)
                "click", "impression", "orders" -> { reports += call to body; "" }
                else -> throw IllegalArgumentException("No ads route $call")
            }
        }
    }

    /** One ad per slot request: the region's pieces whose key names the slot, or all of them. */
    private fun ads(region: String, request: JsonObject): String {
        val slot = (request["slotId"] as? JsonPrimitive)?.content.orEmpty()
        val pieces = db.content.filter { it.region == region }
        val chosen = pieces.filter { slot.isNotEmpty() && it.key.startsWith(slot) }.ifEmpty { pieces }
        return buildJsonArray {
            add(buildJsonObject {
                putJsonArray("banners") {
                    chosen.forEach { k ->
                        val img = "${baseUrl()}/images/${k.color.removePrefix("#").takeLast(6)}/${k.id}.png"
                        add(buildJsonObject {
                            put("citrusAdId", k.id); put("headingText", k.headlineCopy); put("bannerText", k.bodyCopy)
                            put("bannerTextColour", "#FFFFFF"); put("ctaFlag", k.buttonText.isNotEmpty())
                            put("ctaText", k.buttonText); put("ctaTextAccessibility", k.buttonText); put("ctaLink", k.buttonLink)
                            put("backgroundColour", k.color); put("backgroundImage", img); put("secondaryBackgroundImage", img)
                            put("secondaryHeroImage", img); put("secondaryHeroImageAltText", k.headlineCopy)
                            putJsonArray("additionalFields") { }
                        })
                    }
                }
            })
        }.toString()
    }
}
