// Stand-in: part of a small local server that takes the place of the app's real servers (which can't be
// had) in tests and local runs. Not the app's code. Answers each GraphQL operation the app sends by its
// operation name, reading only that operation's variables; the shapes follow the app's operation documents
// and selections (src/main/java/com/welvozo/squishedpea/*Query.kt, *Mutation.kt, selections/).
package standin.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.time.LocalDate
import java.time.LocalDateTime

/** A GraphQL error: goes back in `errors` with `extensions.code`. */
class GraphQlError(message: String, val code: String, val status: String? = null) : RuntimeException(message)

/** One request: its variables, the signed-in user (if any), the store and this server's base URL. */
class Call(val vars: JsonObject, val user: User?, val db: DataStore, val baseUrl: String) {
    /**
     * The variables are read as raw JSON, with no check against the types the operation document
     * declares. A GraphQL server rejects a request whose variable value does not fit its declared
     * type before running anything. Here a wrongly typed or missing variable just reads as null,
     * or passes the lenient conversions below, and the handler goes on.
     */
    fun str(name: String): String? = (vars[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    fun int(name: String): Int? = (vars[name] as? JsonPrimitive)?.intOrNull ?: str(name)?.toIntOrNull()
    fun bool(name: String): Boolean? = (vars[name] as? JsonPrimitive)?.booleanOrNull
    fun obj(name: String): JsonObject? = vars[name] as? JsonObject
    /** A variable that is a plain value, or an input object of which the first plain value counts. */
    fun value(name: String): String? = str(name)
        ?: obj(name)?.values?.filterIsInstance<JsonPrimitive>()?.firstOrNull { it !is JsonNull }?.content
    fun list(name: String): JsonArray? = vars[name] as? JsonArray

    fun signedIn(): User = user ?: throw GraphQlError("Not signed in", "UNAUTHENTICATED")
    fun image(color: String, name: String) = "$baseUrl/images/${color.trimStart('#')}/$name.png"
}

object Operations {
    private val handlers: Map<String, (Call) -> JsonObject> = mapOf(
        // stores and service locations
        "getservicelocations" to ::serviceLocations,
        "getservicelocationsbyid" to ::serviceLocationsById,
        "getstores" to ::stores,
        "gettimeslots" to ::timeSlots,
        "reservetimeslotv2" to ::reserveTimeSlot,
        // sign-in and profile
        "authenticate" to ::authenticate,
        "logout" to ::logout,
        "getuserprofile" to ::userProfile,
        "loyaltyprofile" to ::loyaltyProfile,
        "getloyaltycardprofile" to ::loyaltyProfile,
        "getrewardsinfo" to ::rewardsInfo,
        "paymentmethod" to ::paymentMethods,
        "removepaymentmethod" to ::removePaymentMethod,
        // products
        "getsearchlist" to ::typeahead,
        "getproducts" to ::products,
        "getfilteredproducts" to ::products,
        "getproductbykeyword" to ::products,
        "getproductbyids" to ::productsById,
        "getproductbyid" to ::productsById,
        "getymlproducts" to ::recommended,
        "getlastorder" to ::pastPurchases,
        "topcategories" to ::categories,
        // cart
        "getcurrentbasketid" to { c -> obj { put("currentBasketId", c.db.basketOf(c.user).basketId) } },
        "getcartitems" to { c -> obj { put("cartItemsV2", cartData(c, basket(c))) } },
        "updatecartitems" to ::updateCart,
        "deletecartitem" to ::deleteCartItem,
        "emptycart" to ::emptyCart,
        "setcomment" to ::setComment,
        "addnormalpromocode" to ::addPromoCode,
        "getpromocodeforcurrentorder" to ::promoCode,
        "removepromocode" to ::removePromoCode,
        "getordersummary" to ::orderSummary,
        // coupons
        "getcoupons" to ::coupons,
        "getcouponscount" to ::couponsCount,
        "getcouponsfacets" to ::coupons,
        "getcouponbyid" to ::couponById,
        "getcouponsbycircularid" to ::couponsByCircular,
        "clipcoupon" to ::clipCoupon,
        // orders
        "placeorder" to ::placeOrder,
        "getorderhistory" to ::orderHistory,
        "getorderstatusv2" to ::orderStatus,
        "cancelorder" to ::cancelOrder,
    )

    /** Apollo sends the document's own name ("getServiceLocations"); the class name drops "Query"/"Mutation". */
    fun key(operationName: String): String =
        operationName.lowercase().removeSuffix("query").removeSuffix("mutation")

    private fun handler(operationName: String) = key(operationName).let {
        handlers[it] ?: MoreOperations.handlers[it] ?: CatalogOperations.handlers[it]
            ?: PaymentOperations.handlers[it] ?: DeliOperations.handlers[it]
    }

    fun handles(operationName: String) = handler(operationName) != null

    /**
     * Picks the handler by the operation name alone and never reads the query document, so each
     * answer has the whole fixed shape its handler builds. A GraphQL server does otherwise: it
     * executes the document and returns exactly the fields in its selection set. Here, fields the
     * document does not ask for still come back. A field the app's document asks for, but the
     * handler does not write, is simply absent rather than rejected or resolved. A name with no
     * handler fails as UNKNOWN_OPERATION, whatever the document holds.
     */
    fun run(operationName: String, call: Call): JsonObject =
        handler(operationName)?.invoke(call)
            ?: throw GraphQlError("The stand-in server does not answer operation $operationName", "UNKNOWN_OPERATION")

    // ---- results -------------------------------------------------------------------------------

    private fun obj(block: JsonObjectBuilder.() -> Unit): JsonObject = buildJsonObject(block)

    private fun result(ok: Boolean, code: String, msg: String, extra: JsonObjectBuilder.() -> Unit = {}) = obj {
        put("result", if (ok) "success" else "failure")
        put("code", code)
        put("msg", msg)
        extra()
    }

    // ---- stores --------------------------------------------------------------------------------

    /** Distance in miles between a zip and a store: the stand-in has no geocoder, so zips that differ more are farther. */
    private fun distance(zip: String?, store: Store): Double =
        zip?.toIntOrNull()?.let { Math.abs(it - (store.zip.toIntOrNull() ?: 0)) * 1.5 } ?: 0.0

    private fun location(c: Call, s: Store, serviceType: String?) = obj {
        put("__typename", "LocationInfo")
        put("id", s.id); put("name", s.name); put("pickupLocationId", s.pickupLocationId)
        put("address", s.address); put("city", s.city); put("state", s.state); put("zip", s.zip)
        put("pickupSiblingEnabled", false); put("pickupSiblingSite", JsonNull); put("site", "Unata")
        put("active", true); put("serviceType", serviceType ?: s.serviceTypes.first())
        put("storeNumber", s.storeNumber); put("pickupPointType", s.pickupPointType)
        put("minimumOrderForCheckout", s.minimumOrderForCheckout); put("priceZone", s.priceZone)
        put("ecommStoreId", s.ecommStoreId); put("phone", s.phone)
        put("latitude", s.latitude); put("longitude", s.longitude)
    }

    private fun serviceLocations(c: Call): JsonObject {
        val zip = c.str("zip")?.trim()
        // The search field takes a zip code or a city (or store name): a text with letters matches those.
        val byName = zip != null && zip.any { it.isLetter() }
        if (!byName && (zip.isNullOrBlank() || zip.length != 5 || zip.any { !it.isDigit() }))
            throw GraphQlError("Please enter a valid zip code", "INVALID_ZIP")
        val type = c.str("serviceType")
        val found = c.db.stores.filter { type == null || type in it.serviceTypes }
            .filter { !byName || it.city.contains(zip!!, true) || it.name.contains(zip!!, true) }
            .map { it to if (byName) 0.0 else distance(zip, it) }.filter { it.second <= 50.0 }.sortedBy { it.second }
        return obj {
            putJsonObject("serviceLocations") {
                putJsonArray("locations") {
                    found.forEach { (s, d) -> add(obj { put("location", location(c, s, type)); put("distance", d) }) }
                }
            }
        }
    }

    private fun serviceLocationsById(c: Call): JsonObject {
        val id = c.int("serviceLocationId") ?: c.int("id")
        val s = c.db.store(id) ?: throw GraphQlError("No service location $id", "NOT_FOUND")
        return obj {
            putJsonObject("serviceLocations") {
                putJsonArray("locations") { add(obj { put("location", location(c, s, null)); put("distance", 0.0) }) }
            }
        }
    }

    private fun stores(c: Call): JsonObject {
        val query = c.str("query")?.trim().orEmpty()
        val found = c.db.stores.filter {
            query.isEmpty() || it.zip == query || it.city.contains(query, true) || it.name.contains(query, true)
        }.filter { c.str("filters") != "deli" || it.hasDeli }
        return obj {
            putJsonArray("storesV2") {
                found.forEach { s ->
                    add(obj {
                        put("__typename", "CommonStore")
                        put("name", s.name); put("storeNumber", s.storeNumber)
                        put("distance", distance(query, s))
                        putJsonObject("coordinates") { put("latitude", s.latitude); put("longitude", s.longitude) }
                        putJsonObject("address") {
                            put("addressLine1", s.address); put("addressLine2", ""); put("city", s.city)
                            put("state", s.state); put("zip", s.zip)
                        }
                    })
                }
            }
        }
    }

    private fun slotJson(s: Slot) = obj {
        put("__typename", "Slot")
        put("id", s.id); put("timeStart", "${s.date}T${s.timeStart}:00"); put("timeEnd", "${s.date}T${s.timeEnd}:00")
        put("providerSlotId", "S${s.id}"); put("cutoffTime", "${s.date}T06:00:00"); put("surcharge", s.surcharge)
        put("serviceType", s.serviceType); put("slotRestrictionInfo", JsonNull)
    }

    private fun timeSlots(c: Call): JsonObject {
        val store = slotStore(c) ?: throw GraphQlError("Unknown service location", "NOT_FOUND")
        val type = c.str("serviceType")
        val viewDate = c.str("viewDate")?.take(10)
        val open = store.slots.filter { (type == null || it.serviceType == type) && it.capacity > 0 }
        val selected = c.db.slot(c.db.basketOf(c.user).slotId)
        val dates = open.map { it.date }.distinct().sorted()
        val shown = viewDate?.takeIf { it in dates } ?: dates.firstOrNull()
        return obj {
            putJsonObject("slotsV2") {
                putJsonObject("slotHeaderInfo") {
                    putJsonArray("headers") {
                        dates.forEachIndexed { i, d ->
                            add(obj {
                                put("attendedCount", open.count { it.date == d }); put("date", d); put("id", i + 1)
                                put("maxDiscount", 0.0); put("selected", d == shown)
                            })
                        }
                    }
                }
                putJsonArray("slots") { open.filter { it.date == shown }.forEach { add(slotJson(it)) } }
                put("selectedSlot", selected?.let { slotJson(it) } ?: JsonNull)
            }
        }
    }

    /** The time slot screen names the location by its store id or, as the app's service location keeps it, its zip. */
    private fun slotStore(c: Call) = c.db.store(c.int("serviceLocationId")) ?: c.db.stores.firstOrNull { it.zip == c.str("serviceLocationId") }

    /** A slot not found or full is refused as an error with no data, which the time slot screen shows. */
    private fun reserveTimeSlot(c: Call): JsonObject {
        val basket = basket(c)
        val store = slotStore(c)
        val slot = store?.slots?.firstOrNull { it.id == c.int("slotId") }
        val answer = when {
            store == null || slot == null -> throw GraphQlError("This time slot is not available", "SLOT_NOT_FOUND")
            slot.id == basket.slotId -> result(true, "SLOT_RESERVED", "Time slot reserved")
            slot.capacity <= 0 -> throw GraphQlError("This time slot is full", "SLOT_FULL")
            else -> {
                c.db.slot(basket.slotId)?.let { it.capacity++ }
                slot.capacity--
                basket.slotId = slot.id
                basket.storeId = store.id
                result(true, "SLOT_RESERVED", "Time slot reserved")
            }
        }
        return obj {
            put("reserveTimeSlotV2", buildJsonObject {
                answer.forEach { (k, v) -> if (k != "msg") put(k, v) }
                put("cookieAdapterToken", if (answer["result"]?.jsonPrimitive?.content == "success") "cat-${basket.basketId}" else null)
            })
        }
    }

    // ---- sign-in and profile -------------------------------------------------------------------

    private fun authenticate(c: Call): JsonObject {
        val login = c.str("user").orEmpty()
        val code = c.str("validationCode").orEmpty()
        // A user whose sign-in needs a one-time code (codeRequired): the right password without a code
        // sends one (kept as sentCode) and signs nobody in; a wrong code is refused like a wrong password.
        val pending = c.db.users.firstOrNull { it.codeRequired && it.email.equals(login, ignoreCase = true) && it.password == c.str("pass") }
        if (pending != null && code.isEmpty()) {
            pending.sentCode = "%06d".format(kotlin.random.Random.nextInt(1_000_000))
            return obj {
                putJsonObject("authenticate") {
                    put("gqlToken", null as String?); put("deviceToken", null as String?)
                    put("msg", "LOGIN_SUCCESS_OTP_SENT"); put("result", "success")
                }
            }
        }
        val token = if (pending != null && code != pending.sentCode) null else c.db.signIn(login, c.str("pass").orEmpty())
        if (token != null) pending?.sentCode = null
        return obj {
            putJsonObject("authenticate") {
                put("gqlToken", token)
                put("deviceToken", token?.let { "device-$it" })
                put("msg", if (token != null) "Signed in" else "The email or password you entered is incorrect")
                put("result", if (token != null) "success" else "failure")
            }
        }
    }

    private fun logout(c: Call): JsonObject {
        c.db.sessions.values.removeAll { it === c.user }
        return obj { put("logout", result(c.user != null, if (c.user != null) "LOGGED_OUT" else "NOT_SIGNED_IN", "")) }
    }

    fun address(u: User) = obj {
        put("__typename", "UserAddress")
        put("addressId", u.address.addressId); put("firstName", u.firstName); put("lastName", u.lastName)
        put("addressLine1", u.address.addressLine1); put("addressLine2", u.address.addressLine2)
        put("city", u.address.city); put("state", u.address.state); put("zip", u.address.zip); put("phone", u.phone)
    }

    private fun userProfile(c: Call): JsonObject {
        val u = c.signedIn()
        return obj {
            putJsonObject("userProfile") {
                put("firstName", u.firstName); put("lastName", u.lastName); put("hasEBT", u.paymentMethods.any { it.kind == "EbtCard" })
                put("email", u.email); put("handle", u.login); put("userId", u.userId); put("userType", "C"); put("buddyEmail", u.buddyEmail)
                put("cardNumber", u.cardNumber)
                put("preferredPaymentMethod", if (u.paymentMethods.firstOrNull { it.primaryAccount }?.kind == "EbtCard") "EBT" else "CARD")
                putJsonArray("addresses") { add(address(u)) }
                put("deliveryAddress", address(u))
                putJsonObject("refData") {
                    putJsonArray("availableServiceTypes") { c.db.store(u.storeId)?.serviceTypes?.forEach { add(JsonPrimitive(it)) } }
                    putJsonObject("customerDefaultDeliveryServiceLocation") {
                        // The profile's default delivery location: delivery where her store offers only that (none where it
                        // offers several, or pickup alone: she chooses).
                        val store = c.db.store(u.storeId)
                        put("serviceType", store?.serviceTypes?.singleOrNull()?.takeIf { it == "D" }); put("clickAndCollect", false)
                        put("storeId", u.storeId); put("serviceLocationId", u.storeId); put("zip", store?.zip)
                    }
                }
            }
        }
    }

    private fun loyaltyProfile(c: Call): JsonObject {
        val u = c.db.userByCard(c.str("cardNumber")) ?: throw GraphQlError("Unknown loyalty card", "CARD_NOT_FOUND")
        return obj {
            putJsonObject("loyaltyProfile") {
                put("address", address(u)); put("cardNumber", u.cardNumber); put("email", u.email)
                put("fuelRewardsOptIn", false); put("login", u.login); put("houseHoldId", "H${u.userId}")
                put("storeNumber", c.db.store(u.storeId)?.storeNumber); put("userId", u.userId)
                put("termsAndConditionsAccepted", true)
            }
        }
    }

    private fun rewardsInfo(c: Call): JsonObject {
        val u = c.db.userByCard(c.str("cardNumber")) ?: throw GraphQlError("Unknown loyalty card", "CARD_NOT_FOUND")
        return obj {
            putJsonObject("rewardsInfo") {
                put("cardNumber", u.cardNumber)
                put("rewardsName", "Rewards")
                // This year's savings, as the savings history counts them.
                put("yearToDateSavings", CatalogOperations.totalSavings(CatalogOperations.trips(c, u, "YEAR_TO_DATE")))
                put("availableDollarAmount", u.points / 100.0)
                putJsonArray("balances") {
                    add(obj {
                        put("id", "GROCERY"); put("name", "Grocery points"); put("balance", u.points)
                        put("rewardsProgramCode", "FLEX_GROCERY"); put("rewardsProgramTitle", "Grocery rewards")
                        put("availableDollarAmount", u.points / 100.0)
                        // The stand-in's rule: the whole balance expires at the end of the year.
                        putJsonArray("balanceDetail") {
                            if (u.points > 0) add(obj {
                                put("type", "POINTS"); put("balance", u.points); put("expirationDate", "${LocalDate.now().year}-12-31")
                                put("rewardType", "GROCERY"); put("dollarsToExpire", u.points / 100.0); put("balanceToExpire", u.points.toDouble())
                            })
                        }
                    })
                }
            }
        }
    }

    private fun paymentMethods(c: Call): JsonObject {
        val u = c.signedIn()
        return obj {
            putJsonArray("paymentMethods") {
                u.paymentMethods.filter { it.active }.forEach { m ->
                    add(obj {
                        put("__typename", m.kind)
                        put("capsId", m.capsId); put("active", m.active); put("primaryAccount", m.primaryAccount)
                        put("maskedAccountNumber", m.maskedAccountNumber); put("address", address(u))
                        put("paymentMethod", when (m.kind) { "EbtCard" -> "EBT"; "BankAccount" -> "PEP"; else -> "CARD" })
                        if (m.kind == "BankAccount") { put("bankName", m.cardType); put("bankRoutingNumber", m.nickname.orEmpty()) }
                        if (m.kind == "PaymentCard") {
                            put("cardType", m.cardType); put("nickname", m.nickname); put("creditCardIssuer", m.creditCardIssuer)
                            put("creditCardExpired", false); put("creditCardExpiration", m.creditCardExpiration)
                            put("nameOnCreditCard", "${u.firstName} ${u.lastName}")
                        }
                    })
                }
            }
        }
    }

    private fun removePaymentMethod(c: Call): JsonObject {
        val u = c.signedIn()
        val m = u.paymentMethods.firstOrNull { it.capsId == c.int("capsId") && it.active }
        m?.active = false
        return obj {
            putJsonObject("removePaymentOption") {
                put("code", if (m != null) "PAYMENT_REMOVED" else "PAYMENT_NOT_FOUND")
                put("msg", if (m != null) "Payment method removed" else "Payment method not found")
            }
        }
    }

    // ---- products ------------------------------------------------------------------------------

    fun productJson(c: Call, p: Product) = obj {
        val cat = c.db.categories.firstOrNull { it.id == p.categoryId }
        val root = c.db.categories.firstOrNull { it.id == cat?.parentId } ?: cat
        val coupon = c.db.coupon(p.couponId)
        val img = c.image(p.color, p.id)
        put("__typename", "Product")
        put("prodId", p.id); put("productId", p.id); put("name", p.name); put("brand", p.brand); put("size", p.size)
        put("rootCatName", root?.name); put("rootCatId", root?.id); put("rootCatSeq", 1); put("rootCategoryTreeId", root?.id?.toString())
        put("subcatName", cat?.name); put("productCategoryId", p.categoryId)
        put("unitPrice", p.unitPrice); put("unitMeasure", p.unitMeasure); put("price", p.price); put("regularPrice", p.regularPrice)
        putJsonArray("carouselImages") { add(obj { put("description", p.name); put("imageUrl", img); put("isMobile", true) }) }
        putJsonObject("image") { put("small", img); put("medium", img); put("large", img); put("xlarge", img) }
        put("hasSubstitute", false); put("substitute", JsonNull)
        put("hasCoupon", coupon != null)
        put("coupon", coupon?.let { displayCoupon(c, it) } ?: JsonNull)
        putJsonArray("availableDisplayCoupons") { coupon?.let { add(displayCoupon(c, it)) } }
        putJsonObject("flags") {
            put("active", true); put("sale", p.price < p.regularPrice); put("outOfStock", p.outOfStock)
            put("longTermOutOfStock", false); put("organic", false); put("newArrival", false)
            // The product's own flags, as the data file gives them (organic, vegan, ...).
            p.flags?.forEach { (k, v) -> put(k, v) }
        }
        put("hasElevaateSponsoredInfo", false); put("eligibleForSwapNSave", false)
        put("elevaateSponsoredProductInfo", JsonNull); put("sponsoredProductInfo", JsonNull)
        put("ebtEligible", p.ebtEligible); put("isMarketplaceProduct", false); put("upc", p.upc)
        put("hasPriceAdjustment", false); put("aisle", p.aisle); put("reviewId", p.id); put("marketSpecificReviews", false)
        put("ratingReviewsSuppressed", true); put("sustainabilityRating", JsonNull); put("guidingStars", JsonNull)
        // The product's nutrition facts, as the data file gives them (serving, calories, nutrient rows).
        put("nutritionalInfo", p.nutritionalInfo ?: JsonNull)
        // The product's details and manufacturer, as the data file holds them.
        put("extendedInfo", p.extendedInfo?.let { e ->
            buildJsonObject { listOf("ingredients", "warnings", "detail", "manufacturerPhone", "manufacturerName", "countryOfOrigin").forEach { put(it, e[it] ?: JsonNull) } }
        } ?: JsonNull)
        // A buy-more-save-more offer, as the data file gives it: its group and its tiers.
        put("bmsm", p.bmsm != null); put("bmsmPodGroupId", p.bmsm?.get("podGroupId") ?: JsonNull)
        putJsonArray("bmsmTiers") {
            p.bmsm?.get("tiers")?.jsonArray?.forEach { t -> add(buildJsonObject { put("__typename", "BuyMoreSaveMoreTier"); t.jsonObject.forEach { (k, v) -> put(k, v) } }) }
        }
        putJsonArray("options") {}
        putJsonArray("categories") { add(obj { put("categoryTreeId", p.categoryId.toString()) }) }
        put("variableWeight", false); put("weightRange", JsonNull); put("weightedRegularPrice", JsonNull)
    }

    private fun displayCoupon(c: Call, k: Coupon) = obj {
        put("__typename", "ProductDisplayCoupon")
        put("id", k.id); put("title", k.title); put("description", k.description); put("clippingRequired", true)
        put("promotionType", k.couponType); put("multiQty", 1); put("maxDiscount", k.maxDiscount); put("targeted", false)
        put("loaded", c.user?.clippedCouponIds?.contains(k.id) == true); put("startDate", k.startDate); put("endDate", k.endDate)
    }

    fun productList(c: Call, found: List<Product>, start: Int = 0, size: Int = 30) = obj {
        val page = found.drop(start).take(size)
        put("__typename", "ProductList")
        putJsonArray("products") { page.forEach { add(productJson(c, it)) } }
        putJsonObject("pagination") {
            put("start", start); put("size", page.size); put("total", found.size); put("isEndOfList", start + page.size >= found.size)
        }
        putJsonObject("facets") {
            putJsonArray("brands") {
                found.groupBy { it.brand }.forEach { (b, l) -> add(obj { put("id", b); put("name", b); put("count", l.size) }) }
            }
            putJsonArray("categories") {
                found.groupBy { it.categoryId }.forEach { (id, l) ->
                    add(obj { put("id", id.toString()); put("name", c.db.categories.firstOrNull { it.id == id }?.name); put("count", l.size) })
                }
            }
            putJsonArray("nutrition") {}; putJsonArray("sustainability") {}
        }
        put("pageImpressionId", "stand-in")
    }

    private fun typeahead(c: Call): JsonObject {
        val term = c.str("searchTerm")?.trim().orEmpty()
        val names = if (term.isEmpty()) emptyList()
        else (c.db.products.filter { it.name.contains(term, true) || it.brand.contains(term, true) }.map { it.name.lowercase() } +
            c.db.categories.filter { it.name.contains(term, true) }.map { it.name.lowercase() }).distinct()
        return obj { putJsonArray("typeaheadTermsV2") { names.forEach { add(JsonPrimitive(it)) } } }
    }

    /** products(keywords | facet/filter, sort, start, limit): a search by words, or a category's products; filters narrow either. */
    private fun products(c: Call): JsonObject {
        val keywords = c.str("keywords")
        val category = c.str("facet")?.takeIf { it.isNotBlank() } ?: c.str("filter")?.takeIf { it.isNotBlank() && it.all(Char::isDigit) }
        val deli = c.str("filter")?.split(",")?.any { it.trim() == "deli" } == true
        if (keywords != null && keywords.isBlank() && !deli) throw GraphQlError("Please enter a search term", "EMPTY_SEARCH")
        var found = when {
            // Coupon details look a coupon's qualifying products up by the coupon's id as the keyword.
            keywords != null && c.db.coupon(keywords) != null -> c.db.products.filter { it.couponId == keywords }
            keywords != null && keywords.isNotBlank() -> {
                val words = keywords.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
                c.db.products.filter { p ->
                    // A scanned barcode is searched as a word: the product's UPC is part of its text.
                    val text = "${p.name} ${p.brand} ${c.db.categories.firstOrNull { it.id == p.categoryId }?.name} ${p.upc}".lowercase()
                    words.all { text.contains(it) }
                }
            }
            // A buy-more-save-more offer's products: the filter names the offer's group.
            c.str("filter")?.startsWith("bmsmPodGroupId:") == true -> c.db.products.filter { p ->
                p.bmsm?.get("podGroupId")?.jsonPrimitive?.content == c.str("filter")!!.removePrefix("bmsmPodGroupId:")
            }
            category != null -> c.db.products.filter { p ->
                val id = category.filter(Char::isDigit).toIntOrNull()
                p.categoryId == id || c.db.categories.firstOrNull { it.id == p.categoryId }?.parentId == id
            }
            else -> c.db.products
        }
        found = found.filter { it.soldAt(c.int("serviceLocationId")) }
        // The search's filters, joined by commas: on sale ("specials"), a brand ("brand:<name>"), a way to have it.
        c.str("filter")?.split(",")?.map { it.trim() }?.forEach { f ->
            if (f == "specials") found = found.filter { it.price < it.regularPrice }
            // The deli's own products: those of the Deli aisle.
            if (f == "deli") found = found.filter { p -> c.db.categories.firstOrNull { it.id == p.categoryId }?.name == "Deli" }
            if (f.startsWith("brand:")) found = found.filter { it.brand == f.removePrefix("brand:") }
            // A way to have it ("shipping:pickup", "shipping:ship2me"): the products had that way.
            if (f.startsWith("shipping:")) found = found.filter { f.removePrefix("shipping:") in it.shipping }
        }
        found = when (c.str("sort")?.lowercase()) {
            "price asc", "price_asc", "priceasc" -> found.sortedBy { it.price }
            "price desc", "price_desc", "pricedesc" -> found.sortedByDescending { it.price }
            "name asc", "name" -> found.sortedBy { it.name }
            else -> found
        }
        return obj { put("products", productList(c, found, c.int("start") ?: 0, c.int("limit") ?: 30)) }
    }

    private fun productsById(c: Call): JsonObject {
        val ids = c.list("productIds")?.map { it.jsonPrimitive.content } ?: listOfNotNull(c.str("productIds"), c.str("productId"))
        val found = ids.mapNotNull { c.db.product(it) }
        return obj { put("productByIds", productList(c, found, 0, found.size.coerceAtLeast(1))) }
    }

    /** "You may also like": products of the same categories as the given ones, else the store's first few. */
    private fun recommended(c: Call): JsonObject {
        val given = c.str("productIds")?.split(",")?.mapNotNull { c.db.product(it.trim()) }.orEmpty()
        val cats = given.map { it.categoryId }.toSet()
        val found = c.db.products.filter { (cats.isEmpty() || it.categoryId in cats) && it !in given }
        return obj { put("ymlProducts", productList(c, found, 0, 10)) }
    }

    private fun pastPurchases(c: Call): JsonObject {
        val u = c.signedIn()
        val found = u.orders.flatMap { it.items }.mapNotNull { c.db.product(it.productId) }.distinct()
        return obj { putJsonObject("pastPurchaseProductsV2") { putJsonArray("products") { found.forEach { add(productJson(c, it)) } } } }
    }

    private fun categories(c: Call): JsonObject = obj {
        putJsonArray("productCategoriesV2") {
            c.db.categories.filter { it.parentId == 0 }.forEach { top ->
                val children = c.db.categories.filter { it.parentId == top.id }
                add(obj {
                    putJsonObject("category") { put("categoryId", top.id); put("categoryTreeId", top.id); put("categoryName", top.name); put("hasChildren", children.isNotEmpty()) }
                    putJsonArray("childCategories") {
                        children.forEach { ch -> add(obj { put("categoryId", ch.id); put("categoryTreeId", ch.id); put("categoryName", ch.name); put("hasChildren", false) }) }
                    }
                })
            }
        }
    }

    // ---- cart ----------------------------------------------------------------------------------

    /** The basket a call names (basketId), else the caller's open basket. */
    fun basket(c: Call): Basket {
        val id = c.str("basketId") ?: c.str("basketIdValue") ?: c.str("setCartItemCommentBasketId2")
        val own = c.db.basketOf(c.user)
        if (id.isNullOrEmpty() || id == own.basketId) return own
        return c.db.baskets[id] ?: throw GraphQlError("Unknown basket $id", "BASKET_NOT_FOUND")
    }

    private fun cartData(c: Call, b: Basket, messages: List<String> = emptyList()) = obj {
        put("__typename", "CartData")
        putJsonObject("cart") {
            put("__typename", "Cart")
            put("basketId", b.basketId); put("cartId", b.basketId); put("serviceLocationId", b.storeId)
            put("cartCount", b.lines.sumOf { it.quantity }); put("count", b.lines.size)
            put("subtotal", c.db.subtotal(b.lines)); put("total", c.db.total(b))
            put("substitutionsAllowed", b.substitutionsAllowed); put("isModifyMode", false)
            put("isQuantityLimitReached", false); put("promoCode", b.promoCode)
            putJsonArray("items") {
                b.lines.forEach { line ->
                    val p = c.db.product(line.productId) ?: return@forEach
                    add(buildJsonObject {
                        productJson(c, p).forEach { (k, v) -> put(k, v) }
                        put("__typename", "CartItem")
                        put("quantity", line.quantity); put("qty", line.quantity); put("comment", line.comment)
                        put("hasSubstitute", line.substitute != null); put("substitutionsAllowed", line.substitutionsAllowed)
                        put("substituteName", line.substitute?.let { c.db.product(it)?.name })
                        put("lineTotal", DataStore.round2(p.price * line.quantity))
                        put("product", productJson(c, p))
                    })
                }
            }
        }
        // cart: one CartMessages entry per item that could not be changed (the app's cartUpdateMessages)
        putJsonArray("cartMessages") {
            messages.forEach {
                add(obj { put("__typename", "CartMessages"); put("code", "PRODUCT_NOT_AVAILABLE"); put("msg", it); put("result", "FAILURE") })
            }
        }
    }

    private fun updateCart(c: Call): JsonObject {
        val b = basket(c)
        val messages = mutableListOf<String>()
        c.list("cartItems")?.forEach { e ->
            val item = e.jsonObject
            val id = item["productId"]?.jsonPrimitive?.content
            val qty = (item["quantity"] ?: item["qty"])?.jsonPrimitive?.intOrNull ?: 1
            when {
                c.db.product(id) == null -> messages += "Product $id is not available"
                qty <= 0 -> b.lines.removeAll { it.productId == id }
                else -> b.lines.firstOrNull { it.productId == id }?.let { it.quantity = qty } ?: b.lines.add(Line(id!!, qty))
            }
        }
        return obj { put("updateCartItemsV2", cartData(c, b, messages)) }
    }

    private fun deleteCartItem(c: Call): JsonObject {
        val b = basket(c)
        val ids = c.list("productIds")?.map { it.jsonPrimitive.content } ?: listOfNotNull(c.str("productId"))
        b.lines.removeAll { it.productId in ids }
        return obj { put("deleteCartItemsV2", cartData(c, b)) }
    }

    private fun emptyCart(c: Call): JsonObject {
        basket(c).lines.clear()
        return obj { putJsonObject("emptyCart") { put("code", "CART_EMPTIED") } }
    }

    private fun setComment(c: Call): JsonObject {
        val line = basket(c).lines.firstOrNull { it.productId == c.str("productId") }
        line?.comment = c.str("comment")
        return obj {
            put("setCartItemComment", if (line != null) result(true, "COMMENT_SET", "")
            else result(false, "ITEM_NOT_IN_CART", "This item is not in your cart"))
        }
    }

    private fun addPromoCode(c: Call): JsonObject {
        val b = basket(c)
        val code = c.value("adjustmentData")?.trim()?.uppercase()
        // An unknown code is a GraphQL error whose extensions carry the status the app maps to its message.
        val promo = c.db.promoCodes.firstOrNull { it.code == code }
            ?: throw GraphQlError("This promo code is not valid", "BAD_USER_INPUT", "PROMO_CODE_INVALID")
        b.promoCode = promo.code
        return obj { putJsonObject("updateOrderAdjustment") { put("code", "PROMO_CODE_UPDATED") } }
    }

    private fun promoCode(c: Call): JsonObject {
        val b = basket(c)
        val promo = c.db.promoCodes.firstOrNull { it.code == b.promoCode }
        return obj {
            putJsonObject("orderAdjustment") {
                put("code", "PROMO_CODE_GET_SUCCESS")
                putJsonArray("adjustments") {
                    promo?.let { add(obj { put("displayText", it.displayText); put("value", it.value); put("isUserPromo", true); put("redeemCode", it.code) }) }
                }
            }
        }
    }

    private fun removePromoCode(c: Call): JsonObject {
        basket(c).promoCode = null
        return obj { putJsonObject("removeOrderAdjustment") { put("code", "PROMO_CODE_UPDATED") } }
    }

    private fun orderSummary(c: Call): JsonObject {
        val b = basket(c)
        val surcharge = c.db.slot(b.slotId)?.surcharge ?: 0.0
        // description to (SummaryItemType, amount)
        val ebt = c.db.ebtApplied(b)
        val lines = listOf("Subtotal" to ("SUBTOTAL" to c.db.subtotal(b.lines)), "Service fee" to ("FEES" to surcharge)) +
            (if (b.promoCode != null) listOf("Promo code" to ("OTHER" to -c.db.promoValue(b))) else emptyList()) +
            (if (b.driverTip > 0) listOf("Driver tip" to ("TIP" to b.driverTip)) else emptyList()) +
            // The gift cards applied to the basket pay part of it: the total is what is left to pay.
            (if (b.giftCards.isNotEmpty()) listOf("Gift card" to ("GIFT_CARD" to -DataStore.round2(c.db.total(b) - c.db.due(b)))) else emptyList()) +
            // The SNAP card pays its part: the total is what is left for the other payment.
            (if (ebt > 0) listOf("SNAP" to ("OTHER" to -ebt)) else emptyList()) +
            listOf("Total" to ("TOTAL" to DataStore.round2(c.db.due(b) - ebt)))
        return obj {
            putJsonObject("orderSummary") {
                // ebtSavings: the sale savings on the items the SNAP card pays for.
                put("ebtAmountApplied", ebt); put("ebtItemBottleDeposit", 0.0)
                put("ebtSavings", if (ebt > 0) DataStore.round2(b.lines.sumOf { l -> c.db.product(l.productId)?.takeIf { it.ebtEligible }?.let { (it.regularPrice - it.price) * l.quantity } ?: 0.0 }) else 0.0)
                put("ebtSubtotalPrice", c.db.subtotal(b.lines.filter { c.db.product(it.productId)?.ebtEligible == true }))
                putJsonArray("lineItems") {
                    lines.forEachIndexed { i, (d, typed) ->
                        val (t, a) = typed
                        add(obj {
                            put("description", d); put("summaryItemType", t); put("amount", a); put("type", i + 1)
                            put("lineItemNo", i + 1); put("debitCreditFlag", if (a < 0) "C" else "D")
                        })
                    }
                }
                put("totalSavings", DataStore.round2(b.lines.sumOf { l -> c.db.product(l.productId)?.let { (it.regularPrice - it.price) * l.quantity } ?: 0.0 } + c.db.promoValue(b)))
                putJsonObject("result") { put("result", "success"); put("code", "SUMMARY"); put("msg", ""); put("field", JsonNull) }
                putJsonArray("vendorTotalsAndTax") {}
            }
        }
    }

    // ---- coupons -------------------------------------------------------------------------------

    private fun expired(k: Coupon) = LocalDate.parse(k.endDate).isBefore(LocalDate.now())

    private fun couponJson(c: Call, k: Coupon, u: User?) = obj {
        val loaded = u?.clippedCouponIds?.contains(k.id) == true
        put("__typename", "Coupon")
        put("id", k.id); put("name", k.name); put("title", k.title); put("description", k.description)
        put("startDate", k.startDate); put("endDate", k.endDate); put("loaded", loaded); put("loadable", !loaded && !expired(k))
        put("imageUrl", c.image(k.color, k.id)); put("circularId", k.circularId); put("couponType", k.couponType)
        put("sourceSystem", k.sourceSystem); put("loyaltyReward", false); put("multiQty", false); put("maxDiscount", k.maxDiscount)
        put("legalText", k.legalText)
    }

    /** The coupon facets: the brands (coupon names), numbered 1.. in name order. */
    private fun brandFacets(c: Call) = c.db.coupons.map { it.name }.distinct().sorted()

    /**
     * coupons(cardNumber, couponFilters, sorts, loaded, loadable, includeExpired, pagination): the card holder's coupons,
     * filtered (couponFilters, a JSON string: searchTerm in name/title/description, category = brand facet ids) and sorted.
     */
    private fun filteredCoupons(c: Call): Pair<List<Coupon>, User?> {
        val u = c.str("cardNumber")?.let { c.db.userByCard(it) } ?: c.user
        val loaded = c.bool("loaded")
        val loadable = c.bool("loadable")
        val filters = c.str("couponFilters")?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
        val term = filters?.get("searchTerm")?.jsonPrimitive?.content?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val brands = filters?.get("category")?.jsonPrimitive?.content?.split(',')
            ?.mapNotNull { it.trim().toIntOrNull()?.let { n -> brandFacets(c).getOrNull(n - 1) } }
        val found = c.db.coupons.filter { k ->
            val isLoaded = u?.clippedCouponIds?.contains(k.id) == true
            (c.bool("includeExpired") == true || !expired(k)) &&
                (loaded == null || loaded == isLoaded) && (loadable == null || loadable == (!isLoaded && !expired(k))) &&
                (term == null || listOf(k.name, k.title, k.description).any { it.lowercase().contains(term) }) &&
                (brands == null || k.name in brands)
        }
        val sorted = when (c.str("sorts")) {
            "BRAND_ASC" -> found.sortedBy { it.name }
            "END_DATE_ASC" -> found.sortedBy { it.endDate }
            "VALUE_DESC" -> found.sortedByDescending { it.maxDiscount }
            else -> found
        }
        return sorted to u
    }

    private fun coupons(c: Call): JsonObject {
        val (found, u) = filteredCoupons(c)
        // The page, as a JSON string: {"start":0,"size":20}.
        val page = c.str("pagination")?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
        val start = page?.get("start")?.jsonPrimitive?.intOrNull ?: 0
        val size = page?.get("size")?.jsonPrimitive?.intOrNull ?: 20
        val shown = found.drop(start).take(size)
        return obj {
            putJsonObject("coupons") {
                putJsonArray("facets") {
                    val brands = brandFacets(c)
                    found.groupBy { it.name }.forEach { (n, l) -> add(obj { put("id", (brands.indexOf(n) + 1).toString()); put("name", n); put("count", l.size) }) }
                }
                putJsonArray("coupons") { shown.forEach { add(couponJson(c, it, u)) } }
                putJsonObject("paging") { put("total", found.size); put("size", shown.size); put("isEndOfList", start + shown.size >= found.size) }
            }
        }
    }

    private fun couponsCount(c: Call): JsonObject {
        val (found, _) = filteredCoupons(c)
        return obj { putJsonObject("coupons") { putJsonObject("paging") { put("total", found.size) } } }
    }

    private fun couponById(c: Call): JsonObject {
        val u = c.str("cardNumber")?.let { c.db.userByCard(it) } ?: c.user
        val ids = c.list("ids")?.map { it.jsonPrimitive.content } ?: listOfNotNull(c.str("ids"))
        return obj {
            putJsonObject("couponById") {
                putJsonArray("coupons") { ids.mapNotNull { c.db.coupon(it) }.forEach { add(couponJson(c, it, u)) } }
            }
        }
    }

    private fun couponsByCircular(c: Call): JsonObject {
        val id = c.str("circularId") ?: c.str("externalId")
        return obj {
            putJsonArray("couponsByCircularId") { c.db.coupons.filter { it.circularId == id }.forEach { add(couponJson(c, it, c.user)) } }
        }
    }

    private fun clipCoupon(c: Call): JsonObject {
        val u = c.signedIn()
        val k = c.db.coupon(c.str("couponId"))
        val answer = when {
            k == null -> result(false, "COUPON_NOT_FOUND", "This coupon could not be found")
            expired(k) -> result(false, "COUPON_EXPIRED", "This coupon has expired")
            !u.clippedCouponIds.add(k.id) -> result(false, "COUPON_ALREADY_CLIPPED", "This coupon is already clipped")
            else -> result(true, "COUPON_CLIPPED", "Coupon clipped")
        }
        return obj { put("clipCoupon", answer) }
    }

    // ---- orders --------------------------------------------------------------------------------

    private fun placeOrder(c: Call): JsonObject {
        val b = basket(c)
        val u = c.user
        val store = c.db.store(b.storeId)
        val capsId = c.int("capsId")
        val answer = when {
            b.lines.isEmpty() -> result(false, "EMPTY_CART", "Your cart is empty")
            b.slotId == null -> result(false, "NO_TIME_SLOT", "Please choose a time slot")
            store != null && c.db.subtotal(b.lines) < store.minimumOrderForCheckout ->
                result(false, "ORDER_MINIMUM_NOT_MET", "Orders must be at least $${store.minimumOrderForCheckout}")
            u == null -> result(false, "UNAUTHENTICATED", "Please sign in to place your order")
            // The order is placed for the service location the app names, which must be the cart's store.
            c.str("serviceLocationId") != b.storeId.toString() -> result(false, "INVALID_SERVICE_LOCATION", "Please choose your cart's store again")
            capsId != null && u.paymentMethods.none { it.capsId == capsId && it.active } ->
                result(false, "INVALID_PAYMENT", "This payment method is not on file")
            else -> {
                val order = c.db.placeOrder(u, b)
                order.instructions = c.str("orderInstructions")
                order.capsId = capsId
                result(true, "ORDER_PLACED", "Order ${order.orderId} placed") { put("basketId", order.basketId); put("orderId", order.orderId) }
            }
        }
        return obj { put("checkoutV3", answer) }
    }

    private fun longServiceType(t: String) = when (t) { "D" -> "DELIVERY"; "P" -> "PICKUP"; else -> "INSTORE" }

    /** An ISO day as the order lists read it: "Dec 1, 2026", or with [pattern] (the current orders' creation time). */
    private fun shownDate(isoDay: String, pattern: String = "MMM d, yyyy"): String =
        java.time.LocalDate.parse(isoDay).atStartOfDay().format(java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.US))

    private fun orderHistory(c: Call): JsonObject {
        val u = c.db.userByCard(c.str("cardNumber")) ?: c.signedIn()
        val filter = c.list("filter")?.map { it.jsonPrimitive.content }?.toSet().orEmpty()
        // The history holds the orders no longer open; the open ones are the current orders (orderStatus).
        val found = u.orders.filter { it.status != "SUBMITTED" && (filter.isEmpty() || longServiceType(it.serviceType) in filter) }
            .let { if (c.str("sort")?.contains("ASC", true) == true) it.reversed() else it }
        return obj {
            putJsonArray("orderHistory") {
                found.forEach { o ->
                    add(obj {
                        put("__typename", "DirectOrderHistory")
                        put("orderId", o.orderId); put("orderDate", shownDate(o.date)); put("serviceType", longServiceType(o.serviceType))
                        put("basketId", o.basketId); put("deliveryDate", shownDate(c.db.slot(o.slotId)?.date ?: o.date))
                        put("orderTotal", o.total); put("status", o.status)
                    })
                }
            }
        }
    }

    /** The order's cutoff: six in the morning of its slot's day; null without a slot. */
    private fun cutoff(c: Call, o: Order) = c.db.slot(o.slotId)?.let { "${it.date}T06:00:00" }

    /** Past its cutoff: no longer open, or its cutoff has come; an order past it can't be changed. */
    private fun isPastCutoff(c: Call, o: Order) =
        o.status != "SUBMITTED" || cutoff(c, o)?.let { !LocalDateTime.now().isBefore(LocalDateTime.parse(it)) } == true

    private fun orderInformation(c: Call, o: Order, u: User) = obj {
        val slot = c.db.slot(o.slotId)
        val store = c.db.store(o.storeId)
        val start = slot?.let { "${it.date}T${it.timeStart}:00" }
        val end = slot?.let { "${it.date}T${it.timeEnd}:00" }
        val cutoff = cutoff(c, o)
        put("__typename", "OrderInformation")
        put("basketId", o.basketId); put("createDate", shownDate(o.date, "MMM d, yyyy HH:mm:ss")); put("cutoffTime", cutoff); put("cutoffTimeWithZoneOffset", cutoff)
        put("date", slot?.date ?: o.date); put("expectedDateTime", start); put("isPastCutoff", isPastCutoff(c, o))
        put("orderId", o.orderId); put("listId", JsonNull); put("primary", "true"); put("providerId", JsonNull)
        put("serviceLocationId", o.storeId.toString()); put("serviceType", o.serviceType); put("status", o.status)
        put("timeStart", start); put("timeStartWithZoneOffset", start); put("timeEnd", end); put("timeEndWithZoneOffset", end)
        put("deliveryLocation", if (o.serviceType == "D") address(u) else JsonNull)
        putJsonArray("items") {
            o.items.forEach { l ->
                val p = c.db.product(l.productId) ?: return@forEach
                val img = c.image(p.color, p.id)
                add(obj {
                    // The order schema numbers its products; catalogue ids that are not numbers go as null.
                    put("name", p.name); put("productId", p.id.toIntOrNull()); put("orderedQuantity", l.quantity.toString()); put("size", p.size); put("upc", p.upc)
                    putJsonObject("image") { put("small", img); put("medium", img); put("large", img); put("xlarge", img) }
                    put("substituteReport", JsonNull); put("outOfStockReport", JsonNull)
                })
            }
        }
        putJsonObject("orderStatusInfo") {
            put("serviceType", o.serviceType); put("status", o.status); put("date", slot?.date ?: o.date)
            put("cutoffTime", cutoff); put("cutoffTimeWithZoneOffset", cutoff); put("isPastCutoff", isPastCutoff(c, o))
            put("timeStart", start); put("timeStartWithZoneOffset", start); put("timeEnd", end); put("timeEndWithZoneOffset", end)
            put("pickupLocation", store?.let { s ->
                obj { put("id", s.id.toString()); put("latitude", s.latitude.toString()); put("address", s.address); put("city", s.city); put("state", s.state); put("zip", s.zip) }
            } ?: JsonNull)
        }
        // An open order has been received and waits for its slot; later states come from fulfilment.
        put("orderProgress", if (o.status != "SUBMITTED") JsonNull else obj {
            put("orderState", o.progress ?: if (o.serviceType == "D") "DELIVERY_SCHEDULED" else "PICKUP_SCHEDULED")
            listOf("driverInfo", "truckCoordinates", "destinationCoordinates", "stopsAway", "outOfStockInfo", "productInfo", "route")
                .forEach { put(it, JsonNull) }
            put("substitutionInfo", substitutionInfo(c, o))
        })
        put("pickupLocation", store?.let { s ->
            obj { put("id", s.id.toString()); put("name", s.name); put("phoneNumber", s.phone); put("address", s.address); put("city", s.city); put("state", s.state); put("zip", s.zip) }
        } ?: JsonNull)
    }

    /** The order's (first) substitute with its ordered product and the shopper's answer, as orderProgress sends it. */
    private fun substitutionInfo(c: Call, o: Order): JsonElement {
        val (orderedId, substituteId) = o.substitutes.entries.firstOrNull()?.toPair() ?: return JsonNull
        val p = c.db.product(orderedId) ?: return JsonNull
        val s = c.db.product(substituteId) ?: return JsonNull
        val line = o.items.firstOrNull { it.productId == orderedId }
        fun JsonObjectBuilder.prices(x: Product) {
            put("fulfillPrice", x.price.toString()); put("fulfillRegularPrice", x.regularPrice.toString())
            put("fulfillUnitMeasure", x.unitMeasure); put("fulfillUnitPrice", x.unitPrice.toString())
            val img = c.image(x.color, x.id)
            putJsonObject("image") { put("small", img); put("medium", img); put("large", img); put("xlarge", img) }
            put("name", x.name); put("productId", x.id.toIntOrNull()); put("size", x.size); put("upc", x.upc)
        }
        return obj {
            prices(p); put("isMarketplaceProduct", false); put("orderedQuantity", (line?.quantity ?: 1).toString())
            putJsonObject("substituteReport") {
                prices(s); put("quantity", line?.quantity ?: 1); put("quantityMissing", "0"); put("quantityMissingBeforeSubstitution", "0")
                put("replacedQuantity", (line?.quantity ?: 1).toString()); put("substituteAcceptRejectCode", o.substituteAnswers[orderedId] ?: "N")
            }
        }
    }

    private fun orderStatus(c: Call): JsonObject {
        val u = c.signedIn()
        val open = u.orders.filter { it.status == "SUBMITTED" }
        return obj {
            putJsonObject("orderStatusV2") {
                putJsonArray("currentOrders") { open.forEach { add(orderInformation(c, it, u)) } }
                // Open orders whose fulfilment the store has started (picking, staged...) are pending as well.
                putJsonArray("pendingOrders") { open.filter { it.progress != null }.forEach { add(orderInformation(c, it, u)) } }
            }
        }
    }

    private fun cancelOrder(c: Call): JsonObject {
        val u = c.signedIn()
        val o = u.orders.firstOrNull { it.basketId == c.str("basketId") }
        val answer = when {
            o == null -> result(false, "ORDER_NOT_FOUND", "This order could not be found")
            isPastCutoff(c, o) -> result(false, "ORDER_NOT_CANCELLABLE", "This order can no longer be cancelled")
            else -> {
                o.status = "CANCELLED"
                c.db.slot(o.slotId)?.let { it.capacity++ }
                result(true, "ORDER_CANCELLED", "Order cancelled")
            }
        }
        return obj { put("cancelOrder", answer) }
    }
}

internal fun JsonObjectBuilder.put(key: String, value: JsonElement?) = put(key, value ?: JsonNull)
