// Stand-in: part of a small local server that takes the place of the app's real servers (which can't be
// had) in tests and local runs. Not the app's code. The in-memory store, seeded from stubs/server/data.json.
package standin.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID

class Slot(val id: Int, val date: String, val timeStart: String, val timeEnd: String, val serviceType: String,
           val surcharge: Double, var capacity: Int)

class Store(val id: Int, val name: String, val storeNumber: String, val address: String, val city: String,
            val state: String, val zip: String, val latitude: Double, val longitude: Double, val phone: String,
            var serviceTypes: List<String?>, val pickupLocationId: String, val priceZone: Int, val ecommStoreId: Int,
            val minimumOrderForCheckout: Int, val pickupPointType: String, val slots: MutableList<Slot>,
            /** The in-store services the store offers ("DELI", "PHARMACY", "ALL"), null for none. */
            val inStoreServices: String? = null) {
    /** Whether the store takes deli orders ahead. */
    val hasDeli: Boolean get() = inStoreServices == "DELI" || inStoreServices == "ALL"
}

class Category(val id: Int, val name: String, val parentId: Int)

class Product(val id: String, val name: String, val brand: String, val size: String, val price: Double,
              val regularPrice: Double, val unitPrice: Double, val unitMeasure: String, val categoryId: Int,
              val upc: String, val color: String, val aisle: String, val ebtEligible: Boolean, val couponId: String?,
              val notAt: List<Int> = emptyList(), val extendedInfo: JsonObject? = null, val outOfStock: Boolean = false,
              val bmsm: JsonObject? = null, val flags: JsonObject? = null, val nutritionalInfo: JsonObject? = null,
              /** The ways it is had, as the search's filter names them (pickup, ship2me); pickup alone unless the data file says. */
              val shipping: List<String> = listOf("pickup")) {
    /** Whether the store sells it (a product is sold everywhere but the stores in notAt). */
    fun soldAt(storeId: Int?) = storeId == null || storeId !in notAt
}

class Flyer(val id: String, val publicationId: String, val name: String, val validFrom: String, val validTo: String,
            val storeNumbers: List<String>, val color: String)

class Review(val productId: String, val user: String, val date: String, val rating: Int, val title: String, val text: String)

class Coupon(val id: String, val name: String, val title: String, val description: String, val maxDiscount: Double,
             val startDate: String, val endDate: String, val couponType: String, val circularId: String,
             val sourceSystem: String, val legalText: String, val productIds: List<String>, val color: String)

class Offer(val id: String, val title: String, val points: Int, val type: String, val startDate: String, val endDate: String)

class PromoCode(val code: String, val value: Double, val displayText: String)

class Address(var addressId: Int, var addressLine1: String, var addressLine2: String, var city: String,
              var state: String, var zip: String)

class PaymentOption(val capsId: Int, val kind: String, val cardType: String?, val creditCardIssuer: String?,
                    val maskedAccountNumber: String, val creditCardExpiration: String?, var primaryAccount: Boolean,
                    var nickname: String?, var active: Boolean = true)

class Line(val productId: String, var quantity: Int, var comment: String? = null) {
    /** The shopper's substitute choice: the recommended product's id (null for the other choices), and whether any substitute may come. */
    var substitute: String? = null
    var substitutionsAllowed: Boolean = true
}

class Order(val orderId: String, val basketId: String, val date: String, var status: String, val serviceType: String,
            val storeId: Int, val slotId: Int?, val items: List<Line>, val total: Double) {
    /** The shopper's delivery instructions sent with the order, or null. */
    var instructions: String? = null
    /** The payment method (caps id) the order was placed with, or null for the shopper's default. */
    var capsId: Int? = null
    /** The substitute the store picked for a line while picking (ordered product id to substitute's id). */
    val substitutes: MutableMap<String, String> = mutableMapOf()
    /** The shopper's answer to each substitute ("A" approved, "R" rejected), by ordered product id. */
    val substituteAnswers: MutableMap<String, String> = mutableMapOf()
    /** The store's fulfilment state of the open order once it has moved on (e.g. "PICKUP_PICKING_IN_PROGRESS"), or null. */
    var progress: String? = null
    /** The rewards savings of the order: the rewards the shopper redeemed before placing it (see [User.rewardsToApply]). */
    var rewardsSavings: Double = 0.0
}

/** An open basket: its lines, reserved slot and promo code. */
class Basket(val basketId: String, var storeId: Int, val lines: MutableList<Line> = mutableListOf(),
             var slotId: Int? = null, var promoCode: String? = null, var substitutionsAllowed: Boolean = true,
             var driverTip: Double = 0.0, val adjustments: MutableMap<String, String> = mutableMapOf(),
             val giftCards: MutableMap<String, Double> = mutableMapOf()) {
    /** The SNAP (EBT) card whose PIN pad was opened for the basket (initiateEbtPinpad): it pays the SNAP eligible items. */
    var ebtCapsId: Int? = null
}

