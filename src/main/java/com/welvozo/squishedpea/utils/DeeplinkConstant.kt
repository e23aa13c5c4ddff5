/*
 * Builds the Uri values the app opens screens with. Each puts the screen name in the authority of
 * an "app"-scheme URI and passes the screen's arguments as query parameters, which Uri.Builder
 * percent-encodes one by one. A few base builders (globalWebViewUri, storefrontUri, homeUri,
 * productDetailUri, applySnapBenefitUri) are reused by thin wrappers that fix some of their
 * arguments, so renaming a key in a base builder changes every wrapper's link as well. toAppUri
 * rewrites a web URI into the same scheme, and the appendQuery extension joins an existing link's
 * encoded query and one more encoded piece of text with "&". No state is kept between calls.
 */
package com.welvozo.squishedpea.utils

import android.net.Uri
import androidx.core.net.toUri
import com.welvozo.squishedpea.type.ServiceType

object DeeplinkConstant {
    /**
     * Scheme set by every Uri.Builder here; toAppUri writes the same text as the literal "app:/",
     * so the two must change together.
     */
    const val APP_SCHEME = "app"

    /**
     * Public query keys for the order-status link, used by orderStatusUri; code that reads the
     * link with these constants stays in step with the writer.
     */
    const val ARG_NAME_BASKET_ID = "basketId"

    const val ARG_NAME_LIST_ID = "listId"

    const val ARG_NAME_ORDER_ID = "orderId"

    /**
     * Only orderStatusUri uses this constant; methodSelectorScreenUri, storefrontUri and
     * getMethodSelectorDeeplink spell "serviceType" literally, so renaming the constant leaves
     * those links unchanged.
     */
    const val ARG_NAME_SERVICE_TYPE = "serviceType"

    /**
     * appliedSnapAmount is the only nullable argument; snapPaymentUri and snapUpdateOrderUri call
     * this with all five values, and snapPaymentUri then adds "origin" after the rest with
     * buildUpon.
     */
    fun applySnapBenefitUri(
        appliedSnapAmount: String? = null,
        eligibleSnapAmount: String,
        isSnapApplied: Boolean,
        fromCart: Boolean = false,
        isUpdateOrder: Boolean = false,
    ): Uri {
        // Parameters appear in the query in append order (isSnapApplied, isUpdateOrder, fromCart,
        // then the two amounts), not in the function's parameter order; readers that look up by
        // key are unaffected.
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("ApplySnapBenefitFragment")
            .appendQueryParameter(
                "isSnapApplied",
                isSnapApplied.asString(),
            )
            .appendQueryParameter(
                "isUpdateOrder",
                isUpdateOrder.asString(),
            )
            .appendQueryParameter(
                "fromCart",
                fromCart.asString(),
            )
            .appendQueryParameter(
                "appliedSnapAmount",
                appliedSnapAmount,
            )
            .appendQueryParameter(
                "eligibleSnapAmount",
                eligibleSnapAmount,
            )
            .build()
    }

