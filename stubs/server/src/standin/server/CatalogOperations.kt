// Stand-in: part of a small local server that takes the place of the app's real servers (which can't be
// had) in tests and local runs. Not the app's code. Product lists beyond search (specials, coupons,
// recommendations, reviews, substitutions), store details, site config, savings, payment extras and
// order follow-ups, answered like those in Operations.kt.
package standin.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import java.time.Instant
import java.util.Base64

object CatalogOperations {
    val handlers: Map<String, (Call) -> JsonObject> = mapOf(
        "getproductbyupc" to ::productByUpc,
        "getnutritioninfo" to { c -> Operations.run("getproductbyids", c) },
        "getcouponproducts" to { c -> productsOf(c, "productsByCouponId") { p -> p.couponId == c.str("couponId") } },
        "getcircularidproducts" to { c -> productsOf(c, "productsByCircularId") { p -> c.db.coupon(p.couponId)?.circularId == c.str("circularId") } },
        "productspecials" to { c -> specials(c) },
        "getproductspecials" to { c -> specials(c) },
        "getsponsoredproducts" to ::sponsored,
        "getpastpurchaseproducts" to ::pastPurchases,
        "productrecommendations" to ::recommendations,
        "productrecommendationshome" to ::recommendations,
        "productrecommendationspdp" to ::recommendations,
        "productrecommendationscompleteyourcart" to ::recommendations,
        "getproductsubstitutions" to ::substitutions,
        "getproductreviews" to ::reviews,
        "servicelocationdryrun" to ::dryRun,
        "getsiteconfig" to ::siteConfig,
        "getsiteconfigstorebyattribute" to ::storeAttribute,
        "getusercookie" to { c -> obj { put("userCookies", cookies(c)) } },
        "getusercookiev2" to { c -> obj { put("userCookiesV2", cookies(c)) } },
        "accountprogress" to ::accountProgress,
        "updateaccount" to ::updateAccount,
        "addpickupcontactinfo" to ::pickupContact,
        "savingshistory" to ::savingsHistory,
        "updatepickupsubstitutionstatus" to ::pickupSubstitutionStatus,
        "ebtpublickey" to ::ebtPublicKey,
        "initiateebtpinpad" to ::ebtPinpad,
        "addbankaccount" to ::addBankAccount,
        "digitalwalletsessioninpaybybank" to ::payByBankSession,
        "digitalwalletuseraccountsinfo" to ::bankAccounts,
        "digitalwalletpaymentstatus" to ::walletPaymentStatus,
        "digitalwalletwithtoken" to ::walletToken,
        "digitalwalletwithouttoken" to ::walletToken,
        "getweeklyadflyers" to ::weeklyAdFlyers,
        "getweeklyaditems" to ::weeklyAdItems,
        "getorder" to ::currentOrder,
        "getuserstatus" to ::userStatus,
        "savingsdetails" to ::savingsDetails,
        "digitalwalletaddconsumerprofile" to { c -> obj { put("digitalWalletAddConsumerProfile", "DW${c.signedIn().userId}") } },
        "createorderchatuser" to ::chatUser,
        "orderchannelchatinfo" to ::chatChannel,
    )

    private fun obj(block: JsonObjectBuilder.() -> Unit): JsonObject = buildJsonObject(block)

    private fun result(ok: Boolean, code: String, msg: String, extra: JsonObjectBuilder.() -> Unit = {}) = obj {
        put("result", if (ok) "success" else "failure"); put("code", code); put("msg", msg); extra()
    }

    /** The page asked for: a PaginationInput (zeroBasedOffset, pageSize), or a count from the first (productSpecials' pagination). */
    private fun pageOf(c: Call): Pair<Int, Int> {
        val p = c.obj("pagination")
        return ((p?.get("zeroBasedOffset") as? JsonPrimitive)?.content?.toIntOrNull() ?: c.int("start") ?: 0) to
            ((p?.get("pageSize") as? JsonPrimitive)?.content?.toIntOrNull() ?: c.int("pagination") ?: c.int("size") ?: c.int("limit") ?: 30)
    }

    private fun sold(c: Call, list: List<Product>) = list.filter { it.soldAt(c.int("serviceLocationId")) }

    // ---- products ------------------------------------------------------------------------------

    private fun productByUpc(c: Call): JsonObject {
        val upc = c.str("upc")?.trim().orEmpty()
        val p = c.db.products.firstOrNull { it.upc == upc || it.upc.trimStart('0') == upc.trimStart('0') && upc.isNotEmpty() }
            ?: throw GraphQlError("No product with this barcode", "PRODUCT_NOT_FOUND")
        return obj { put("productByUpc", Operations.productJson(c, p)) }
    }