class GiftCard(val cardNumber: String, var balance: Double)
/** A loyalty card handed out in a store that no online account holds yet. */
class LoyaltyCard(val cardNumber: String, val lastName: String, val points: Int)

/** A CMS piece shown in a screen region. */
class Content(val region: String, val key: String, val id: String, val headlineCopy: String, val bodyCopy: String,
              val buttonText: String, val buttonLink: String, val color: String, val moduleType: String,
              val searchKeyword: String?)

class Donation(val date: String, val points: Int, val title: String)

class ShoppingList(val listId: String, val productIds: MutableList<String> = mutableListOf(),
                   val couponIds: MutableList<String> = mutableListOf(), val texts: MutableList<String> = mutableListOf(),
                   val weeklyAdIds: MutableList<String> = mutableListOf())

class User(val userId: String, val login: String, var password: String, var firstName: String, var lastName: String,
           var email: String, var phone: String, var cardNumber: String, var points: Int, var storeId: Int,
           val address: Address, val paymentMethods: MutableList<PaymentOption>, val clippedCouponIds: MutableSet<String>,
           val orders: MutableList<Order>, val preferences: MutableMap<String, String> = mutableMapOf(),
           var rewardsPreference: String = "GROCERY", val donations: MutableList<Donation> = mutableListOf(),
           val lists: MutableList<ShoppingList> = mutableListOf(), val substitutionPrefs: MutableMap<String, Boolean> = mutableMapOf(),
           var verified: Boolean = true, var phoneAlerts: Boolean = true, var emailAlerts: Boolean = true, var textMarketing: Boolean = false,
           val redeemedOfferIds: MutableSet<String> = mutableSetOf(), val walletSessions: MutableList<String> = mutableListOf(),
           var codeRequired: Boolean = false, var sentCode: String? = null) {
    /** The dollars of rewards redeemed (special offers, grocery dollars) not yet counted to an order: the next order placed counts them. */
    var rewardsToApply: Double = 0.0
    /** The additional e-mail (the profile's buddyEmail), kept apart from [email]. */
    var buddyEmail: String? = null
}

