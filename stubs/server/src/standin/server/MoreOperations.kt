// Stand-in: part of a small local server that takes the place of the app's real servers (which can't be
// had) in tests and local runs. Not the app's code. The operations of the account, rewards, payment,
// shopping-list, content and order-adjustment screens, answered like those in Operations.kt.
package standin.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.time.LocalDate

object MoreOperations {
    val handlers: Map<String, (Call) -> JsonObject> = mapOf(
        // registration and credentials
        "createcredentials" to ::createCredentials,
        "createcredentialsv2" to ::createCredentials,
        "resendemailverification" to ::resendEmailVerification,
        "completeaccount" to ::completeAccount,
        "sendpasswordresetemail" to ::sendPasswordReset,
        "sendusernameresetemail" to ::sendUsername,
        "resetpassword" to ::resetPassword,
        "loyaltyemaillookup" to ::emailLookup,
        "allocateloyaltycard" to ::allocateCard,
        "linkloyaltycard" to { c -> linkCard(c, "linkLoyaltyCard", c.str("loyaltyIdentifier")) },
        "updateloyaltycard" to { c -> linkCard(c, "updateLoyaltyCard", c.str("cardNumber")) },
        "updateloyaltyaccount" to ::updateLoyaltyAccount,
        "replacecard" to ::replaceCard,
        // preferences
        "setpreferredpaymentmethod" to { c -> setPreference(c, "PAYMENT_METHOD", c.str("paymentType")) },
        "updatedeliverypreference" to { c -> setPreference(c, c.str("preference") ?: "", c.str("value")) },
        "getpreferredpaymentmethod" to { c -> preference(c, "PAYMENT_METHOD") },
        "getuserclippedcouponpreference" to { c -> preference(c, "SL_CLIPPED_COUPON_PREFERENCE") },
        "communicationpreferencesv2" to ::communicationPreferences,
        "updatecommunicationprefsv2" to ::updateCommunicationPreferences,
        "productsubstitutionpreference" to ::substitutionPreference,
        "setproductsubstitutionpreference" to ::setSubstitutionPreference,
        "registerdevicenotifications" to { c -> obj { putJsonObject("registerDeviceNotifications") { put("code", if (c.str("vendorDeviceId").isNullOrBlank()) "INVALID_DEVICE" else "DEVICE_REGISTERED") } } },
        "deregisterdevicenotifications" to { c -> obj { putJsonObject("removeDeviceNotifications") { put("code", if (c.str("vendorDeviceId").isNullOrBlank()) "INVALID_DEVICE" else "DEVICE_REMOVED") } } },
        // rewards
        "getrewardspreference" to { c -> obj { put("rewardsPreference", card(c).rewardsPreference) } },
        "rewardsprefflex" to ::rewardsPrefFlex,
        "getbonusofferslist" to ::bonusOffers,
        "redeemloyaltyoffer" to ::redeemPoints,
        "redeemloyaltyspecialoffer" to ::redeemOffer,
        "redeemloyaltydonation" to ::donate,
        "redeemloyaltydonations" to ::donate,
        "charitydonationhistory" to ::donationHistory,
        "getfuelrewardsconnectioninfo" to { c -> obj { put("fuelRewardsConnectionInfo", card(c).preferences["FUEL_REWARDS"] ?: "NOT_CONNECTED") } },
        // payment and gift cards
        "updatecreditcard" to ::updateCreditCard,
        "giftcardbalance" to ::giftCardBalance,
        "redeemgiftcard" to ::redeemGiftCard,
        "appliedgiftcards" to ::appliedGiftCards,
        // addresses and order adjustments
        "updatedeliveryaddressv2" to { c -> deliveryAddress(c, "updateDeliveryAddressV2", c.obj("deliveryAddress")) },
        "adddeliveryaddressv2" to { c -> deliveryAddress(c, "addDeliveryAddressV2", c.obj("deliveryAddress")) },
        "updatedeliveryinstructions" to { c -> adjustment(c, c.str("adjustmentType") ?: "DeliveryInstructions") },
        "updateorderadjustmentaccessibilitypreference" to { c -> adjustment(c, "AccessibilityPreference") },
        "adddrivertip" to ::driverTip,
        "setcartsubspreference" to ::cartSubstitutions,
        "setproductsubstitutions" to ::setProductSubstitution,
        "setprimarybasket" to ::setPrimaryBasket,
        "updateservicelocationv2" to ::updateServiceLocation,
        "returncreatetoken" to { c -> obj { putJsonObject("createToken") { put("cookieAdapterToken", c.str("token")?.let { "cat-$it" }) } } },
        "returnrefreshtoken" to ::refreshToken,
        // shopping list
        "createshoppinglist" to ::createList,
        "getshoppinglistinfo" to ::listInfo,
        "additemshoppinglistitem" to { c -> changeList(c, "addShoppingListItems", add = true) },
        "deleteitemshoppinglistitem" to { c -> changeList(c, "deleteShoppingListItems", add = false) },
        "clearshoppinglist" to ::clearList,
        "getshoppinglist" to ::shoppingList,
        // content (CMS)
        "cmscontentv2cart" to { c -> content(c, regionsOf(c, "cart_banner")) },
        "cmscontentv2home" to { c -> homePageCarousel(c) },
        "cmscontentv2homecoupons" to { c -> content(c, regionsOf(c, "home_hero")) },
        "shelfbanner" to { c -> content(c, listOf("search_shelf_header"), c.str("searchKeyword")) },
        "querychecklockerpickup" to { c -> content(c, listOf("locker_pickup")) },
        "getcmscontentinshopscreen" to { c -> content(c, listOf("browse_aisles_home_nav")) },
        "getcmsshopandearncpgbanner" to { c -> content(c, listOf("rewards_monetization_banner")) },
        "getcmswithmessagekeyandtext" to { c -> content(c, regionsOf(c, "messages")) },
        "getcmscontentsincharitydonation" to { c -> content(c, regionsOf(c, "charity_donation")) },
    )

