package com.welvozo.squishedpea.analytics

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.welvozo.squishedpea.CmsContentV2CartQuery
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.productCategory4
import com.welvozo.squishedpea.listing.data.model.productCategory5
import com.welvozo.squishedpea.rokt.RoktSdkHelper
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.utils.asString
import java.util.Date
import timber.log.Timber

object AnalyticsHelper {
  /**
   * When this is null there is no ignore list, and every event goes to Firebase.
   */
  var remoteConfig: RemoteConfig? = null
  val registry = HashMap<String, Any>()

  data class Ecommerce(
    val action: String,
    val basketId: String = "",
    val contentType: String = "",
    val date: String = "",
    val item: String = "",
    val linkText: String = "",
    val numResult: String = "",
    val numResults: String = "",
    val response: String = "",
    val result: String = "",
    val siteLocation: String = "",
    val storeNumber: String = "",
    val transactionId: String = "",
    val type: String = ""
  )

  private fun buildSiteLocation(
    name: ScreenName,
    category: Category = Category.EmptyString,
    text: String? = "",
    component: Component = Component.EmptyString
  ): String {
    // Any exception while building the label yields the fixed text "Unknown site_location" instead
    // of propagating.
    return try {
      // Branch order matters because the first branch takes the all-empty case. For example, with
      // only text "Banner" set, the result is "<name> - Banner". With only a category set, it is
      // "<name> - <category>".
      when {
        category.asString().isEmpty() && text.isNullOrEmpty() && component.asString().isEmpty() -> {
          name.asString()
        }

        !text.isNullOrEmpty() || component.asString().isNotEmpty() -> {
          when {
            category.asString().isEmpty() && text.isNullOrEmpty() -> {
              "${name.asString()} - ${component.asString()}"
            }

            category.asString().isEmpty() && component.asString().isEmpty() -> {
              "${name.asString()} - $text"
            }

            !text.isNullOrEmpty() -> {
              if (component.asString().isEmpty()) "${name.asString()} - ${category.asString()} - $text" else "${name.asString()} - ${category.asString()} - $text - ${component.asString()}"
            }

            else -> {
              "${name.asString()} - ${category.asString()} - ${component.asString()}"
            }
          }
        }

        else -> {
          "${name.asString()} - ${category.asString()}"
        }
      }
    } catch (e: Exception) {
      Timber.w("getSiteLocation() failed due to ${e.message}")
      "Unknown site_location"
    }
  }