    private fun productsOf(c: Call, field: String, test: (Product) -> Boolean): JsonObject {
        val (start, size) = pageOf(c)
        return obj { put(field, Operations.productList(c, sold(c, c.db.products.filter(test)), start, size)) }
    }

    /** Products on sale (price below regular price), by category when the filter names one. */
    private fun specials(c: Call): JsonObject {
        val (start, size) = pageOf(c)
        val category = c.str("filter")?.filter(Char::isDigit)?.toIntOrNull()
        val onSale = sold(c, c.db.products.filter { it.price < it.regularPrice })
        val found = onSale.filter { p -> category == null || p.categoryId == category || c.db.categories.firstOrNull { it.id == p.categoryId }?.parentId == category }
        val list = Operations.productList(c, found, start, size)
        return obj {
            put("productSpecials", buildJsonObject {
                list.forEach { (k, v) -> put(k, v) }
                // The category the filter names (the app reads one object), null for all specials.
                if (category != null) putJsonObject("category") { put("categoryId", category); put("categoryTreeId", category) }
                else put("category", JsonNull)
                putJsonArray("simpleFacets") {
                    onSale.groupBy { it.brand }.forEach { (b, l) -> add(obj { put("id", b); put("name", b); put("count", l.size) }) }
                }
            })
        }
    }

    /** Sponsored: products of the given categories (or beside the given products) that carry a coupon. */
    private fun sponsored(c: Call): JsonObject {
        val cats = (c.list("categoryIds")?.map { it.jsonPrimitive.content } ?: listOfNotNull(c.str("categoryIds"))).mapNotNull { it.toIntOrNull() }
        val near = (c.list("productIds")?.map { it.jsonPrimitive.content } ?: listOfNotNull(c.str("productIds"))).mapNotNull { c.db.product(it)?.categoryId }
        val want = (cats + near).toSet()
        val found = sold(c, c.db.products.filter { it.couponId != null && (want.isEmpty() || it.categoryId in want) })
        return obj { put("sponsoredProducts", Operations.productList(c, found, 0, 10)) }
    }

    private fun pastPurchases(c: Call): JsonObject {
        val u = c.signedIn()
        val (start, size) = pageOf(c)
        val found = u.orders.flatMap { it.items }.mapNotNull { c.db.product(it.productId) }.distinct()
        return obj { put("pastPurchaseProductsV2", Operations.productList(c, sold(c, found), start, size)) }
    }

    /**
     * Recommendations: for a product, others of its category; for a cart, products not in it of the cart's
     * categories; for the home screen, past purchases (staple), same categories (complementary) and the rest
     * (inspire).
     */
    private fun recommendations(c: Call): JsonObject {
        val count = c.int("recommendationCount") ?: 10
        val given = listOfNotNull(c.db.product(c.str("productId"))) +
            (c.list("cartItems")?.mapNotNull { e -> c.db.product((e as? JsonPrimitive)?.content ?: (e as? JsonObject)?.get("productId")?.jsonPrimitive?.content) } ?: emptyList()) +
            (if (c.str("productId") == null && c.list("cartItems") == null) c.db.basketOf(c.user).lines.mapNotNull { c.db.product(it.productId) } else emptyList())
        val cats = given.map { it.categoryId }.toSet()
        val others = sold(c, c.db.products.filter { it !in given })
        val related = others.filter { cats.isEmpty() || it.categoryId in cats }.take(count)
        val staple = c.user?.orders?.flatMap { it.items }?.mapNotNull { c.db.product(it.productId) }?.distinct()?.take(count).orEmpty()
        fun items(list: List<Product>) = JsonArray(list.mapIndexed { i, p ->
            obj {
                put("product", Operations.productJson(c, p)); put("prodId", p.id); put("formatted_peapod_id", p.id)
                put("itemWeight", JsonNull); put("quantity", 1); put("score", 1.0 - i * 0.1)
            }
        })
        return obj {
            putJsonObject("productRecommendations") {
                put("recommendations", items(related))
                putJsonObject("predictions") {
                    put("staple", items(staple))
                    put("complementary", items(related))
                    put("inspire", items(others.filter { it !in related && it !in staple }.take(count)))
                }
            }
        }
    }