    private fun obj(block: JsonObjectBuilder.() -> Unit): JsonObject = buildJsonObject(block)

    private fun result(ok: Boolean, code: String, msg: String, extra: JsonObjectBuilder.() -> Unit = {}) = obj {
        put("result", if (ok) "success" else "failure"); put("code", code); put("msg", msg); extra()
    }

    /** The card holder a call names (cardNumber / cardNo), else (no number, or an empty one) the signed-in user. */
    private fun card(c: Call): User =
        (c.str("cardNumber") ?: c.str("cardNo"))?.takeIf { it.isNotEmpty() }?.let { c.db.userByCard(it) ?: throw GraphQlError("Unknown loyalty card", "CARD_NOT_FOUND") }
            ?: c.signedIn()

    // ---- registration and credentials ----------------------------------------------------------

    private val emailRule = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    /** A password of 8 or more characters with a letter and a digit. */
    private fun strong(p: String) = p.length >= 8 && p.any(Char::isLetter) && p.any(Char::isDigit)

    private fun createCredentials(c: Call): JsonObject {
        val email = c.str("username")?.trim().orEmpty()
        val pass = c.str("password").orEmpty()
        val answer = when {
            !emailRule.matches(email) -> result(false, "INVALID_EMAIL", "Please enter a valid email address")
            c.db.users.any { it.email.equals(email, true) } -> result(false, "DUPLICATE_USERNAME", "An account with this email already exists")
            !strong(pass) -> result(false, "INVALID_PASSWORD", "Passwords need 8 characters, a letter and a number")
            else -> {
                val n = c.db.newId()
                // A new account has no loyalty card yet: it links one or has one made (allocateLoyaltyCard).
                val user = User("U$n", email, pass, "", "", email, "", "", 0, c.db.stores.first().id,
                    Address(n, "", "", "", "", ""), mutableListOf(), mutableSetOf(), mutableListOf(), verified = false)
                c.db.users.add(user)
                result(true, "ACCOUNT_CREATED", "") { put("email", email); put("registrationAttemptId", "R${user.userId}") }
            }
        }
        return obj { put("createCredsV2", answer) }
    }

    private fun attempt(c: Call): User? = c.db.users.firstOrNull { "R${it.userId}" == c.str("registrationAttemptId") }

    private fun resendEmailVerification(c: Call) = obj {
        val u = attempt(c)
        put("resendEmailVerification", if (u != null) result(true, "EMAIL_SENT", "We sent the email to ${u.email}")
        else result(false, "REGISTRATION_NOT_FOUND", "This registration could not be found"))
    }

    private fun completeAccount(c: Call): JsonObject {
        val u = c.signedIn()
        u.verified = true
        return obj { put("completeAccount", result(true, "ACCOUNT_COMPLETE", "")) }
    }

    private fun sendPasswordReset(c: Call): JsonObject {
        val u = c.db.users.firstOrNull { it.login.equals(c.str("username") ?: c.str("email"), true) || it.email.equals(c.str("email"), true) }
        u?.let { c.db.resetTokens["reset-${it.userId}"] = it }
        // The real service answers the same whether or not the account exists.
        return obj { putJsonObject("sendPasswordResetEmail") { put("result", if (c.str("email").isNullOrBlank() && c.str("username").isNullOrBlank()) "failure" else "success") } }
    }

    private fun sendUsername(c: Call) = obj {
        putJsonObject("sendUsernameEmail") { put("result", if (emailRule.matches(c.str("email").orEmpty())) "success" else "failure") }
    }

    private fun resetPassword(c: Call): JsonObject {
        // Without a token, a signed-in user sets a new password for the own account; signed out, the account whose
        // sign-in waits on a sent one-time code (the code screen's new-password offer; a real service keeps that
        // sign-in in its session).
        val u = c.db.resetTokens[c.str("token")]
            ?: (c.user ?: c.db.users.singleOrNull { it.sentCode != null }).takeIf { c.str("token").isNullOrEmpty() }
        val pass = c.str("password").orEmpty()
        val answer = when {
            u == null -> result(false, "INVALID_TOKEN", "This link has expired")
            pass != c.str("confirmPassword") -> result(false, "PASSWORD_MISMATCH", "The passwords don't match")
            !strong(pass) -> result(false, "INVALID_PASSWORD", "Passwords need 8 characters, a letter and a number")
            else -> { u.password = pass; u.sentCode = null; c.db.resetTokens.remove(c.str("token")); result(true, "PASSWORD_RESET", "") }
        }
        return obj { put("resetPassword", answer) }
    }

