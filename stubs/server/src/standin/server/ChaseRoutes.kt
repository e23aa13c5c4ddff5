// Stand-in: part of a small local server that takes the place of the app's real servers (which can't be
// had) in tests and local runs. Not the app's code. The payment processor's card front end: POST
// /chase/AddCreditAndDebitCard keeps a protected card (see the card-protection SDK's stand-in, whose
// protected number keeps the card's first six and last four digits) on the shopper's account.
package standin.server

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.util.Calendar

class ChaseRoutes(private val db: DataStore) {

    /** Answers POST /chase/<call>; a refused card is answered with its reason (status FAILURE). */
    fun handle(ex: HttpExchange): String {
        val call = ex.requestURI.path.removePrefix("/chase/").trimEnd('/')
        require(call == "AddCreditAndDebitCard") { "No card front end route $call" }
        val merchant = ex.requestHeaders.getFirst("Cookie")?.split(";")?.map { it.trim() }
            ?.firstOrNull { it.startsWith("merchantId=") }?.substringAfter("=").orEmpty()
        val body = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString().ifBlank { "{}" }).jsonObject
        return synchronized(db) { addCard(merchant, body) }.toString()
    }

    private fun addCard(merchant: String, p: JsonObject): JsonObject {
        fun s(name: String) = (p[name] as? JsonPrimitive)?.content.orEmpty()
        val user = db.users.firstOrNull { it.userId == s("userId") && s("userId").isNotEmpty() }
        val pan = s("ccNum")
        val month = s("month").toIntOrNull()
        val year = s("year").toIntOrNull()?.let { if (it < 100) 2000 + it else it }
        val now = Calendar.getInstance()
        val expired = year != null && month != null &&
            (year < now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1))
        val reason = when {
            merchant.isEmpty() -> "Unknown merchant"
            user == null -> "Please sign in to add a card"
            pan.length !in 13..19 || !pan.all { it.isDigit() } || s("cvv").isEmpty() || s("key").isEmpty() -> "The card could not be read"
            month == null || month !in 1..12 || year == null -> "Please check the expiration date"
            expired -> "This card has expired"
            s("nameOnCreditCard").isBlank() -> "Please enter the name on the card"
            else -> null
        }
        if (reason != null) return buildJsonObject { put("status", "FAILURE"); put("message", reason) }
        val type = when {
            pan.startsWith("4") -> "VISA" to "Visa"
            pan.startsWith("34") || pan.startsWith("37") -> "AMEX" to "American Express"
            pan.startsWith("6011") || pan.startsWith("65") -> "DISCOVER" to "Discover"
            else -> "MASTERCARD" to "Mastercard"
        }
        val primary = (p["primaryAccount"] as? JsonPrimitive)?.booleanOrNull == true
        if (primary) user!!.paymentMethods.forEach { it.primaryAccount = false }
        val card = PaymentOption(db.newId(), "PaymentCard", type.first, type.second, "*".repeat(pan.length - 4) + pan.takeLast(4),
            "%02d/%02d".format(month, year!! % 100), primary, s("nickname").ifEmpty { null })
        user!!.paymentMethods.add(card)
        return buildJsonObject { put("status", "SUCCESS"); put("capsId", card.capsId.toString()) }
    }
}