    /** Substitutes for a cart item: other products of its category in stock, the closest price first. */
    private fun substitutions(c: Call): JsonObject {
        val item = c.vars["cartItem"]
        val id = (item as? JsonPrimitive)?.content ?: (item as? JsonObject)?.get("productId")?.jsonPrimitive?.content
        val p = c.db.product(id) ?: throw GraphQlError("Unknown product $id", "PRODUCT_NOT_FOUND")
        val subs = sold(c, c.db.products.filter { it.id != p.id && it.categoryId == p.categoryId && !it.outOfStock }).sortedBy { Math.abs(it.price - p.price) }
        return obj {
            putJsonArray("productSubstitutions") {
                subs.forEach { s ->
                    val img = c.image(s.color, s.id)
                    add(obj {
                        put("prodId", s.id); put("name", s.name); put("qty", 1); put("size", s.size); put("price", s.price)
                        put("unitPrice", s.unitPrice); put("unitMeasure", s.unitMeasure); put("variableWeight", false)
                        putJsonObject("image") { put("small", img); put("medium", img); put("large", img); put("xlarge", img) }
                    })
                }
            }
        }
    }

    private fun reviews(c: Call): JsonObject {
        val id = c.str("reviewId")
        val all = c.db.reviews.filter { it.productId == id }
        val sorted = if (c.str("sort")?.contains("rating", true) == true) all.sortedByDescending { it.rating } else all.sortedByDescending { it.date }
        val start = c.int("start") ?: 0
        return obj {
            putJsonObject("productReviews") {
                putJsonArray("reviews") {
                    sorted.drop(start).take(c.int("limit") ?: 10).forEach { r ->
                        add(obj { put("userNickName", r.user); put("submissionTime", r.date); put("reviewText", r.text); put("rating", r.rating); put("title", r.title) })
                    }
                }
                putJsonObject("statistics") {
                    put("reviewCount", all.size); put("averageRating", if (all.isEmpty()) 0.0 else all.map { it.rating }.average()); put("ratingRange", 5)
                    putJsonArray("ratingDistribution") { (5 downTo 1).forEach { v -> add(obj { put("ratingValue", v); put("count", all.count { it.rating == v }) }) } }
                }
            }
        }
    }

    // ---- stores and site -----------------------------------------------------------------------

    /** The cart's products that the store a user is moving to doesn't sell. */
    private fun dryRun(c: Call): JsonObject {
        val store = c.db.store(c.int("serviceLocationId")) ?: throw GraphQlError("Unknown service location", "NOT_FOUND")
        val b = Operations.basket(c)
        val gone = b.lines.mapNotNull { c.db.product(it.productId) }.filter { !it.soldAt(store.id) }
        return obj { putJsonObject("serviceLocationDryRun") { putJsonArray("removedCartProducts") { gone.forEach { add(Operations.productJson(c, it)) } } } }
    }

    /** The seeded site config with "{baseUrl}" in its strings replaced by this server's address. */
    private fun withBase(e: JsonElement, base: String): JsonElement = when (e) {
        is JsonObject -> JsonObject(e.mapValues { withBase(it.value, base) })
        is JsonArray -> JsonArray(e.map { withBase(it, base) })
        is JsonPrimitive -> if (e.isString) JsonPrimitive(e.content.replace("{baseUrl}", base)) else e
        else -> e
    }

    private fun siteConfig(c: Call) = obj { put("siteConfig", withBase(c.db.siteConfig, c.baseUrl)) }

    private fun storeAttribute(c: Call): JsonObject {
        val s = c.db.stores.firstOrNull { it.storeNumber == c.str("storeNumber") } ?: throw GraphQlError("No store ${c.str("storeNumber")}", "STORE_NOT_FOUND")
        val name = c.str("attribute").orEmpty()
        val value = when (name.lowercase()) {
            "phone" -> s.phone; "pickuppointtype" -> s.pickupPointType; "minimumorder", "minimumorderforcheckout" -> s.minimumOrderForCheckout.toString()
            "servicetypes" -> s.serviceTypes.joinToString(","); "instoreservices" -> s.inStoreServices; "pricezone" -> s.priceZone.toString(); "name" -> s.name
            else -> null
        }
        return obj { putJsonObject("siteConfigStoreAttribute") { put("name", name); put("value", value) } }
    }

    private fun cookies(c: Call): String {
        val b = c.db.basketOf(c.user)
        return "basketId=${b.basketId}; serviceLocationId=${b.storeId}" + (c.user?.let { "; userId=${it.userId}" } ?: "")
    }

    // ---- account -------------------------------------------------------------------------------

    private fun accountProgress(c: Call): JsonObject {
        val u = c.signedIn()
        val address = u.address.addressLine1.isNotBlank()
        val payment = u.paymentMethods.any { it.active }
        return obj { putJsonObject("accountProgress") { put("deliveryAddress", address); put("paymentOption", payment); put("complete", address && payment && u.verified) } }
    }