/** All state of the stand-in. Every method is called under the server's lock (see [StandInServer]). */
class DataStore(seed: JsonObject) {
    val stores = seed.arr("stores").map { s ->
        Store(s.int("id"), s.str("name"), s.str("storeNumber"), s.str("address"), s.str("city"), s.str("state"),
            s.str("zip"), s.dbl("latitude"), s.dbl("longitude"), s.str("phone"),
            s.arr("serviceTypes").map { it.str() }, s.str("pickupLocationId"), s.int("priceZone"), s.int("ecommStoreId"),
            s.int("minimumOrderForCheckout"), s.str("pickupPointType"),
            s.arr("slots").map { t -> Slot(t.int("id"), t.str("date"), t.str("timeStart"), t.str("timeEnd"),
                t.str("serviceType"), t.dbl("surcharge"), t.int("capacity")) }.toMutableList(), s.strOrNull("inStoreServices"))
    }
    val categories = seed.arr("categories").map { Category(it.int("id"), it.str("name"), it.int("parentId")) }
    val products = seed.arr("products").map { p ->
        Product(p.str("id"), p.str("name"), p.str("brand"), p.str("size"), p.dbl("price"), p.dbl("regularPrice"),
            p.dbl("unitPrice"), p.str("unitMeasure"), p.int("categoryId"), p.str("upc"), p.str("color"), p.str("aisle"),
            p.bool("ebtEligible"), p.strOrNull("couponId"), p.arr("notAt").map { it.jsonPrimitive.intOrNull ?: 0 },
            p.jsonObject["extendedInfo"] as? JsonObject, p.bool("outOfStock"), p.jsonObject["bmsm"] as? JsonObject,
            p.jsonObject["flags"] as? JsonObject, p.jsonObject["nutritionalInfo"] as? JsonObject,
            p.arr("shipping").map { it.str() }.ifEmpty { listOf("pickup") })
    }.toMutableList()
    val coupons = seed.arr("coupons").map { c ->
        Coupon(c.str("id"), c.str("name"), c.str("title"), c.str("description"), c.dbl("maxDiscount"),
            c.str("startDate"), c.str("endDate"), c.str("couponType"), c.str("circularId"), c.str("sourceSystem"),
            c.str("legalText"), c.arr("productIds").map { it.str() }, c.str("color"))
    }.toMutableList()
    val offers = seed.arr("offers").map { Offer(it.str("id"), it.str("title"), it.int("points"), it.str("type"), it.str("startDate"), it.str("endDate")) }
    val promoCodes = seed.arr("promoCodes").map { PromoCode(it.str("code"), it.dbl("value"), it.str("displayText")) }
    val users = seed.arr("users").map { u ->
        val a = u.obj("address")
        User(u.str("userId"), u.str("login"), u.str("password"), u.str("firstName"), u.str("lastName"), u.str("email"),
            u.str("phone"), u.str("cardNumber"), u.int("points"), u.int("storeId"),
            Address(a.int("addressId"), a.str("addressLine1"), a.str("addressLine2"), a.str("city"), a.str("state"), a.str("zip")),
            u.arr("paymentMethods").map { m ->
                PaymentOption(m.int("capsId"), m.str("kind"), m.strOrNull("cardType"), m.strOrNull("creditCardIssuer"),
                    m.str("maskedAccountNumber"), m.strOrNull("creditCardExpiration"), m.bool("primaryAccount"),
                    m.strOrNull("nickname"))
            }.toMutableList(),
            u.arr("clippedCouponIds").map { it.str() }.toMutableSet(),
            u.arr("orders").map { o ->
                val lines = o.arr("items").map { Line(it.str("productId"), it.int("quantity")) }
                Order(o.str("orderId"), o.str("basketId"), o.str("date"), o.str("status"), o.str("serviceType"),
                    o.int("storeId"), o.jsonObject["slotId"]?.jsonPrimitive?.intOrNull, lines, subtotal(lines))
            }.toMutableList(),
            (u.jsonObject["preferences"] as? JsonObject)?.mapValues { it.value.str() }.orEmpty().toMutableMap(),
            u.strOrNull("rewardsPreference") ?: "GROCERY",
            u.arr("donations").map { Donation(it.str("date"), it.int("points"), it.str("title")) }.toMutableList())
    }.toMutableList()
    val reviews = seed.arr("reviews").map { Review(it.str("productId"), it.str("user"), it.str("date"), it.int("rating"), it.str("title"), it.str("text")) }
    val siteConfig: JsonObject = seed.jsonObject["siteConfig"]?.jsonObject ?: JsonObject(emptyMap())
    val flyers = seed.arr("flyers").map { f ->
        Flyer(f.str("id"), f.str("publicationId"), f.str("name"), f.str("validFrom"), f.str("validTo"), f.arr("storeNumbers").map { it.str() }, f.str("color"))
    }
    val charity = seed.arr("charities").firstOrNull()?.str("title") ?: "Food bank"
    val giftCards = seed.arr("giftCards").map { GiftCard(it.str("cardNumber"), it.dbl("balance")) }
    val loyaltyCards = seed.arr("loyaltyCards").map { LoyaltyCard(it.str("cardNumber"), it.str("lastName"), it.int("points")) }.toMutableList()
    /** The placement SDK's placements by view name and account: layouts and offers (see PlacementRoutes). */
    val placements = seed.arr("placements").toMutableList()
    val content = seed.arr("content").map { k ->
        Content(k.str("region"), k.str("key"), k.str("id"), k.str("headlineCopy"), k.str("bodyCopy"), k.str("buttonText"),
            k.str("buttonLink"), k.str("color"), k.str("moduleType"), k.strOrNull("searchKeyword"))
    }

    /** Deli orders placed ahead, newest last (see DeliOperations). */
    val deliOrders = mutableListOf<DeliOrder>()

    /** Signed-in sessions: token to user. */
    val sessions = mutableMapOf<String, User>()
    /** Open baskets by id; [basketOf] gives each user (or the signed-out visitor) one. */
    val baskets = mutableMapOf<String, Basket>()
    /** Password-reset tokens sent by "email" (sendPasswordResetEmail): "reset-<userId>" to user. */
    val resetTokens = mutableMapOf<String, User>()
    private val basketOfOwner = mutableMapOf<String, String>()
    private var nextId = 10000

    fun newId(): Int = nextId++

    fun product(id: String?): Product? = products.firstOrNull { it.id == id }
    fun store(id: Int?): Store? = stores.firstOrNull { it.id == id }
    fun slot(id: Int?): Slot? = stores.flatMap { it.slots }.firstOrNull { it.id == id }
    fun coupon(id: String?): Coupon? = coupons.firstOrNull { it.id == id }
    fun userByCard(card: String?): User? = users.firstOrNull { it.cardNumber == card }

