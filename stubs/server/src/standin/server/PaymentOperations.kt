// Stand-in: part of a small local server that takes the place of the app's real servers (which can't be
// had) in tests and local runs. Not the app's code. The time slot screen's partner-delivery address
// check, answered like those in Operations.kt.
package standin.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object PaymentOperations {
    val handlers: Map<String, (Call) -> JsonObject> = mapOf(
        "validateinstacartuseraddress" to ::validateAddress,
    )

    /** An address with a street and a five-digit zip is deliverable by the partner. */
    private fun validateAddress(c: Call): JsonObject {
        val street = c.str("streetAddress").orEmpty()
        val zip = c.str("zipCode").orEmpty()
        val ok = street.isNotBlank() && zip.length == 5 && zip.all { it.isDigit() }
        return buildJsonObject {
            putJsonObject("validateInstacartUserAddress") {
                put("status", if (ok) "SUCCESS" else "FAILURE")
                put("statusCode", if (ok) "200" else "422")
            }
        }
    }
}