    private fun field(o: JsonObject?, k: String) = (o?.get(k) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun updateAccount(c: Call): JsonObject {
        val u = c.signedIn()
        val a = c.obj("accountAttribute")
        val email = field(a, "email")
        val buddyEmail = field(a, "buddyEmail")
        val answer = if (listOfNotNull(email, buddyEmail).any { !it.contains("@") }) result(false, "INVALID_EMAIL", "Please enter a valid email address")
        else if (email != null && c.db.users.any { it !== u && it.email.equals(email, true) }) result(false, "DUPLICATE_USERNAME", "An account with this email already exists") else {
            field(a, "firstName")?.let { u.firstName = it }; field(a, "lastName")?.let { u.lastName = it }
            field(a, "phone")?.let { u.phone = it }; email?.let { u.email = it }; buddyEmail?.let { u.buddyEmail = it }
            result(true, "ACCOUNT_UPDATED", "")
        }
        return obj { put("updateAccount", answer) }
    }

    private fun pickupContact(c: Call): JsonObject {
        val info = c.obj("pickupContactInfo")
        val b = Operations.basket(c)
        val phone = field(info, "phone") ?: field(info, "phoneNumber")
        val ok = !phone.isNullOrBlank()
        if (ok) b.adjustments["PickupContact"] = info.toString()
        return obj { put("addPickupContactInfo", if (ok) result(true, "FIELD_UPDATED", "") else result(false, "INVALID_CONTACT", "Please enter a phone number")) }
    }

    /** [u]'s trips of a savings-history [period] (all of them for another), newest first, each with its sale and coupon savings. */
    internal fun trips(c: Call, u: User, period: String?): List<Triple<Order, Double, Double>> {
        val today = java.time.LocalDate.now()
        val byDate = u.orders.sortedByDescending { it.date }
        val orders = when (period) {
            "PAST_TRIP" -> byDate.take(1)
            "PAST_WEEK" -> byDate.filter { !java.time.LocalDate.parse(it.date.take(10)).isBefore(today.minusWeeks(1)) }
            "PAST_MONTH" -> byDate.filter { !java.time.LocalDate.parse(it.date.take(10)).isBefore(today.minusMonths(1)) }
            "PAST_YEAR" -> byDate.filter { !java.time.LocalDate.parse(it.date.take(10)).isBefore(today.minusYears(1)) }
            "YEAR_TO_DATE" -> byDate.filter { java.time.LocalDate.parse(it.date.take(10)).year == today.year }
            else -> byDate
        }
        return orders.map { o ->
            val mvp = DataStore.round2(o.items.sumOf { l -> c.db.product(l.productId)?.let { (it.regularPrice - it.price) * l.quantity } ?: 0.0 })
            val coupons = DataStore.round2(o.items.mapNotNull { c.db.product(it.productId)?.couponId }.filter { it in u.clippedCouponIds }.sumOf { c.db.coupon(it)?.maxDiscount ?: 0.0 })
            Triple(o, mvp, coupons)
        }
    }

    /** What [rows] of [trips] saved in all: sale prices, coupons and the rewards redeemed. */
    internal fun totalSavings(rows: List<Triple<Order, Double, Double>>) = DataStore.round2(rows.sumOf { it.second + it.third + it.first.rewardsSavings })

    /**
     * Savings per order of the period asked (the last trip, the past week, month or year, or the year to date):
     * regular price less paid price, plus the clipped coupons on the order's products, plus the rewards redeemed
     * before it was placed.
     */
    private fun savingsHistory(c: Call): JsonObject {
        val u = c.db.userByCard(c.str("cardNumber")) ?: c.signedIn()
        val rows = trips(c, u, c.str("period"))
        val (start, size) = pageOf(c)
        return obj {
            putJsonObject("savingsHistory") {
                putJsonObject("savingsSummary") {
                    put("couponSavings", DataStore.round2(rows.sumOf { it.third })); put("mvpSavings", DataStore.round2(rows.sumOf { it.second }))
                    put("rewardsProgramSavings", DataStore.round2(rows.sumOf { it.first.rewardsSavings }))
                    put("totalSavings", totalSavings(rows))
                }
                putJsonObject("tripsHistory") {
                    put("start", start); put("total", rows.size)
                    putJsonArray("result") {
                        rows.drop(start).take(size).forEach { (o, mvp, cp) ->
                            add(obj {
                                put("date", o.date); put("orderType", o.serviceType); put("orderId", o.orderId); put("mvpSavings", mvp)
                                put("couponSavings", cp); put("rewardsProgramSavings", o.rewardsSavings); put("totalSavings", DataStore.round2(mvp + cp + o.rewardsSavings))
                            })
                        }
                    }
                }
            }
        }
    }

    // ---- order follow-ups ----------------------------------------------------------------------

    private fun order(c: Call, id: String?): Order? = c.signedIn().orders.firstOrNull { it.orderId == id || it.basketId == id }

    private fun pickupSubstitutionStatus(c: Call): JsonObject {
        val o = order(c, c.str("orderId"))
        val n = c.list("substituteActionInfo")?.size ?: 0
        val answer = when {
            o == null -> result(false, "ORDER_NOT_FOUND", "This order could not be found") { put("clientMessage", JsonNull); put("clientTitle", JsonNull) }
            o.status != "SUBMITTED" -> result(false, "ORDER_CLOSED", "This order can no longer be changed") { put("clientMessage", JsonNull); put("clientTitle", JsonNull) }
            else -> {
                c.list("substituteActionInfo").orEmpty().mapNotNull { it as? JsonObject }.forEach { a ->
                    val id = (a["productId"] as? JsonPrimitive)?.content ?: return@forEach
                    if (o.substitutes[id] == (a["substituteProductId"] as? JsonPrimitive)?.content)
                        o.substituteAnswers[id] = if ((a["action"] as? JsonPrimitive)?.content == "ACCEPT") "A" else "R"
                }
                result(true, "SUBSTITUTIONS_UPDATED", "") { put("clientMessage", "$n substitution(s) saved"); put("clientTitle", "Thanks") }
            }
        }
        return obj { put("updatePickupSubstitutionStatus", JsonArray(listOf(answer))) }
    }

    // ---- payment extras ------------------------------------------------------------------------

    private val ebtKey by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public as RSAPublicKey }