    /** [login] is the account's e-mail as it is now (an e-mail change moves the sign-in with it) or its card number. */
    fun signIn(login: String, password: String): String? {
        val user = users.firstOrNull { it.email.equals(login, ignoreCase = true) || it.cardNumber == login } ?: return null
        if (user.password != password) return null
        val token = UUID.randomUUID().toString()
        sessions[token] = user
        return token
    }

    /** The user's open basket, made on first use; [owner] is null for a signed-out visitor. Tests read it while the server runs, so it holds the lock the server's calls take. */
    @Synchronized
    fun basketOf(owner: User?): Basket {
        val key = owner?.userId ?: "guest"
        val id = basketOfOwner.getOrPut(key) {
            val b = Basket("B" + newId(), owner?.storeId ?: stores.first().id)
            baskets[b.basketId] = b
            b.basketId
        }
        return baskets.getValue(id)
    }

    /** Turns the owner's basket into an order and gives the owner a fresh basket. */
    fun placeOrder(owner: User?, basket: Basket): Order {
        val order = Order((newId()).toString(), basket.basketId, java.time.LocalDate.now().toString(), "SUBMITTED",
            slot(basket.slotId)?.serviceType ?: "P", basket.storeId, basket.slotId, basket.lines.map { Line(it.productId, it.quantity) },
            total(basket))
        basket.giftCards.forEach { (number, amount) -> giftCards.firstOrNull { it.cardNumber == number }?.let { it.balance = round2(it.balance - amount) } }
        owner?.let { order.rewardsSavings = it.rewardsToApply; it.rewardsToApply = 0.0 }
        owner?.orders?.add(0, order)
        basketOfOwner.remove(owner?.userId ?: "guest")
        baskets.remove(basket.basketId)
        return order
    }

    fun subtotal(lines: List<Line>): Double = round2(lines.sumOf { (product(it.productId)?.price ?: 0.0) * it.quantity })

    fun promoValue(basket: Basket): Double = promoCodes.firstOrNull { it.code == basket.promoCode }?.value ?: 0.0

    fun total(basket: Basket): Double =
        round2(maxOf(0.0, subtotal(basket.lines) + (slot(basket.slotId)?.surcharge ?: 0.0) + basket.driverTip - promoValue(basket)))

    /** What is left to pay after the gift cards applied to the basket. */
    fun due(basket: Basket): Double = round2(maxOf(0.0, total(basket) - basket.giftCards.values.sum()))

    /** What the basket's SNAP card pays: its SNAP eligible items, up to what is left to pay; 0.0 without a SNAP card. */
    fun ebtApplied(basket: Basket): Double =
        if (basket.ebtCapsId == null) 0.0 else minOf(subtotal(basket.lines.filter { product(it.productId)?.ebtEligible == true }), due(basket))

    companion object {
        /** The day the seed's dates (slots, flyers, coupons, orders) were written around: the seed's "today". */
        private val SEED_DAY: LocalDate = LocalDate.of(2026, 12, 16)

        /**
         * Loads the seed with each of its dates moved by whole weeks, so that the seed's today is today or one of the six
         * days after it: each date keeps its weekday (a flyer its starting day), and the seed's running flyer runs today.
         */
        fun load(file: File): DataStore {
            val days = (ChronoUnit.DAYS.between(SEED_DAY, LocalDate.now()) + 6).floorDiv(7) * 7
            val text = Regex("""\b\d{4}-\d{2}-\d{2}\b""").replace(file.readText()) { LocalDate.parse(it.value).plusDays(days).toString() }
            return DataStore(Json.parseToJsonElement(text).jsonObject)
        }
        fun round2(v: Double): Double = Math.round(v * 100.0) / 100.0
    }
}

internal fun JsonElement.str(): String = jsonPrimitive.content
internal fun JsonElement.arr(key: String): JsonArray = jsonObject[key]?.jsonArray ?: JsonArray(emptyList())
internal fun JsonElement.obj(key: String): JsonObject = jsonObject.getValue(key).jsonObject
internal fun JsonElement.str(key: String): String = jsonObject.getValue(key).jsonPrimitive.content
internal fun JsonElement.strOrNull(key: String): String? =
    (jsonObject[key] as? kotlinx.serialization.json.JsonPrimitive)?.takeIf { it !is kotlinx.serialization.json.JsonNull }?.content
internal fun JsonElement.int(key: String): Int = jsonObject.getValue(key).jsonPrimitive.intOrNull ?: 0
internal fun JsonElement.dbl(key: String): Double = jsonObject.getValue(key).jsonPrimitive.doubleOrNull ?: 0.0
internal fun JsonElement.bool(key: String): Boolean = jsonObject[key]?.jsonPrimitive?.booleanOrNull ?: false