  fun setUserStore(storeNumber: String) {
    try {
      // Any failure when setting the user property is logged and swallowed, so callers never see
      // it.
      val firebaseAnalytics = Firebase.analytics
      firebaseAnalytics.setUserProperty("user_store", storeNumber)
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  private fun buildJiracoreReferral(
    item: Any?,
    contentsKey: String
  ): String {
    // This gives "contentId | path | key". Each missing piece is written as the literal text
    // "null", and non-cart content gives "".
    return when (item) {
      is CmsContentV2CartQuery.ScheduledContentData -> {
        val contentId = contentsKey.ifEmpty { "null" }
        val path = if (item.key.isNullOrEmpty()) "null" else item.key
        val key = item.parts?.getOrNull(0)?.key ?: "null"
        "$contentId | $path | $key"
      }

      else -> ""
    }
  }

  fun paddedQty(quantity: String?): String {
    return if (quantity.isNullOrEmpty()) {
      ""
    } else {
      var quantityPrefix = quantity
      // Only one zero is prefixed when the trimmed length is under 4. For example, "5" becomes
      // "05", "123" becomes "0123", and "1234" is unchanged. Null or empty input returns "".
      if (TextUtils.getTrimmedLength(quantity) < 4) quantityPrefix = "0${quantity}"
      quantityPrefix.asString()
    }
  }

  fun logScreenView(
    screenName: String,
    screenClass: String
  ) {
    logEvent(
      mapOf(
        "screen_name" to screenName,
        "screen_class" to screenClass
      ),
      listOf(),
      "screen_view"
    )
  }

  fun logEcommerce(ecommerce: Ecommerce) {
    logEvent(
      mapOf(
        "action" to ecommerce.action,
        "basket_id" to ecommerce.basketId,
        "content_type" to ecommerce.contentType,
        "date" to ecommerce.date,
        "item" to ecommerce.item,
        "link_text" to ecommerce.linkText,
        "num_result" to ecommerce.numResult,
        "num_results" to ecommerce.numResults,
        "response" to ecommerce.response,
        "result" to ecommerce.result,
        "site_location" to ecommerce.siteLocation,
        "store_number" to ecommerce.storeNumber,
        "transaction_id" to ecommerce.transactionId,
        "type" to ecommerce.type
      ).filterValues {
        // Empty strings mark absent fields, so they are left out of the event rather than sent as
        // blank values.
        it.isNotEmpty()
      },
      emptyList(),
      "ecommerce"
    )
  }

  /** A click named by its control and the page it is on. */
  fun logClick(controlName: String, controlText: String, pageName: String) =
    logClick(linkId = controlName, linkText = controlText, siteLocation = pageName)

  fun logClick(
    action: String = "",
    basketId: String = "",
    item: String = "",
    linkId: String = "",
    linkText: String = "",
    linkUrl: String = "",
    numResult: String = "",
    numResults: String = "",
    response: String = "",
    result: String = "",
    siteLocation: String,
    storeNumber: String = "",
    transactionId: String = "",
    type: String = "",
    searchTerm: String = ""
  ) {
    var firebaseItemList = emptyList<Bundle>()
    val parameters = emptyMap<String, String>().toMutableMap()
    // Each field is added only when it is non-empty, so blank arguments never appear in the event.
    if (action.isNotEmpty()) {
      parameters["action"] = action
    }
    if (basketId.isNotEmpty()) {
      parameters["basket_id"] = basketId
    }
    val contentType = ""
    if (contentType.isNotEmpty()) {
      parameters["content_type"] = contentType
    }
    if (item.isNotEmpty()) {
      parameters["item"] = item
    }
    if (linkId.isNotEmpty()) {
      parameters["link_id"] = linkId
    }
    if (linkText.isNotEmpty()) {
      parameters["link_text"] = linkText
    }
    if (linkUrl.isNotEmpty()) {
      parameters["link_url"] = linkUrl
    }
    if (numResult.isNotEmpty()) {
      parameters["num_result"] = numResult
    }
    if (numResults.isNotEmpty()) {
      parameters["num_results"] = numResults
    }
    if (response.isNotEmpty()) {
      parameters["response"] = response
    }
    if (result.isNotEmpty()) {
      parameters["result"] = result
    }
    if (siteLocation.isNotEmpty()) {
      parameters["site_location"] = siteLocation
    }
    if (storeNumber.isNotEmpty()) {
      parameters["store_number"] = storeNumber
    }
    if (transactionId.isNotEmpty()) {
      parameters["transaction_id"] = transactionId
    }
    if (type.isNotEmpty()) {
      parameters["type"] = type
    }
    if (searchTerm.isNotEmpty()) {
      parameters["search_term"] = searchTerm
    }
    logEvent(parameters, firebaseItemList, "click")
  }

  private fun buildItemBundle(
    item: Any?,
    storeID: String = "",
    itemListIdParam: String = "",
    itemListName: String,
    heroText: String = "",
    tileType: String = "",
    index: Int = 0,
    quantityParam: Int = 0,
    siteLocation: String = ""
  ): Bundle {
    return when (item) {
      is CmsContentV2CartQuery.ScheduledContentData -> {
        // Only the "kwm header" and "kwm footer" tile types produce item fields. Any other tile
        // type yields an empty Bundle.
        if (tileType == "kwm header") {
          Bundle().apply {
            putString("item_id", heroText)
            putString("item_name", item.bodyCopy)
            putString("item_list_id", itemListIdParam)
            putString("item_list_name", itemListName)
            if (storeID.isNotEmpty()) {
              putString("location_id", storeID)
            }
          }
        } else if (tileType == "kwm footer") {
          Bundle().apply {
            putString("item_id", heroText)
            putString("item_name", item.parts?.firstOrNull()?.bodyCopyMobile)
            putString("item_list_id", itemListIdParam)
            putString("item_list_name", itemListName)
            if (storeID.isNotEmpty()) {
              putString("location_id", storeID)
            }
          }
        } else {
          Bundle()
        }
      }

      is CmsContentV2HomeQuery.HomePageCarousel -> Bundle()

      is ProductData -> Bundle().apply {
        val product = item as ProductData
        val category4 = product.flags?.productCategory4(item.secondaryFlags)
        val category5 = product.flags?.productCategory5()

        putString("item_id", product.id)
        putString("item_name", product.name)
        if (product.hasCoupon == true && product.productCoupon?.coupon != null) {
          putString("coupon", product.productCoupon?.coupon?.code)
        }
        putString("currency", "USD")
        if (product.regularPrice != product.price) {
          // The discount is price minus regularPrice, so it is negative when the price is reduced.
          // For example, a price of 3.0 against a regular price of 4.0 gives -1.0.
          putDouble("discount", product.price - product.regularPrice)
        }
        // Product bundles report a 1-based index. Past-purchase bundles report the index
        // unchanged.
        putInt("index", index + 1)
        putString("item_brand", product.brand)
        putString("item_category", product.category)
        putString("item_category2", product.subCategory)
        if (!category4.isNullOrEmpty()) {
          putString("item_category4", category4)
        }
        if (!category5.isNullOrEmpty()) {
          putString("item_category5", category5)
        }
        // An empty list id or list name falls back to siteLocation.
        putString("item_list_id", itemListIdParam.ifEmpty { siteLocation })
        putString("item_list_name", itemListName.ifEmpty { siteLocation })
        // EBT takes precedence over marketplace. A product that is neither gets an empty variant.
        putString("item_variant", if (product.isEbt == true) "ebt" else if (product.isMarketplace == true) "marketplace" else "")
        if (storeID.isNotEmpty()) {
          putString("location_id", storeID)
        }
        putDouble("price", product.price)
        // A zero quantity is omitted here, but the past-purchase branch always writes it.
        if (quantityParam != 0) {
          putInt("quantity", quantityParam)
        }
      }

      is PastPurchasesListViewModel.DataItem.ProductItem -> Bundle().apply {
        putString("item_id", item.productData.id)
        putString("item_name", item.productData.name)
        if (item.productData.hasCoupon == true && item.productData.availableCoupons?.firstOrNull() != null) {
          putString("coupon", item.couponLabel.asString())
        }

        if (item.productData.regularPrice != item.productData.price) {
          putDouble("discount", item.productData.price - item.productData.regularPrice)
        }
        putInt("index", index)
        putString("item_list_id", itemListIdParam.ifEmpty { siteLocation })
        putString("item_list_name", itemListName)
        putDouble("price", item.productData.price)
        putInt("quantity", quantityParam)
      }

      else -> Bundle()
    }
  }

  fun logLocationPermission(granted: Boolean) {
    setUserProperty(
      "mobile_location_services",
      "${if (granted) "location access granted" else "location access denied"}"
    )
    // The same text is used for the user property above and for both the action and the link text
    // of the click.
    val heroText = if (granted) "location access granted" else "location access denied"
    logClick(
      action = "$heroText",
      linkText = "$heroText",
      siteLocation = "Allow brand to use your location (permission modal)",
      type = "user permissions"
    )
  }

  fun logViewItemList(
    item: Any,
    itemList: LinkedHashMap<Any, Any> = linkedMapOf(),
    storeId: String = "",
    itemListId: String,
    itemListName: String,
    jiracoreSiteLocation: String = "",
    tileType: String = "",
    contentsKey: String = "",
    siteLocation: String = "",
    basketID: String = ""
  ) {
    when {
      item is CmsContentV2CartQuery.ScheduledContentData -> {

        // The fifth positional argument fills heroText, so contentsKey becomes the item_id of a
        // kwm header or footer bundle.
        val itemsBundle = buildItemBundle(
          item,
          storeId,
          itemListId,
          itemListName,
          contentsKey,
          tileType,
          index = 0,
          quantityParam = 0
        )
        // screen_name and site_location carry the same Cart label.
        val params = mapOf(
          "type" to "<legacy|jiracore>",
          "content_type" to "promotion",
          "site_location" to buildSiteLocation(ScreenName.Cart),
          "screen_name" to buildSiteLocation(ScreenName.Cart),
          "screen_class" to "CartFragment",
          "items" to itemsBundle,
          "jiracore" to buildJiracoreReferral(item, contentsKey),
          "jiracore_referral" to buildJiracoreReferral(item, contentsKey),
          "jiracore_sitelocation" to jiracoreSiteLocation
        )
        logEvent(params, emptyList(), "view_item_list")
      }

      item is ProductData -> {
        val itemsList = mutableListOf<Bundle>()
        // Keys are the items to bundle and values must be Int indices, otherwise the cast throws
        // ClassCastException. LinkedHashMap iteration keeps insertion order in the items array.
        // The `item` argument only selects the branch. An empty map yields an empty array, which
        // logEvent drops.
        itemList.toList()
          .map {
            buildItemBundle(
              it.first,
              storeId,
              itemListId,
              itemListName,
              index = (it.second as Int)
              , siteLocation = siteLocation
            )
          }.let {
            itemsList.addAll(it)
          }

        val params = mapOf(
          "content_type" to "product",
          "site_location" to siteLocation,
          "items" to itemsList.toTypedArray()
        ).toMutableMap()
        if (basketID.isNotEmpty()) {
          params["basket_id"] = basketID
        }
        logEvent(params, emptyList(), "view_item_list")
      }

      item is PastPurchasesListViewModel.DataItem -> {
        val itemsList = mutableListOf<Bundle>()
        itemList.toList()
          .map {
            buildItemBundle(
              it.first,
              storeId,
              itemListId,
              itemListName,
              index = (it.second as Int)
            )
          }.let {
            itemsList.addAll(it)
          }

        val params = mapOf(
          "content_type" to "product",
          "site_location" to siteLocation,
          "items" to itemsList.toTypedArray()
        )
        logEvent(params, emptyList(), "view_item_list")
      }

      item is CmsContentV2HomeQuery.HomePageCarousel -> {
        // Nothing to do
      }

      else -> throw IllegalArgumentException("Unsupported Item type")
    }
  }

  fun logAddToWishlist(
    item: Any,
    index: Int,
    itemListId: String,
    itemListName: String,
    value: String,
    siteLocation: String,
    response: String,
    storeId: String = ""
  ) {
    val quantity = ""
    val parameters: MutableMap<String, Any>
    val itemsBundle = buildItemBundle(
      item,
      storeId,
      itemListId,
      itemListName,
      index = index,
      siteLocation = siteLocation
    )
    // The duplicate site_location key resolves to the later entry, which holds the same value.
    parameters = mutableMapOf(
      "items" to itemsBundle,
      "site_location" to siteLocation,
      "value" to value,
      "currency" to "USD",
      "content_type" to "product",
      "site_location" to siteLocation,
      "response" to response
    )
    if (quantity.isNotEmpty()) {
      parameters["result"] = quantity
    }
    logEvent(parameters, listOf(), "add_to_wishlist")
  }

  fun logSelectItem(
    item: Any,
    index: Int,
    itemListId: String = "",
    itemListName: String = "",
    siteLocation: String,
    basketId: String,
    quantityParam: Int = 0,
    result: String = ""
  ) {
    val itemsBundle =
      buildItemBundle(
        item,
        index = index,
        itemListIdParam = itemListId,
        itemListName = itemListName,
        siteLocation = siteLocation,
        quantityParam = quantityParam
      )
    // Unlike logEcommerce, no empty-value filter is applied here, so result and basket_id may be
    // sent as empty strings.
    val parameters: Map<String, Any> = mapOf(
      "items" to itemsBundle,
      "site_location" to siteLocation,
      "result" to result,
      "basket_id" to basketId
    )
    logEvent(parameters, listOf(), "select_item")
  }

  fun logEvent(
    parameters: Map<String, Any?>,
    items: List<Bundle>,
    eventName: String
  ) {
    // Firebase logging is skipped only when the remote ignore list is non-empty and names this
    // event. A null config or an empty list sends every event. The Adobe logging below runs in
    // every case.
    if (remoteConfig?.analyticsIgnoreListGA.isNullOrEmpty() || !remoteConfig?.analyticsIgnoreListGA?.contains(
        eventName
      )!!
    ) {
      val firebaseParameterBuilder = ParametersBuilder()
      val firebaseBundle = firebaseParameterBuilder.bundle
      // Only Bundle, Array<Bundle>, Double, Long and String values reach Firebase. An Int falls to
      // the else branch and is dropped with a log. Null values and empty arrays are dropped
      // without one.
      for ((key, value) in parameters) {
        when (value) {
          is Bundle -> {
            firebaseBundle.putBundle(key, value)
          }

          is Array<*> -> {
            if (value.isNotEmpty()) {
              // This checks the array's runtime element type, so an array typed as Array<Any>
              // fails the check even when it holds only Bundles.
              if (value.isArrayOf<Bundle>()) {
                @Suppress("UNCHECKED_CAST")
                firebaseParameterBuilder.param(
                  key,
                  value as Array<Bundle>
                )
              } else {
                Timber.e(
                  UnsupportedClassVersionError(
                    "${value[0]!!::class.simpleName} Array Not Supported for Analytics, Please use Array<Bundle>"
                  )
                )
              }
            }
          }

          is Double -> {
            firebaseBundle.putDouble(key, value)
          }

          is Long -> {
            firebaseBundle.putLong(key, value)
          }

          is String -> {
            firebaseBundle.putString(key, value)
          }

          else -> {
            value?.let {
              Timber.e(
                UnsupportedClassVersionError(
                  "${value::class.simpleName} Not Supported for Analytics, Please use Bundle, Array<Bundle>, Double, Long, String"
                )
              )
            }
          }
        }
      }

      // This writes to the same bundle after the loop, so a non-empty items list replaces any
      // "items" entry taken from parameters.
      if (items.isNotEmpty()) {
        firebaseParameterBuilder.param(
          "items",
          items.toTypedArray()
        )
      }
      // This is written last, so it overrides any caller-supplied "client_timestamp". The value is
      // epoch milliseconds.
      firebaseBundle.putLong("client_timestamp", Date().time)
      Firebase.analytics.logEvent(eventName, firebaseBundle)
    }
    // Adobe receives the unfiltered parameters map, and each item Bundle is flattened into a
    // key-to-value map.
    val adobeItemList = items.map {
      val hasMap = HashMap<String, Any?>()
      it.keySet().forEach { key ->
        hasMap[key] = it.get(key)
      }
      hasMap
    }
    AdobeSdkHelper.logItemLists(parameters, adobeItemList, eventName)
  }

  fun setUserProperty(
    name: String,
    value: String
  ) {
    Firebase.analytics.setUserProperty(name, value)
  }

  fun logAccountEvent(
    action: String,
    result: String,
    type: String,
    siteLocation: String
  ) {
    // "D", "P" and "B" map to fulfilment labels. Any other code gives "", which the filter below
    // then removes.
    val resultValue =
      if (result == "D") "Delivery"
      else if (result == "P") "pickup"
      else if (result == "B") "In-Store"
      else ""

    val parameters = mapOf(
      "action" to action,
      "type" to type,
      "result" to resultValue,
      "site_location" to siteLocation
    ).filterValues {
      it.isNotEmpty()
    }
    logEvent(parameters, listOf(), "account")
  }

  fun logSelectPromotion(
    item: Any?,
    storeId: String,
    itemListId: String = "",
    itemListName: String = "",
    jiracoreSiteLocation: String = "",
    tileType: String,
    contentsKey: String
  ) {
    when {
      item is CmsContentV2CartQuery.ScheduledContentData -> {
        val itemsBundle = buildItemBundle(
          item,
          storeId,
          itemListId,
          itemListName,
          contentsKey,
          tileType,
          index = 0,
          quantityParam = 0
        )
        val params = mapOf(
          "type" to "<legacy|jiracore>",
          "content_type" to "promotion",
          "site_location" to buildSiteLocation(ScreenName.Cart),
          "action" to "click",
          "screen_name" to buildSiteLocation(ScreenName.Cart),
          "screen_class" to "CartFragment",
          "items" to itemsBundle,
          "jiracore" to buildJiracoreReferral(item, contentsKey),
          "jiracore_referral" to buildJiracoreReferral(item, contentsKey),
          "jiracore_sitelocation" to jiracoreSiteLocation
        )
        logEvent(params, emptyList(), "select_promotion")
      }

      // Carousel promotions log nothing. A type not matched below throws IllegalArgumentException.
      item is CmsContentV2HomeQuery.HomePageCarousel -> {
        // Nothing to do
      }
      item is RoktSdkHelper -> {
        val params = mapOf(
          "content_type" to "rokt ad",
          "site_location" to "Order Confirmation - Rokt Ad",
          "action" to "click"
        ).filterValues {
          it.isNotEmpty()
        }
        logEvent(params, emptyList(), "select_promotion")
      }
      else -> {
        throw IllegalArgumentException("Unsupported Item type")
      }
    }
  }

  fun logItemEvent(
    item: Any,
    index: Int,
    siteLocation: String,
    quantityParam: Int,
    valueParam: Double,
    basketIdParam: String,
    transactionIdParam: String,
    typeParam: String,
    eventName: String,
    itemListId: String,
    itemListName: String
  ) {
    val itemsBundle = buildItemBundle(
      item,
      index = index,
      siteLocation = siteLocation,
      quantityParam = quantityParam,
      itemListIdParam = itemListId,
      itemListName = itemListName
    )
    // valueParam is a Double and is stored with putDouble. The string fields are sent even when
    // empty.
    val parameters = mapOf(
      "items" to itemsBundle,
      "value" to valueParam,
      "currency" to "USD",
      "site_location" to siteLocation,
      "basket_id" to basketIdParam,
      "transaction_id" to transactionIdParam,
      "type" to typeParam
    )
    logEvent(parameters, listOf(), eventName)
  }

  /** Records a flag for the "ab_tests" user property (see [joinRegistryEntries]). */
  fun addRegistry(key: String, value: Any) {
    registry[key] = value
  }

  fun joinRegistryEntries(): String {
    // Each entry renders as "key=value". HashMap iteration order is not defined, so the order of
    // the joined entries can vary.
    return registry.entries.joinToString(",")
  }

  // home additions
  /** A tap on [clickText] at [siteLocation] leading to [pageTitle]; [contentType] and [platform] say what it opened. */
  fun trackClick(
    pageTitle: String = "",
    clickText: String,
    contentType: String,
    siteLocation: String,
    platform: String = ""
  ) = logClick(action = pageTitle, linkText = clickText, item = contentType, siteLocation = siteLocation, type = platform)

  /** A tap on the button [ctaText] of [screenName] within [flowName]. */
  fun trackButtonClick(action: String = "", ctaText: String, screenName: String, flowName: String) =
    logClick(action = action, linkText = ctaText, siteLocation = screenName, type = flowName)
}