    // The app reads the key's numbers as Base64 of their big-endian bytes.
    private fun base64(b: BigInteger) = Base64.getEncoder().encodeToString(b.toByteArray())

    private fun ebtPublicKey(c: Call) = obj {
        putJsonObject("ebtPublicKey") { put("exponent", base64(ebtKey.publicExponent)); put("modulus", base64(ebtKey.modulus)); put("keyId", "stand-in-1") }
    }

    private fun ebtPinpad(c: Call): JsonObject {
        val u = c.signedIn()
        val card = u.paymentMethods.firstOrNull { it.capsId == c.int("capsId") && it.kind == "EbtCard" && it.active }
        val store = c.db.store(c.int("initiateEbtPinpadServiceLocationId"))
        // The pad takes the card's PIN for the basket: from now on the card pays the basket's SNAP eligible items.
        if (card != null && store != null) Operations.basket(c).ebtCapsId = card.capsId
        return obj {
            putJsonObject("initiateEbtPinpad") {
                put("capsId", c.int("capsId"))
                put("responseCode", if (card == null) "INVALID_CARD" else if (store == null) "INVALID_LOCATION" else "SUCCESS")
                put("accuId", if (card != null && store != null) "ACU${c.db.newId()}" else null)
                put("transactionId", if (card != null && store != null) "T${c.db.newId()}" else null)
            }
        }
    }

    private fun addBankAccount(c: Call): JsonObject {
        val u = c.signedIn()
        val info = c.obj("BankAccountInfo") ?: c.obj("bankAccountInfo")
        val account = field(info, "accountNumber").orEmpty()
        val routing = field(info, "routingNumber") ?: field(info, "bankRoutingNumber")
        val answer = if (account.length < 4 || routing?.length != 9) result(false, "INVALID_ACCOUNT", "Please check the account and routing numbers") else {
            u.paymentMethods.add(PaymentOption(c.db.newId(), "BankAccount", field(info, "bankName") ?: "Bank", null,
                "****" + account.takeLast(4), null, false, routing))
            result(true, "BANK_ACCOUNT_ADDED", "")
        }
        return obj { put("addBankAccount", answer) }
    }

    private fun payByBankSession(c: Call): JsonObject {
        val u = c.signedIn()
        val token = "S${c.db.newId()}".also { u.walletSessions += it }
        return obj {
            putJsonObject("digitalWalletSessionInPaybyBank") {
                put("tokenID", token); put("publicKey", Base64.getEncoder().encodeToString(ebtKey.encoded))
                put("issuedOn", Instant.now().epochSecond.toDouble()); put("expiresInSeconds", 900)
            }
        }
    }

    private fun bankAccounts(c: Call): JsonObject {
        val u = c.signedIn()
        val banks = u.paymentMethods.filter { it.kind == "BankAccount" && it.active }
        return obj {
            putJsonObject("digitalWalletUserAccountsInfo") {
                put("digitalWalletCustomerId", "DW${u.userId}"); put("isPayByBankWelcomeComplete", banks.isNotEmpty())
                putJsonArray("accounts") {
                    banks.forEach { b ->
                        add(obj {
                            put("accountId", b.capsId.toString()); put("bankName", b.cardType); put("bankAccountLastFour", b.maskedAccountNumber.takeLast(4))
                            put("accountType", "CHECKING"); put("accountStatus", "ACTIVE")
                        })
                    }
                }
            }
        }
    }