    fun allCouponsUri(): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("AllCouponsFragment")
            .build()
    }

    fun couponDetailsUri(
        id: String,
    ): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("CouponDetailsFragment")
            .appendQueryParameter("couponId", id)
            .build()
    }

    /** The global web view's link under the name the deep-link handling uses. */
    fun toGlobalWebViewUri(linkOrPath: String, title: String): Uri = globalWebViewUri(linkOrPath, title)

    /**
     * A weekly ad opened from a deep link: only its publication is known, and the screen loads it
     * without a flyer URL; [sourceCode] is passed on as the destination.
     */
    fun storefrontUri(publicationId: String, sourceCode: Int): Uri = storefrontUri(
        sfmlUrl = "",
        publicationId = publicationId,
        validTo = "",
        validFrom = "",
        destination = sourceCode.toString(),
        serviceType = "",
        loadWithoutUrl = true,
        isFromWeeklyAd = true
    )

    /**
     * Empty default names are still appended, so the keys are present with empty values
     * (firstName=&lastName=), and "flow" is always CreateLoyaltyAccount here.
     */
    fun createLoyaltyCardUri(
        firstName: String = "",
        lastName: String = "",
        email: String,
        isFromVerifyEmailFragment: Boolean = false,
    ): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("CreateLoyaltyCardFragment")
            .appendQueryParameter(
                "firstName",
                firstName,
            )
            .appendQueryParameter(
                "lastName",
                lastName,
            )
            .appendQueryParameter(
                "email",
                email,
            )
            .appendQueryParameter(
                "flow",
                "CreateLoyaltyAccount",
            )
            .appendQueryParameter(
                "isFromVerifyEmailFragment",
                isFromVerifyEmailFragment.asString(),
            )
            .build()
    }

    /** A page of the web site, [path] with its [query] (empty for none), in the app's web view. */
    fun getWebUrl(path: String, query: String): Uri =
        globalWebViewUri(if (query.isEmpty()) path else "$path?$query", "")

    fun globalWebViewUri(
        linkOrPath: String,
        title: String,
    ): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("GlobalWebViewFragment")
            .appendQueryParameter(
                "linkOrPath",
                linkOrPath,
            )
            .appendQueryParameter(
                "title",
                title,
            )
            .build()
    }

    /** The shop's category list. */
    fun allCategoryItemsUri(): Uri = screenUri("ShopFragment")

    /**
     * screenUri builds the same scheme-plus-authority link as the longhand builders such as
     * homeUri, with no query.
     */
    fun checkoutUri(): Uri = screenUri("CheckoutSummaryFragment")

    /** The list of the user's current orders. */
    fun allOrderStatusUri(): Uri = screenUri("CurrentOrdersFragment")

    fun registerAccountUri(): Uri = screenUri("CreateAccountFragment")

    /** A web page (full URL or site path) in the in-app web view, under [title]. */
    fun buildDeeplink(url: String, title: String): Uri = globalWebViewUri(url, title)

    /** A modal page of the shop site ([path], e.g. "modal/order-status/123") in the in-app web view, under [title]. */
    fun buildModalUri(path: String, title: String): Uri = globalWebViewUri(path, title)

    private fun screenUri(screen: String): Uri = Uri.Builder().scheme(APP_SCHEME).authority(screen).build()

    /**
     * onboardingSkipDeeplink and getOnboardingCompletedDeeplink both return this link, so changing
     * it moves both onboarding exits.
     */
    fun homeUri(): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("HomeFragment")
            .build()
    }

    /**
     * Unlike createLoyaltyCardUri, "flow" is the caller's value (empty by default), and
     * previousScreen is always SignUp.
     */
    fun linkLoyaltyCardUri(
        firstName: String = "",
        lastName: String = "",
        email: String,
        flow: String = "",
        isFromVerifyEmailFragment: Boolean = false,
    ): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("LinkLoyaltyCardFragment")
            .appendQueryParameter(
                "firstName",
                firstName,
            )
            .appendQueryParameter(
                "lastName",
                lastName,
            )
            .appendQueryParameter(
                "email",
                email,
            )
            .appendQueryParameter(
                "flow",
                flow,
            )
            .appendQueryParameter(
                "previousScreen",
                "SignUp",
            )
            .appendQueryParameter(
                "isFromVerifyEmailFragment",
                isFromVerifyEmailFragment.asString(),
            )
            .build()
    }

    /**
     * All three parameters are appended on every call, so a call with the defaults still carries
     * destination with an empty value plus the two flags.
     */
    fun loginUri(
        isSecuredLogin: Boolean = false,
        destination: String = "",
        isFromUnauthenticated: Boolean = false,
    ): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("LoginFragment")
            .appendQueryParameter(
                "isSecuredLogin",
                isSecuredLogin.asString(),
            )
            .appendQueryParameter(
                "destination",
                destination,
            )
            .appendQueryParameter(
                "isFromUnauthenticated",
                isFromUnauthenticated.asString(),
            )
            .build()
    }

    /**
     * Both overloads point at MethodSelectorScreenFragment but use different keys. Only this one
     * sends serviceType, isTryPickupOrDelivery and fromForwardScreen, and both send fromDeepLink
     * as false. The other overload's JvmName is needed because String and String? map to the same
     * JVM type, so the two would otherwise clash in bytecode.
     */
    fun methodSelectorScreenUri(
        isTryPickupOrDelivery: Boolean = false,
        fromForwardScreen: Boolean = false,
        serviceType: String = "",
        isFromWeeklyAd: Boolean = false,
    ): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("MethodSelectorScreenFragment")
            .appendQueryParameter(
                "isTryPickupOrDelivery",
                isTryPickupOrDelivery.asString(),
            )
            .appendQueryParameter(
                "fromForwardScreen",
                fromForwardScreen.asString(),
            )
            .appendQueryParameter(
                "serviceType",
                serviceType,
            )
            .appendQueryParameter(
                "fromDeepLink",
                false.asString(),
            )
            .appendQueryParameter(
                "isFromWeeklyAd",
                isFromWeeklyAd.asString(),
            )
            .build()
    }

    /**
     * The method selector in the form the weekly ad screens open it: for booking a slot or not,
     * whether the cart moves to the chosen store, the path to go on to, and whether the header
     * shows a back button.
     */
    @JvmName("methodSelectorScreenUriForSlot")
    fun methodSelectorScreenUri(
        isForSlotBooking: Boolean,
        shouldTransferCart: Boolean,
        path: String?,
        shouldShowBackButtonOnHeader: Boolean,
    ): Uri = Uri.Builder()
        .scheme(APP_SCHEME)
        .authority("MethodSelectorScreenFragment")
        .appendQueryParameter("isForSlotBooking", isForSlotBooking.asString())
        .appendQueryParameter("shouldTransferCart", shouldTransferCart.asString())
        .appendQueryParameter("path", path.orEmpty())
        .appendQueryParameter("shouldShowBackButtonOnHeader", shouldShowBackButtonOnHeader.asString())
        .appendQueryParameter("fromDeepLink", false.asString())
        .build()

    /**
     * Both values are required and appended as given, with "flow" first.
     */
    fun onBoardingCreateAccountSuccessLandingUri(
        flow: String,
        firstName: String,
    ): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("OnBoardingCreateAccountSuccessLandingFragment")
            .appendQueryParameter(
                "flow",
                flow,
            )
            .appendQueryParameter(
                "firstName",
                firstName,
            )
            .build()
    }

    fun orderStatusUri(
        serviceType: ServiceType,
        basketId: String,
        orderId: String,
        listId: String,
    ): Uri {
        // serviceType is sent as its rawValue, so a reader has to map that text back to a
        // ServiceType.
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .appendQueryParameter(ARG_NAME_BASKET_ID, basketId)
            .appendQueryParameter(ARG_NAME_SERVICE_TYPE, serviceType.rawValue)
            .appendQueryParameter(ARG_NAME_ORDER_ID, orderId)
            .appendQueryParameter(ARG_NAME_LIST_ID, listId)
            .authority("OrderStatusFragment")
            .build()
    }

    /**
     * The authority is the exact text PaymentAddSnapEbtCard, without the Fragment ending most
     * others carry, and a matcher must use it as written.
     */
    fun paymentAddSnapEbtCardUri(): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("PaymentAddSnapEbtCard").build()
    }

    /**
     * newSearch is always true; only lastOrder varies.
     */
    fun pastPurchasesUri(
        lastOrder: Boolean,
    ): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("PastPurchasesFragment")
            .appendQueryParameter(
                "newSearch",
                true.asString(),
            )
            .appendQueryParameter(
                "lastOrder",
                lastOrder.asString(),
            ).build()
    }

    /**
     * The product id goes under "prodIdArg", while productOutOfStockUri uses "productId". The
     * productDetailUriDefaults wrappers call this with both isPastPurchaseProduct and
     * isFromBottomSheet false.
     */
    fun productDetailUri(
        prodIdArg: String,
        screenName: String = "",
        isSponsoredSuggestionProduct: Boolean = false,
        isPastPurchaseProduct: Boolean,
        isFromBottomSheet: Boolean,
    ): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority(
                "ProductDetailFragment",
            )
            .appendQueryParameter(
                "prodIdArg",
                prodIdArg,
            )
            .appendQueryParameter(
                "isSponsoredSuggestionProduct",
                isSponsoredSuggestionProduct.asString(),
            )
            .appendQueryParameter(
                "screenName",
                screenName.asString(),
            )
            .appendQueryParameter(
                "isPastPurchaseProduct",
                isPastPurchaseProduct.asString(),
            )
            .appendQueryParameter(
                "isFromBottomSheet",
                isFromBottomSheet.asString(),
            )
            .build()
    }

    /**
     * isFromAllSales is the only flag sent beside the id.
     */
    fun productOutOfStockUri(id: String, isFromAllSales:Boolean): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority(
                "ProductOutOfStockFragment",
            )
            .appendQueryParameter(
                "productId",
                id,
            )
            .appendQueryParameter(
                "isFromAllSales",
                isFromAllSales.asString(),
            )
            .build()
    }

    /**
     * searchTerm is always present with an empty value, so the screen receives the key even with
     * no term.
     */
    fun productSearchUri(): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority(
                "ProductSearchFragment",
            )
            .appendQueryParameter(
                "searchTerm",
                "",
            )
            .build()
    }

    fun rewardCardUri(): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("RewardCardFragment")
            .build()
    }

    /**
     * tempServiceLocationId is always sent empty; the other four values come from the caller in
     * this order.
     */
    fun timeSlotSelectorUri(
        origin: String,
        zip: String,
        destination: String,
        isFromAllSales: Boolean,
    ): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("TimeSlotSelectorFragment")
            .appendQueryParameter(
                "origin",
                origin,
            )
            .appendQueryParameter(
                "zip",
                zip,
            )
            .appendQueryParameter(
                "destination",
                destination,
            )
            .appendQueryParameter(
                "tempServiceLocationId",
                "",
            )
            .appendQueryParameter(
                "isFromAllSales",
                isFromAllSales.asString(),
            )
            .build()
    }

    /**
     * The authority is the lowercase "rewards", and the URL is sent under the key fuelSignupUrl,
     * encoded as one value.
     */
    fun rewardsUri(fuelRewardUrl : String) : Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("rewards")
            .appendQueryParameter(
                "fuelSignupUrl",
                fuelRewardUrl,
            )
            .build()
    }

    /**
     * Same link as allCategoryItemsUri, built longhand.
     */
    fun shopUri(): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("ShopFragment")
            .build()
    }

    fun shopSalesProductUri(): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("ShopSalesProductFragment")
            .build()
    }

    fun shoppingListUri(): Uri {
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority(
                "ShoppingListFragment",
            )
            .build()
    }

    /**
     * The full storefront form. The two-argument overload and storefrontDefaultUri both pass an
     * empty sfmlUrl and empty dates, with loadWithoutUrl and isFromWeeklyAd true.
     */
    fun storefrontUri(
        sfmlUrl: String,
        publicationId: String,
        validTo: String,
        validFrom: String,
        destination: String = "",
        serviceType: String,
        loadWithoutUrl: Boolean,
        isFromWeeklyAd: Boolean,
    ): Uri {
        // Empty strings are appended like any other value, so every key is present on every link
        // even when its value is blank.
        return Uri.Builder()
            .scheme(APP_SCHEME)
            .authority("StorefrontFragment")
            .appendQueryParameter(
                "loadWithoutUrl",
                loadWithoutUrl.asString(),
            )
            .appendQueryParameter(
                "sfmlUrl",
                sfmlUrl,
            )
            .appendQueryParameter(
                "publicationId",
                publicationId,
            )
            .appendQueryParameter(
                "validTo",
                validTo,
            )
            .appendQueryParameter(
                "validFrom",
                validFrom,
            )
            .appendQueryParameter(
                "destination",
                destination,
            )
            .appendQueryParameter(
                "serviceType",
                serviceType,
            )
            .appendQueryParameter(
                "isFromWeeklyAd",
                isFromWeeklyAd.asString(),
            )
            .build()
    }

    fun toAppUri(uri: Uri): Uri {
        // uri.path is the decoded path, placed as text after "app:/"; its leading "/" completes
        // the "//" before the authority.
        var destination = "app:/${uri.path}"
        // The test reads the decoded query, but the encoded query is what gets appended, so
        // escapes such as %26 inside a value stay escaped and are not split into new parameters
        // when the text is parsed again.
        val queryPath =
            if (uri.query.isNullOrEmpty()) {
                ""
            } else {
                "?${uri.encodedQuery.orEmpty()}"
            }
        // An empty or missing query adds nothing, so no bare "?" is left.
        destination += queryPath
        // The assembled text is parsed with Uri.parse through the core-ktx toUri extension.
        return destination.toUri()
    }

    // rewards additions
    /** The fuel rewards partner's page at [url], opened in the app's web view. */
    fun fuelRewardsUri(url: String): Uri = globalWebViewUri(url, "")
    // shop additions
    /** A product's detail screen with the default arguments: not a past purchase, not from a sheet. */
    fun productDetailUriDefaults(productId: String): Uri =
        productDetailUri(prodIdArg = productId, isPastPurchaseProduct = false, isFromBottomSheet = false)

    /**
     * A product's detail screen opened from the screen [screenName]; [defaults] marks (8, 16) the
     * past-purchase and from-sheet flags, which keep their defaults (false).
     */
    fun productDetailUriDefaults(defaults: Int, productId: String, screenName: String, isSponsoredSuggestionProduct: Boolean): Uri =
        productDetailUri(
            prodIdArg = productId,
            screenName = screenName,
            isSponsoredSuggestionProduct = isSponsoredSuggestionProduct,
            isPastPurchaseProduct = false,
            isFromBottomSheet = false
        )

    /**
     * The weekly ad (storefront) screen with no publication chosen, so it loads the current one;
     * [destination] is where it goes from there, if anywhere.
     */
    fun storefrontDefaultUri(destination: String?): Uri =
        storefrontUri(
            sfmlUrl = "",
            publicationId = "",
            validTo = "",
            validFrom = "",
            destination = destination.orEmpty(),
            serviceType = "",
            loadWithoutUrl = true,
            isFromWeeklyAd = true,
        )
    // cart additions
    /** The SNAP benefit screen as opened from the cart's checkout, with the [origin] it was opened from. */
    fun snapPaymentUri(
        origin: Int,
        appliedSnapAmount: String?,
        eligibleSnapAmount: String,
        isSnapApplied: Boolean,
        fromCart: Boolean,
        isUpdateOrder: Boolean,
    ): Uri = applySnapBenefitUri(appliedSnapAmount, eligibleSnapAmount, isSnapApplied, fromCart, isUpdateOrder)
        .buildUpon()
        .appendQueryParameter("origin", origin.toString())
        .build()

    /** The SNAP benefit screen for an order being updated with SNAP already applied. */
    fun snapUpdateOrderUri(
        appliedSnapAmount: String?,
        eligibleSnapAmount: String,
        isSnapApplied: Boolean,
        fromCart: Boolean,
        isUpdateOrder: Boolean,
    ): Uri = applySnapBenefitUri(appliedSnapAmount, eligibleSnapAmount, isSnapApplied, fromCart, isUpdateOrder)

    /**
     * The gift card screen ([isGiftCardFlow]) or the promo code screen, opened from checkout with
     * the [origin] screen, the cart's subtotal and savings and which flow it serves.
     */
    fun buildCheckoutDeeplink(
        origin: Int,
        cartSubtotal: String?,
        cartSavings: String,
        isGiftCardFlow: Boolean,
        isSnapFlow: Boolean,
        isPromoFlow: Boolean,
    ): Uri = Uri.Builder()
        .scheme(APP_SCHEME)
        .authority(if (isGiftCardFlow) "GiftCardFragment" else "PromoCodeFragment")
        .appendQueryParameter("origin", origin.toString())
        .appendQueryParameter("cartSubtotal", cartSubtotal ?: "0")
        .appendQueryParameter("cartSavings", cartSavings)
        .appendQueryParameter("isSnapFlow", isSnapFlow.asString())
        .appendQueryParameter("isPromoFlow", isPromoFlow.asString())
        .build()

    /** A deep link given as text. */
    fun toUri(deeplink: String): Uri = deeplink.toUri()
    // payment additions
    /** The method selection screen's deep link, with the location and service to open it on. */
    fun getMethodSelectorDeeplink(
        locationId: String,
        storeNumber: String,
        zipCode: String,
        address: String,
        fromScreen: String,
        serviceType: String,
        isServiceChange: Boolean,
        isFromCart: Boolean
    ): Uri = Uri.Builder()
        .scheme(APP_SCHEME)
        .authority("MethodSelectorScreenFragment")
        .appendQueryParameter("locationId", locationId)
        .appendQueryParameter("storeNumber", storeNumber)
        .appendQueryParameter("zipCode", zipCode)
        .appendQueryParameter("address", address)
        .appendQueryParameter("fromScreen", fromScreen)
        .appendQueryParameter("serviceType", serviceType)
        .appendQueryParameter("isProcessingServiceChange", isServiceChange.toString())
        .appendQueryParameter("isFromCart", isFromCart.toString())
        .build()

    // home additions
    /** Where skipping the rest of onboarding leads: the home screen. */
    fun onboardingSkipDeeplink(): Uri = homeUri()

    /** Where a finished onboarding (its store chosen) leads: the home screen. */
    fun getOnboardingCompletedDeeplink(): Uri = homeUri()
}

// listing addition
/** This link with [query] added to its query (the results' banner link carries its analytics ids so). */
fun Uri.appendQuery(query: String): String =
    buildUpon().encodedQuery(listOfNotNull(encodedQuery, Uri.encode(query)).joinToString("&")).build().toString()
