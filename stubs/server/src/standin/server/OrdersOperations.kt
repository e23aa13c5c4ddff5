// Stand-in: part of a small local server that takes the place of the app's real servers (which can't be
// had) in tests and local runs. Not the app's code. The order chat's operations (order status screen),
// answered like those in Operations.kt.
package standin.server

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object OrdersOperations {
    val handlers: Map<String, (Call) -> JsonObject> = mapOf(
        "orderchannelchatinfo" to ::orderChannelChatInfo,
        "createorderchatuser" to ::createOrderChatUser,
    )

    /** An open order of the signed-in user has a chat channel named after the order and its pickup point. */
    private fun orderChannelChatInfo(c: Call): JsonObject {
        val u = c.signedIn()
        val orderId = c.str("orderId")
        val pupId = c.str("pupId")
        val order = u.orders.firstOrNull { it.orderId == orderId && it.status == "SUBMITTED" }
        return buildJsonObject {
            if (order == null || pupId.isNullOrBlank()) put("orderChannelChatInfo", JsonNull)
            else putJsonObject("orderChannelChatInfo") {
                put("applicationId", "standin-chat")
                put("channelUrl", "order_${orderId}_$pupId")
            }
        }
    }

    /** The signed-in user becomes a chat user (once); a session token comes back every time. */
    private fun createOrderChatUser(c: Call): JsonObject {
        val u = c.signedIn()
        val created = u.preferences.put("ORDER_CHAT_USER", "true") == null
        return buildJsonObject {
            putJsonObject("createOrderChatUser") {
                put("newUserCreated", created)
                putJsonObject("sessionToken") {
                    put("token", "chat-${u.userId}")
                    put("expiresAt", "2099-12-31T23:59:59Z")
                }
            }
        }
    }
}