    /** A wallet token (a code to show at the register) for a payment method on file; digitalWalletPaymentStatus answers it as pending. */
    private fun walletToken(c: Call): JsonObject {
        val u = c.signedIn()
        val card = u.paymentMethods.firstOrNull { it.capsId.toString() == c.str("capsId") && it.active }
        return obj {
            putJsonObject("digitalWalletToken") {
                put("token", card?.let { "QR-${u.userId}-${it.capsId}" })
                put("scannedStatus", if (card == null) "FAILED" else "NOT_SCANNED")
                put("message", if (card == null) "This payment method is not on file" else "Show this code at the register")
            }
        }
    }

    private fun walletPaymentStatus(c: Call): JsonObject {
        val token = c.str("qrToken").orEmpty()
        val known = token.startsWith("QR-") && c.db.users.any { token.startsWith("QR-${it.userId}-") }
        return obj { putJsonObject("digitalWalletPaymentStatus") { put("paymentStatus", if (known) "PENDING" else "INVALID"); put("transactionId", if (known) token.removePrefix("QR-") else null) } }
    }

    // ---- weekly ad ---------------------------------------------------------------------------

    /** The store a weekly-ad call names (storeId: a store number or id), else the caller's. */
    private fun adStore(c: Call): Store =
        c.str("storeId")?.let { id -> c.db.stores.firstOrNull { it.storeNumber == id || it.id.toString() == id } }
            ?: c.db.store(c.db.basketOf(c.user).storeId) ?: throw GraphQlError("Unknown store", "STORE_NOT_FOUND")

    private fun weeklyAdFlyers(c: Call): JsonObject {
        val store = adStore(c)
        val today = java.time.LocalDate.now()
        val current = c.db.flyers.filter { store.storeNumber in it.storeNumbers && !java.time.LocalDate.parse(it.validTo).isBefore(today) }
        return obj {
            putJsonArray("weeklyAdFlyers") {
                current.forEachIndexed { i, f ->
                    add(obj {
                        put("__typename", "WeeklyAdFlyer")
                        put("id", f.id); put("publicationId", f.publicationId); put("name", f.name); put("validFrom", "${f.validFrom}T00:00:00"); put("validTo", "${f.validTo}T23:59:59")
                        put("displayStartDate", "${f.validFrom}T00:00:00"); put("displayEndDate", "${f.validTo}T23:59:59")
                        // The tile's line: a flyer yet to start shows its first day, a running one its last (expiring on it).
                        val from = java.time.LocalDate.parse(f.validFrom)
                        put("status", when { from.isAfter(today) -> "Start"; f.validTo == today.toString() -> "Expiring"; else -> "New" })
                        put("startDate", f.validFrom); put("expirationDate", f.validTo)
                        put("listPosition", i); put("sfmlUrl", "${c.baseUrl}/flyers/${f.id}.sfml?store=${store.storeNumber}"); put("thumbnailUrl", c.image(f.color, f.id)); put("imageUrl", c.image(f.color, f.id))
                    })
                }
            }
        }
    }

    /**
     * The flyer file (REST, GET /flyers/<id>.sfml?store=<number>): the storefront markup the app's flyer parser reads, one
     * page with the flyer's picture and an item area per product on sale or with a coupon at that store; null for an
     * unknown flyer or a store it doesn't run at.
     */
    fun flyerFile(db: DataStore, id: String, storeNumber: String?, baseUrl: String): String? {
        val f = db.flyers.firstOrNull { it.id == id } ?: return null
        val store = db.stores.firstOrNull { it.storeNumber == (storeNumber ?: f.storeNumbers.first()) }?.takeIf { it.storeNumber in f.storeNumbers } ?: return null
        fun esc(t: String) = t.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
        val items = db.products.filter { it.soldAt(store.id) && (it.price < it.regularPrice || it.couponId != null) }
        return buildString {
            append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n")
            append("<sfml publication=\"${f.publicationId}\" name=\"${esc(f.name)}\" store=\"${store.storeNumber}\" validFrom=\"${f.validFrom}\" validTo=\"${f.validTo}\">\n")
            append(" <page image=\"$baseUrl/images/${f.color.trimStart('#')}/${f.id}.png\">\n")
            items.forEachIndexed { i, p ->
                append("  <area item=\"${p.id}\" top=\"${i * 100}\" height=\"100\" label=\"${esc("${p.brand} ${p.name}")}\" price=\"${p.price}\"/>\n")
            }
            append(" </page>\n</sfml>\n")
        }
    }