    private fun emailLookup(c: Call) = obj {
        val email = c.str("email").orEmpty()
        put("loyaltyEmailUnique", when {
            !emailRule.matches(email) -> result(false, "INVALID_EMAIL", "Please enter a valid email address")
            c.db.users.any { it.email.equals(email, true) && it.cardNumber.isNotEmpty() } -> result(false, "EMAIL_IN_USE", "This email is already in use")
            else -> result(true, "EMAIL_UNIQUE", "")
        })
    }

    /** Makes a new loyalty card for the signed-in user, with the holder's name, mailing address and e-mail. */
    private fun allocateCard(c: Call): JsonObject {
        val u = c.signedIn()
        val a = c.obj("deliveryAddress")
        val email = c.str("email").orEmpty()
        val answer = when {
            u.cardNumber.isNotEmpty() -> result(false, "CARD_EXISTS", "This account already has a card")
            a == null || !emailRule.matches(email) -> result(false, "INVALID_INPUT", "The name, address or email is missing")
            else -> {
                fun s(k: String) = (a[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
                s("firstName")?.let { u.firstName = it }; s("lastName")?.let { u.lastName = it }
                copyAddress(a, u.address)
                u.email = email
                u.cardNumber = "4400000${c.db.newId()}"
                (c.vars["marketingSubscriptions"] as? JsonArray)?.forEach { u.preferences[it.jsonPrimitive.content] = "true" }
                result(true, "CARD_ALLOCATED", "")
            }
        }
        return obj { put("allocateLoyaltyCard", answer) }
    }

    /** Links a loyalty card to the signed-in user by card number and last name. */
    private fun linkCard(c: Call, field: String, number: String?): JsonObject {
        val u = c.signedIn()
        // A store-issued card that no account holds yet moves to this account, with its points.
        c.db.loyaltyCards.firstOrNull { it.cardNumber == number && it.lastName.equals(c.str("lastName"), true) }?.let { card ->
            c.db.loyaltyCards.remove(card)
            u.cardNumber = card.cardNumber
            u.points += card.points
            return obj { putJsonObject(field) { put("cardNumber", card.cardNumber) } }
        }
        val holder = c.db.userByCard(number)
        if (holder == null || !holder.lastName.equals(c.str("lastName"), true))
            throw GraphQlError("The card number and last name don't match", "CARD_NOT_FOUND")
        if (holder !== u) throw GraphQlError("This card belongs to another account", "CARD_IN_USE")
        return obj { putJsonObject(field) { put("cardNumber", holder.cardNumber) } }
    }

    private fun updateLoyaltyAccount(c: Call): JsonObject {
        val u = card(c)
        val email = c.str("email").orEmpty()
        if (c.db.users.any { it !== u && it.email.equals(email, true) }) throw GraphQlError("An account with this email already exists", "DUPLICATE_USERNAME")
        val code = if (!emailRule.matches(email)) "INVALID_EMAIL" else {
            u.email = email; u.firstName = c.str("firstName") ?: u.firstName; u.lastName = c.str("lastNamer") ?: u.lastName
            c.str("phone")?.let { u.phone = it }
            c.obj("loyaltyAddress")?.let { copyAddress(it, u.address) }
            "ACCOUNT_UPDATED"
        }
        return obj { putJsonObject("updateLoyaltyAccount") { put("code", code) } }
    }

    private fun replaceCard(c: Call): JsonObject {
        val u = card(c)
        return obj { putJsonObject("replaceLoyaltyCard") { put("code", "CARD_REPLACEMENT_ORDERED"); put("msg", "A new card will be mailed to ${u.address.addressLine1}") } }
    }

    // ---- preferences ---------------------------------------------------------------------------

    private fun setPreference(c: Call, key: String, value: String?): JsonObject {
        val u = c.signedIn()
        val answer = if (key.isBlank() || value == null) result(false, "INVALID_PREFERENCE", "")
        else { u.preferences[key] = value; result(true, "PREFERENCE_UPDATED", "") }
        return obj { put("updateUserPreference", answer) }
    }

    private fun preference(c: Call, key: String) = obj {
        putJsonObject("userPreference") { put("name", key); put("value", c.signedIn().preferences[key]) }
    }

    private fun communicationPreferences(c: Call): JsonObject {
        val u = card(c)
        return obj {
            putJsonArray("communicationPreferencesV2") {
                add(obj { put("__typename", "PhoneAlertSubscription"); put("name", "ORDER_ALERTS"); put("active", u.phoneAlerts); put("mode", "PHONE"); put("primaryPhone", u.phone); put("secondaryPhone", JsonNull) })
                add(obj { put("__typename", "EmailAlertSubscription"); put("name", "MARKETING_SUBSCRIPTION"); put("active", u.emailAlerts); put("mode", "EMAIL") })
                add(obj { put("__typename", "PhoneAlertSubscription"); put("name", "MARKETING_SUBSCRIPTION"); put("active", u.textMarketing); put("mode", "PHONE"); put("primaryPhone", u.phone); put("secondaryPhone", JsonNull) })
            }
        }
    }

    /** communicationTypes lists the subscriptions that stay on, a text one with "_SMS"; the others go off. */
    private fun updateCommunicationPreferences(c: Call): JsonObject {
        val u = card(c)
        val on = c.list("communicationTypes")?.map { it.jsonPrimitive.content.uppercase() }.orEmpty()
        u.phoneAlerts = "ORDER_ALERTS_SMS" in on
        u.emailAlerts = "MARKETING_SUBSCRIPTION" in on
        u.textMarketing = "MARKETING_SUBSCRIPTION_SMS" in on
        return obj { putJsonArray("updateCommunicationPrefsV2") { add(result(true, "PREFERENCES_UPDATED", "")) } }
    }

    private fun substitutionPreference(c: Call): JsonObject {
        val u = c.signedIn()
        val id = c.str("productId")
        if (c.db.product(id) == null) throw GraphQlError("Unknown product $id", "PRODUCT_NOT_FOUND")
        return obj { putJsonObject("productSubstitutionPreference") { put("code", "SUBSTITUTION_PREFERENCE"); put("result", (u.substitutionPrefs[id] ?: true).toString()) } }
    }

    private fun setSubstitutionPreference(c: Call): JsonObject {
        val u = c.signedIn()
        val id = c.str("productId")
        val ok = c.db.product(id) != null
        if (ok) u.substitutionPrefs[id!!] = c.bool("shouldSubstitute") ?: true
        return obj { putJsonObject("setProductSubstitutionPreference") { put("result", if (ok) "success" else "failure") } }
    }

    // ---- rewards -------------------------------------------------------------------------------

    private fun rewardsPrefFlex(c: Call): JsonObject {
        val u = card(c)
        u.rewardsPreference = "FLEX"
        return obj { put("setRewardsPreferenceFlex", result(true, "PREFERENCE_UPDATED", "")) }
    }

    private fun bonusOffers(c: Call): JsonObject {
        val u = card(c)
        // Points buy the redeemable offers (special offers), and those are opted in once this card has redeemed them;
        // a donation is not among them.
        val redeemable = c.str("offerType") == "REDEEMABLE_OFFERS"
        return obj {
            putJsonArray("loyaltyOffersV2") {
                c.db.offers.filter { !redeemable || it.type != "DONATION" }.forEach { o ->
                    add(obj {
                        put("id", o.id); put("name", o.title); put("title", o.title); put("description", o.title)
                        put("startDate", o.startDate); put("endDate", o.endDate); put("activationEndDate", o.endDate)
                        put("optedIn", !redeemable || o.id in u.redeemedOfferIds); put("progress", minOf(u.points, o.points)); put("goal", o.points); put("unit", "points")
                        put("percentComplete", minOf(100, u.points * 100 / maxOf(1, o.points))); put("redeemValue", o.points)
                        put("rewardType", o.type); put("rewardValue", o.points / 100.0); put("maxDiscount", o.points / 100.0)
                        put("pointDisplay", "${o.points} pts"); put("free", false); put("legalText", ""); put("offerType", o.type)
                        put("imageUrl", c.image("8E44AD", o.id)); put("earnValue", 0); put("header", o.title); put("limitsReached", false)
                    })
                }
            }
        }
    }

    private fun spend(u: User, points: Int): JsonObject = when {
        points <= 0 -> result(false, "INVALID_POINTS", "Choose how many points to use")
        points > u.points -> result(false, "INSUFFICIENT_POINTS", "You don't have enough points")
        else -> { u.points -= points; result(true, "POINTS_REDEEMED", "${u.points} points left") }
    }

    /** Points turned into grocery dollars (a dollar a hundred points), counted among the rewards savings of the next order placed. */
    private fun redeemPoints(c: Call): JsonObject {
        val u = card(c)
        val points = c.int("points") ?: 0
        val answer = spend(u, points)
        // Points are spent for either type; only grocery dollars count to the next order's rewards savings.
        if (answer["result"]?.jsonPrimitive?.content == "success" && c.str("redemptionType") == "GROCERY_DOLLARS") u.rewardsToApply = DataStore.round2(u.rewardsToApply + points / 100.0)
        return obj { put("redeemLoyaltyPoints", answer) }
    }

    private fun redeemOffer(c: Call): JsonObject {
        val u = card(c)
        val offer = c.db.offers.firstOrNull { it.id == c.str("offerId") }
        val answer = if (offer == null) result(false, "OFFER_NOT_FOUND", "This offer is no longer available") else spend(u, offer.points)
        if (offer != null && answer["result"]?.jsonPrimitive?.content == "success") {
            u.redeemedOfferIds.add(offer.id)
            // The offer's reward (its rewardValue, a dollar a hundred points) counts among the next order's rewards savings; a donation saves nothing.
            if (offer.type != "DONATION") u.rewardsToApply = DataStore.round2(u.rewardsToApply + offer.points / 100.0)
        }
        return obj { put("redeemLoyaltyOffer", answer) }
    }

    private fun donate(c: Call): JsonObject {
        val u = card(c)
        val points = c.int("points") ?: 0
        val answer = spend(u, points)
        if (answer["result"]?.jsonPrimitive?.content == "success")
            u.donations.add(0, Donation(LocalDate.now().toString(), points, c.db.charity))
        return obj { put("redeemLoyaltyDonation", answer) }
    }

    private fun donationHistory(c: Call): JsonObject {
        val u = card(c)
        val since = LocalDate.now().minusMonths((c.int("pastMonths") ?: 12).toLong())
        val shown = u.donations.filter { !LocalDate.parse(it.date).isBefore(since) }
        return obj {
            putJsonObject("charityDonationHistory") {
                put("userTotal", shown.sumOf { it.points } / 100.0)
                put("programTotal", c.db.users.sumOf { x -> x.donations.sumOf { it.points } } / 100.0)
                putJsonArray("donations") {
                    shown.groupBy { it.date.take(7) }.forEach { (period, list) ->
                        add(obj {
                            put("period", period)
                            putJsonArray("entries") { list.forEach { d -> add(obj { put("amount", d.points / 100.0); put("title", d.title); put("date", d.date) }) } }
                        })
                    }
                }
            }
        }
    }

    // ---- payment and gift cards ----------------------------------------------------------------

    private fun copyAddress(a: JsonObject, to: Address) {
        fun s(k: String) = (a[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        s("addressLine1")?.let { to.addressLine1 = it }; s("addressLine2")?.let { to.addressLine2 = it }
        s("city")?.let { to.city = it }; s("state")?.let { to.state = it }; s("zip")?.let { to.zip = it }
    }

    private fun updateCreditCard(c: Call): JsonObject {
        val u = c.signedIn()
        val card = u.paymentMethods.firstOrNull { it.capsId == c.int("capsId") && it.active }
        val answer = if (card == null) result(false, "PAYMENT_NOT_FOUND", "Payment method not found") else {
            card.nickname = c.str("nickname") ?: card.nickname
            if (c.bool("primaryAccount") == true) u.paymentMethods.forEach { it.primaryAccount = it === card }
            c.obj("userAddress")?.let { copyAddress(it, u.address) }
            result(true, "PAYMENT_UPDATED", "")
        }
        return obj { put("updateCreditCard", answer) }
    }

    private fun giftCard(c: Call): GiftCard? = c.db.giftCards.firstOrNull { it.cardNumber == c.str("giftCardNumber") }

    private fun giftCardBalance(c: Call): JsonObject {
        val g = giftCard(c) ?: throw GraphQlError("This gift card number is not valid", "INVALID_GIFT_CARD")
        return obj { putJsonObject("giftCardBalance") { put("amount", g.balance); put("cardNumber", g.cardNumber); put("userId", c.user?.userId) } }
    }

    private fun basketFor(c: Call): Basket =
        c.str("basketId")?.let { c.db.baskets[it] } ?: c.db.basketOf(c.user)

    private fun redeemGiftCard(c: Call): JsonObject {
        val g = giftCard(c)
        val amount = (c.vars["amount"] as? JsonPrimitive)?.doubleOrNull ?: 0.0
        val b = basketFor(c)
        val answer = when {
            g == null -> result(false, "INVALID_GIFT_CARD", "This gift card number is not valid")
            amount <= 0.0 -> result(false, "INVALID_AMOUNT", "Enter an amount")
            amount > g.balance -> result(false, "INSUFFICIENT_BALANCE", "This card has $${g.balance} left")
            amount > c.db.due(b) + (b.giftCards[g.cardNumber] ?: 0.0) -> result(false, "AMOUNT_OVER_TOTAL", "That is more than the order total")
            else -> { b.giftCards[g.cardNumber] = amount; result(true, "GIFT_CARD_AMOUNT_APPLIED", "") }
        }
        return obj { put("redeemGiftCard", answer) }
    }

    private fun appliedGiftCards(c: Call): JsonObject {
        val b = basketFor(c)
        return obj {
            putJsonObject("appliedGiftCards") {
                put("description", if (b.giftCards.isEmpty()) "No gift cards applied" else "${b.giftCards.size} gift card(s) applied")
                putJsonArray("giftCards") {
                    b.giftCards.forEach { (n, a) -> add(obj { put("amount", a); put("userId", c.user?.userId); put("cardNumber", "****" + n.takeLast(4)) }) }
                }
            }
        }
    }

    // ---- addresses and order adjustments -------------------------------------------------------

    /** The address forms' answer: a zip that isn't 5 digits gets the CorrectedCityState form, a blank street the error form. */
    private fun deliveryAddress(c: Call, field: String, input: JsonObject?): JsonObject {
        val u = c.signedIn()
        fun s(k: String) = (input?.get(k) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content.orEmpty()
        val answer = when {
            input == null || s("addressLine1").isBlank() -> obj {
                put("__typename", "AddressResult"); put("code", "INVALID_ADDRESS"); put("msg", "Please enter a street address")
                put("result", "failure"); put("responseId", JsonNull)
            }
            s("zip").length != 5 || !s("zip").all(Char::isDigit) -> obj {
                put("__typename", "CorrectedCityState"); put("code", "INVALID_ZIP"); put("msg", "Please check the zip code"); put("result", "failure")
                putJsonArray("info") { c.db.stores.map { it.city to it.state }.distinct().forEach { (city, st) -> add(obj { put("city", city); put("state", st) }) } }
            }
            else -> {
                copyAddress(input, u.address)
                obj { put("__typename", "AddressResult"); put("code", "ADDRESS_SAVED"); put("msg", ""); put("result", "success"); put("responseId", "A${u.address.addressId}") }
            }
        }
        return obj { put(field, answer) }
    }

    private fun adjustment(c: Call, type: String): JsonObject {
        val b = basketFor(c)
        // adjustmentData is an input object; its first plain value (the instructions, a flag) is kept.
        b.adjustments[type] = c.value("adjustmentData") ?: ""
        return obj { putJsonObject("updateOrderAdjustment") { put("code", if (type.contains("Accessibility", true)) "ACCESSIBILITY_PREFERENCE_UPDATED" else "FIELD_UPDATED") } }
    }

    private fun driverTip(c: Call): JsonObject {
        val b = basketFor(c)
        val tip = (c.vars["tipAmount"] as? JsonPrimitive)?.doubleOrNull ?: throw GraphQlError("Enter a tip amount", "INVALID_TIP")
        if (tip < 0) throw GraphQlError("A tip can't be negative", "INVALID_TIP")
        b.driverTip = DataStore.round2(tip)
        return obj { putJsonObject("updateDriverTip") { put("amount", b.driverTip) } }
    }

    private fun cartSubstitutions(c: Call): JsonObject {
        val b = basketFor(c)
        b.substitutionsAllowed = c.bool("substitutionsAllowed") ?: b.substitutionsAllowed
        return obj { put("setCartSubsPreference", result(true, "SUBSTITUTIONS_UPDATED", "")) }
    }

    private fun setProductSubstitution(c: Call): JsonObject {
        val b = c.str("basketID")?.let { c.db.baskets[it] } ?: c.db.basketOf(c.user)
        val line = b.lines.firstOrNull { it.productId == c.str("productId") }
        // A recommended substitute names its product; best comparable and do-not-substitute name none.
        val type = c.str("subtituteType")
        val answer = when {
            line == null -> result(false, "ITEM_NOT_IN_CART", "This item is not in your cart")
            type == "RECOMMENDED_SUBSTITUTE" && c.db.product(c.str("substituteProductId")) == null -> result(false, "PRODUCT_NOT_FOUND", "This substitute is not available")
            else -> {
                line.substitute = c.str("substituteProductId").takeIf { type == "RECOMMENDED_SUBSTITUTE" }
                line.substitutionsAllowed = type != "DO_NOT_SUBSTITUTE"
                result(true, "SUBSTITUTE_SET", "")
            }
        }
        return obj { put("setProductSubstitutions", answer) }
    }

    private fun setPrimaryBasket(c: Call): JsonObject {
        val known = c.db.baskets.containsKey(c.str("basketIdValue"))
        return obj { put("setPrimaryBasket", if (known) result(true, "PRIMARY_BASKET_SET", "") else result(false, "BASKET_NOT_FOUND", "")) }
    }

    private fun updateServiceLocation(c: Call): JsonObject {
        val store = c.db.store(c.int("serviceLocationId"))
        val type = c.str("futureServiceType")
        val b = basketFor(c)
        val ok = store != null && type in store.serviceTypes
        if (ok) {
            if (b.storeId != store!!.id) { c.db.slot(b.slotId)?.let { it.capacity++ }; b.slotId = null }
            b.storeId = store.id
            c.user?.storeId = store.id
            // The products the new store doesn't sell leave the cart (what serviceLocationDryRun listed).
            b.lines.removeAll { c.db.product(it.productId)?.soldAt(store.id) == false }
        }
        return obj {
            putJsonObject("updateServiceLocationV2") {
                put("result", if (ok) "success" else "failure"); put("code", if (ok) "SERVICE_LOCATION_UPDATED" else "SERVICE_LOCATION_INVALID")
                put("cookieAdapterToken", if (ok) "cat-${b.basketId}" else null); put("userPrefMsg", JsonNull)
            }
        }
    }

    private fun refreshToken(c: Call): JsonObject {
        val store = c.db.store(c.int("serviceLocationId"))
        return obj {
            putJsonObject("refreshTokenV2") {
                put("cookieAdapterToken", store?.let { "cat-${c.db.basketOf(c.user).basketId}-${it.id}" })
                put("msg", if (store == null) "Unknown service location" else "")
            }
        }
    }

    // ---- shopping list -------------------------------------------------------------------------

    /** The signed-in shopper's lists; a shopper who has none is given one, the primary list, as the app creates none. */
    private fun listsOf(c: Call): MutableList<ShoppingList> {
        val u = c.signedIn()
        if (u.lists.isEmpty()) u.lists.add(ShoppingList("L" + c.db.newId()))
        return u.lists
    }

    private fun listFor(c: Call): ShoppingList {
        val id = c.str("listId")
        return listsOf(c).firstOrNull { id == null || it.listId == id } ?: throw GraphQlError("Unknown list $id", "LIST_NOT_FOUND")
    }

    private fun createList(c: Call): JsonObject {
        val u = c.signedIn()
        val list = ShoppingList("L" + c.db.newId())
        u.lists.add(list)
        return obj { putJsonObject("createShoppingList") { put("listId", list.listId) } }
    }

    private fun listInfo(c: Call): JsonObject {
        return obj {
            putJsonArray("shoppingListInfo") {
                listsOf(c).forEachIndexed { i, l ->
                    add(obj {
                        putJsonObject("shoppingList") { put("listId", l.listId); put("listName", "My list"); put("primaryFlag", if (i == 0) "Y" else "N") }
                        putJsonArray("productIds") { l.productIds.forEach { add(JsonPrimitive(it)) } }
                        putJsonArray("couponIds") { l.couponIds.forEach { add(JsonPrimitive(it)) } }
                        putJsonArray("weeklyAdIds") { l.weeklyAdIds.forEach { add(JsonPrimitive(it)) } }
                    })
                }
            }
        }
    }

    /**
     * listItems: [{ itemType/type: PRODUCT|COUPON|WEEKLY_AD|TEXT, itemId/id/productId/couponId }] (a plain id counts as a
     * product); a weekly-ad item is a product on the weekly ad (on sale or with a coupon). Adding an id the store doesn't
     * know is refused with an error.
     */
    private fun changeList(c: Call, field: String, add: Boolean): JsonObject {
        val l = listFor(c)
        // listItems is a String! holding the JSON array (or the array itself).
        val items = c.list("listItems") ?: c.str("listItems")?.let { runCatching { Json.parseToJsonElement(it) as? JsonArray }.getOrNull() }
        items?.forEach { e ->
            val (kind, id) = if (e is JsonPrimitive) "PRODUCT" to e.content else {
                val o = e.jsonObject
                fun s(k: String) = (o[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
                val id = s("itemId") ?: s("id") ?: s("productId") ?: s("couponId")
                val kind = (s("itemType") ?: s("type") ?: if (s("couponId") != null) "COUPON" else "PRODUCT").uppercase()
                kind to id
            }
            if (kind == "TEXT") { if (add && id != null && id !in l.texts) l.texts.add(id) else if (!add) l.texts.remove(id); return@forEach }
            val target = if (kind.startsWith("COUPON")) l.couponIds else if (kind == "WEEKLY_AD") l.weeklyAdIds else l.productIds
            val known = when {
                kind.startsWith("COUPON") -> c.db.coupon(id) != null
                kind == "WEEKLY_AD" -> c.db.product(id)?.let { it.price < it.regularPrice || it.couponId != null } == true
                else -> c.db.product(id) != null
            }
            if (add && !known) throw GraphQlError("This item could not be added to your list", "ITEM_NOT_FOUND")
            if (add && id !in target) target.add(id!!)
            if (!add) target.remove(id)
        }
        // One result a call, in the list the operations select, with the code the app checks.
        return obj { putJsonArray(field) { add(result(true, if (add) "LISTS_ITEM_ADDED_SUCCESS" else "LISTS_ITEM_DELETED_SUCCESS", "")) } }
    }

    private fun clearList(c: Call): JsonObject {
        val l = listFor(c)
        l.productIds.clear(); l.couponIds.clear(); l.texts.clear(); l.weeklyAdIds.clear()
        return obj { put("clearShoppingList", result(true, "LIST_CLEARED", "")) }
    }

    private fun shoppingList(c: Call): JsonObject {
        val u = c.signedIn()
        val l = listFor(c)
        val listed = l.productIds.mapNotNull { c.db.product(it) }
        // The weekly ad running at the list's store (serviceLocationId) gives its deals' dates.
        val store = c.db.store(c.int("serviceLocationId")) ?: c.db.store(u.storeId)
        val flyer = store?.let { s -> c.db.flyers.firstOrNull { s.storeNumber in it.storeNumbers && !LocalDate.parse(it.validTo).isBefore(LocalDate.now()) } }
        // The sort asked for: by name, newest first, or as added.
        val products = when (c.str("sort")) {
            "DESCRIPTION_ASC" -> listed.sortedBy { it.name }
            "DESCRIPTION_DESC" -> listed.sortedByDescending { it.name }
            "DATE_DESC" -> listed.reversed()
            else -> listed
        }
        val start = c.int("start") ?: 0
        val size = c.int("size") ?: 50
        val shown = products.drop(start).take(size)
        val one = Operations.run("getcouponbyid", Call(buildJsonObject {
            put("cardNumber", u.cardNumber); putJsonArray("ids") { l.couponIds.forEach { add(JsonPrimitive(it)) } }
        }, u, c.db, c.baseUrl))
        val productList = Operations.run("getproductbyids", Call(buildJsonObject {
            putJsonArray("productIds") { shown.forEach { add(JsonPrimitive(it.id)) } }
        }, u, c.db, c.baseUrl))
        return obj {
            putJsonObject("shoppingList") {
                // The list asked for (the app reads one object).
                putJsonObject("lists") { put("listId", l.listId); put("listName", "My list"); put("primaryFlag", if (u.lists.indexOf(l) == 0) "Y" else "N") }
                putJsonArray("text") { l.texts.forEach { t -> add(obj { put("name", t) }) } }
                put("coupons", one["couponById"]!!.jsonObject["coupons"]!!)
                put("products", productList["productByIds"]!!.jsonObject["products"]!!)
                putJsonArray("weeklyAds") { l.weeklyAdIds.mapNotNull { c.db.product(it) }.forEach { add(weeklyAdJson(c, it, flyer)) } }
                putJsonObject("pagination") { put("size", shown.size); put("start", start); put("isEndOfList", start + shown.size >= products.size) }
            }
        }
    }

    /** A weekly-ad deal on the list: the product, its sale (or coupon) and the running ad's dates. */
    private fun weeklyAdJson(c: Call, p: Product, flyer: Flyer?) = obj {
        val img = c.image(p.color, p.id)
        put("id", p.id); put("name", p.name); put("brand", p.brand); put("description", "${p.brand} ${p.name}, ${p.size}")
        putJsonArray("categories") { add(JsonPrimitive(c.db.categories.firstOrNull { it.id == p.categoryId }?.name)) }
        put("currentPrice", p.price); put("originalPrice", p.regularPrice); put("priceText", p.price.toString())
        put("dollarsOff", if (p.price < p.regularPrice) DataStore.round2(p.regularPrice - p.price).toString() else null)
        put("validFrom", flyer?.validFrom); put("validTo", flyer?.validTo); put("flyerId", flyer?.id?.filter(Char::isDigit)?.toIntOrNull())
        put("smallImageUrl", img); put("mediumImageUrl", img); put("largeImageUrl", img); put("xLargeImageUrl", img)
        putJsonArray("images") { add(JsonPrimitive(img)) }
        putJsonArray("coupons") {}
    }

    // ---- content (CMS) -------------------------------------------------------------------------

    /** The home page's carousel: a banner per piece of home_hero content, then the home_tiles pieces. */
    private fun homePageCarousel(c: Call): JsonObject = obj {
        putJsonArray("homePageCarousel") {
            c.db.content.filter { it.region == "home_hero" }.forEach { k ->
                val img = c.image(k.color, k.id)
                add(obj {
                    put("id", k.id); put("name", k.key); put("title", k.headlineCopy); put("label", k.moduleType)
                    put("description", k.bodyCopy); put("headline", k.headlineCopy); put("subHeadline", k.bodyCopy)
                    put("imageUrl", img); put("bannerImageUrl", img); put("colorTheme", k.color); put("ctaText", k.buttonText)
                    put("navigationLink", k.buttonLink); put("altText", k.headlineCopy)
                    putJsonArray("parts") { add(obj { put("description", k.bodyCopy) }) }
                })
            }
            // The tiles below the banners carry no banner image: a large tile has a description and a
            // button, a simple tile only its label.
            c.db.content.filter { it.region == "home_tiles" }.forEach { k ->
                add(obj {
                    put("id", k.id); put("name", k.key); put("title", k.headlineCopy); put("label", k.headlineCopy)
                    put("imageUrl", c.image(k.color, k.id)); put("colorTheme", k.color); put("navigationLink", k.buttonLink)
                    put("altText", k.headlineCopy)
                    if (k.moduleType == "largeTile") { put("description", k.bodyCopy); put("ctaText", k.buttonText) }
                })
            }
        }
    }

    /** The regions a call asks for in its `regions` variable ([{ region: .. }]), else the operation's own. */
    private fun regionsOf(c: Call, default: String): List<String> =
        c.list("regions")?.mapNotNull { (it as? JsonObject)?.get("region")?.jsonPrimitive?.content }?.takeIf { it.isNotEmpty() }
            ?: listOf(default)

    private fun content(c: Call, regions: List<String>, keyword: String? = null): JsonObject = obj {
        putJsonObject("cmsContentV2") {
            val found = regions.map { r -> r to c.db.content.filter { it.region == r && (keyword == null || it.searchKeyword.equals(keyword, true)) } }
            put("resultCount", found.sumOf { it.second.size })
            putJsonArray("regionContents") {
                found.forEach { (region, pieces) ->
                    add(obj {
                        put("__typename", "RegionContent"); put("region", region)
                        putJsonArray("contents") {
                            pieces.forEach { k ->
                                val img = c.image(k.color, k.id)
                                val part = obj {
                                    put("__typename", "CMSPart"); put("id", k.id); put("key", k.key); put("moduleType", k.moduleType)
                                    put("contentImageMobile", img); put("headlineCopyMobile", k.headlineCopy); put("bodyCopyMobile", k.bodyCopy)
                                    put("buttonLink", k.buttonLink); put("buttonLinkType", k.buttonLink); put("messageKey", k.key); put("messageText", k.bodyCopy)
                                }
                                add(obj {
                                    put("key", k.key); put("id", k.id); put("contentActive", true)
                                    putJsonObject("scheduledContentData") {
                                        put("key", k.key); put("id", k.id); put("contentId", k.id); put("contentIdMobile", k.id); put("parentKey", region)
                                        put("headlineCopy", k.headlineCopy); put("headlineCopyMobile", k.headlineCopy); put("bodyCopy", k.bodyCopy)
                                        put("bodyCopyMobile", k.bodyCopy); put("buttonText", k.buttonText); put("buttonLink", k.buttonLink)
                                        put("buttonLinkType", k.buttonLink); put("contentImage", img); put("contentImageMobile", img); put("altText", k.headlineCopy)
                                        putJsonArray("parts") { add(part) }
                                        putJsonArray("contentPieces") { add(part) }
                                    }
                                })
                            }
                        }
                    })
                }
            }
        }
    }
}