    /** The weekly ad's items: the store's products on sale or with a coupon, paged by pageNumber/pageSize (or page). */
    private fun weeklyAdItems(c: Call): JsonObject {
        // "page" is the flyer's publication id, "pageNumber" the count of items already loaded; a flyer that
        // doesn't run at the store has no items.
        val store = adStore(c)
        val flyer = c.db.flyers.firstOrNull { it.publicationId == c.int("page")?.toString() && store.storeNumber in it.storeNumbers }
        val onAd = if (flyer == null) emptyList() else c.db.products.filter { it.soldAt(store.id) && (it.price < it.regularPrice || it.couponId != null) }
        // qualifierTags (the filter's category names) narrow the items; the categories listed stay the whole ad's.
        val tags = c.list("qualifierTags")?.map { it.jsonPrimitive.content }.orEmpty()
        // filters (the weekly ad search's words) keep the items whose name, brand or category holds each word.
        val words = c.str("filters").orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val items = onAd.filter { p ->
            val category = c.db.categories.firstOrNull { it.id == p.categoryId }?.name
            (tags.isEmpty() || category in tags) && words.all { "${p.name} ${p.brand} $category".lowercase().contains(it) }
        }
        val size = c.int("pageSize") ?: 30
        val offset = (c.int("pageNumber") ?: 0).coerceAtLeast(0)
        val shown = items.drop(offset).take(size)
        return obj {
            putJsonObject("weeklyAdItemsV2") {
                putJsonObject("paging") { put("totalCount", items.size); put("count", shown.size); put("hasMore", offset + shown.size < items.size) }
                putJsonArray("categories") {
                    onAd.groupBy { it.categoryId }.forEach { (id, l) -> add(obj { put("id", id.toString()); put("name", c.db.categories.firstOrNull { it.id == id }?.name); put("count", l.size) }) }
                }
                putJsonArray("products") {
                    shown.forEach { p ->
                        add(obj {
                            put("__typename", "Product")
                            put("productId", p.id); put("externalSku", p.upc); put("itemName", p.name); put("brandName", p.brand); put("unitSize", p.size)
                            put("itemDescription", "${p.brand} ${p.name}, ${p.size}"); put("imageUrl", c.image(p.color, p.id))
                            put("itemRetailPrice", p.price.toString()); put("oldItemRetailPrice", p.regularPrice.toString()); put("itemSrp", p.regularPrice.toString())
                            put("itemLowPrice", p.price.toString()); put("couponOnAd", p.couponId != null); put("itemCouponsId", p.couponId)
                            put("itemRetailerCategory", c.db.categories.firstOrNull { it.id == p.categoryId }?.name); put("priceType", if (p.price < p.regularPrice) "SALE" else "REGULAR")
                        })
                    }
                }
            }
        }
    }

    // ---- current order and user status ---------------------------------------------------------

    /** The open basket as an order in progress, with the latest submitted order as the pending one. */
    private fun currentOrder(c: Call): JsonObject {
        val u = c.signedIn()
        val b = Operations.basket(c)
        val slot = c.db.slot(b.slotId)
        val pending = u.orders.firstOrNull { it.status == "SUBMITTED" }
        return obj {
            putJsonObject("order") {
                putJsonObject("orderInformation") {
                    put("__typename", "OrderInformation")
                    put("basketId", b.basketId); put("serviceLocationId", b.storeId); put("serviceType", slot?.serviceType ?: "P"); put("status", "OPEN")
                    put("date", slot?.date); put("timeStart", slot?.let { "${it.date}T${it.timeStart}:00" }); put("timeEnd", slot?.let { "${it.date}T${it.timeEnd}:00" })
                }
                put("pendingOrder", pending?.let { o ->
                    obj { putJsonObject("orderInformation") { put("__typename", "OrderInformation"); put("basketId", o.basketId); put("orderId", o.orderId); put("serviceType", o.serviceType); put("status", o.status) } }
                } ?: JsonNull)
                put("preferredPaymentOption", u.preferences["PAYMENT_METHOD"] ?: "CARD")
                put("isUnattendedDelivery", b.adjustments["UnattendedDeliveryCheck"] == "true")
                put("driverTip", b.driverTip)
                put("deliveryInstructions", b.adjustments["DeliveryInstructions"])
            }
        }
    }

    private fun userStatus(c: Call): JsonObject = obj {
        val u = c.user
        putJsonObject("userStatus") {
            put("signedIn", u != null); put("userId", u?.userId); put("userType", if (u == null) "G" else "C"); put("cardNumber", u?.cardNumber)
            put("email", u?.email); put("verified", u?.verified ?: false); put("accountComplete", u?.let { it.verified && it.address.addressLine1.isNotBlank() } ?: false)
        }
    }

    /**
     * The savings on the open basket: sale prices (weekly), clipped coupons on its products (applied; those ending
     * within 3 days also expiring), unclipped ones (in store, when calculateInStore) and the promo code.
     */
    private fun savingsDetails(c: Call): JsonObject {
        val b = Operations.basket(c)
        val u = c.user
        val lines = b.lines.mapNotNull { l -> c.db.product(l.productId)?.let { it to l.quantity } }
        fun item(type: String, id: String, text: String, amount: Double, p: Product?) = obj {
            put("__typename", type); put("id", id); put("description", text); put("amount", DataStore.round2(amount))
            put("savings", DataStore.round2(amount)); put("productId", p?.id); put("productName", p?.name); put("imageUrl", p?.let { c.image(it.color, it.id) })
        }
        val weekly = lines.filter { it.first.price < it.first.regularPrice }.map { (p, q) -> item("WeeklySavingsItem", p.id, "${p.name} on sale", (p.regularPrice - p.price) * q, p) }
        val couponLines = lines.mapNotNull { (p, _) -> c.db.coupon(p.couponId)?.let { it to p } }
        val clipped = couponLines.filter { u?.clippedCouponIds?.contains(it.first.id) == true }
        val applied = clipped.map { (k, p) -> item("CouponDisplayItem", k.id, k.title, k.maxDiscount, p) }
        val soon = java.time.LocalDate.now().plusDays(3)
        val expiring = clipped.filter { !java.time.LocalDate.parse(it.first.endDate).isAfter(soon) }.map { (k, p) -> item("CouponDisplayItem", k.id, k.title, k.maxDiscount, p) }
        val inStore = if (c.bool("calculateInStore") == false) emptyList()
            else couponLines.filter { it !in clipped }.map { (k, p) -> item("CouponDisplayItem", k.id, k.title, k.maxDiscount, p) }
        val promo = c.db.promoCodes.firstOrNull { it.code == b.promoCode }?.let { listOf(item("PromotionSavingItem", it.code, it.displayText, it.value, null)) }.orEmpty()
        // Buy more, save more: the lines of a product group (podGroupId) count together; the highest tier their units
        // reach takes its discount off each full set of that tier's units (AMOUNT_OFF).
        val bmsm = lines.filter { it.first.bmsm != null }.groupBy { it.first.bmsm!!["podGroupId"]?.jsonPrimitive?.content }.mapNotNull { (group, l) ->
            val units = l.sumOf { it.second }
            val tier = l.first().first.bmsm!!.arr("tiers").map { it.jsonObject }.filter { it.int("units") in 1..units }.maxByOrNull { it.int("units") }
            tier?.takeIf { it.str("type") == "AMOUNT_OFF" }?.let { item("BuyMoreSaveMoreItem", "$group", it.str("description"), units / it.int("units") * it.dbl("discount"), null) }
        }
        fun total(l: List<JsonObject>) = DataStore.round2(l.sumOf { it["amount"]!!.jsonPrimitive.content.toDouble() })
        return obj {
            putJsonObject("orderSavings") {
                put("appliedCoupons", JsonArray(applied)); put("appliedSavingsAmount", total(applied)); put("couponSavings", total(applied))
                put("expiringCoupons", JsonArray(expiring)); put("expiringSavingsAmount", total(expiring))
                put("inStoreCoupons", JsonArray(inStore)); put("inStoreCouponSavings", total(inStore))
                put("weeklySavingsItems", JsonArray(weekly)); put("weeklySavingsTotal", total(weekly))
                put("promotionSavings", JsonArray(promo)); put("promotionSavingsTotal", total(promo))
                put("buyMoreSaveMoreSavingsItems", JsonArray(bmsm)); put("buyMoreSaveMoreSavingsTotal", total(bmsm))
            }
        }
    }

    // ---- order chat ----------------------------------------------------------------------------

    private fun chatUser(c: Call): JsonObject {
        val u = c.signedIn()
        val fresh = u.preferences.put("CHAT_USER", "${c.str("firstName")} ${c.str("lastName")}") == null
        return obj {
            putJsonObject("createOrderChatUser") {
                put("newUserCreated", fresh)
                putJsonObject("sessionToken") { put("token", "chat-${u.userId}"); put("expiresAt", Instant.now().plusSeconds(3600).toEpochMilli()) }
            }
        }
    }

    private fun chatChannel(c: Call): JsonObject {
        val o = order(c, c.str("orderId")) ?: throw GraphQlError("This order could not be found", "ORDER_NOT_FOUND")
        return obj { putJsonObject("orderChannelChatInfo") { put("applicationId", "stand-in-chat"); put("channelUrl", "${c.baseUrl}/chat/${o.orderId}") } }
    }
}
