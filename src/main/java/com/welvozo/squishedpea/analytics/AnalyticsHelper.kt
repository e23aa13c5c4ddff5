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
    val action: String = "",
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
    val type: String = "",
    val category: String? = null,
    val label: String? = null,
    val cartId: String? = null,
    val value: String? = null,
    val quantity: String? = null,
    val itemId: String? = null,
    val itemName: String? = null,
    val itemBrand: String? = null,
    val itemCategory: String? = null,
    val fulfillment: String? = null,
    val list: String? = null,
    val event: String? = null,
    val eventName: String? = null,
    val listId: String? = null,
    val listName: String? = null,
    val productName: String? = null,
    val productItem: String? = null,
    val searchTitle: String? = null,
    val storeId: String? = null,
    val podProductId: String? = null,
    val pageName: String? = null,
    val siteSection: String? = null,
    val serviceType: String? = null
  )

  fun buildSiteLocation(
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
              if (component.asString().isEmpty()) "${name.asString()} - ${category.asString()} - $text" else if (category.asString().isEmpty()) "${name.asString()} - $text - ${component.asString()}" else "${name.asString()} - ${category.asString()} - $text - ${component.asString()}"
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

  /** buildSiteLocation under the names its callers give: a section is the text, a button the component. */
  fun buildSiteLocationDefaults(
    screenName: ScreenName,
    section: String? = "",
    component: Component = Component.EmptyString,
    buttonName: Component = Component.EmptyString
  ): String = buildSiteLocation(
    screenName, text = section, component = if (component != Component.EmptyString) component else buttonName
  )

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

  fun buildJiracoreReferral(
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
        "type" to ecommerce.type,
        "category" to ecommerce.category.orEmpty(),
        "label" to ecommerce.label.orEmpty(),
        "cart_id" to ecommerce.cartId.orEmpty(),
        "value" to ecommerce.value.orEmpty(),
        "quantity" to ecommerce.quantity.orEmpty(),
        "item_id" to ecommerce.itemId.orEmpty(),
        "item_name" to ecommerce.itemName.orEmpty(),
        "item_brand" to ecommerce.itemBrand.orEmpty(),
        "item_category" to ecommerce.itemCategory.orEmpty(),
        "fulfillment" to ecommerce.fulfillment.orEmpty(),
        "list" to ecommerce.list.orEmpty(),
        "event" to ecommerce.event.orEmpty(),
        "event_name" to ecommerce.eventName.orEmpty(),
        "list_id" to ecommerce.listId.orEmpty(),
        "list_name" to ecommerce.listName.orEmpty(),
        "product_name" to ecommerce.productName.orEmpty(),
        "product_item" to ecommerce.productItem.orEmpty(),
        "search_title" to ecommerce.searchTitle.orEmpty(),
        "store_id" to ecommerce.storeId.orEmpty(),
        "pod_product_id" to ecommerce.podProductId.orEmpty(),
        "page_name" to ecommerce.pageName.orEmpty(),
        "site_section" to ecommerce.siteSection.orEmpty(),
        "service_type" to ecommerce.serviceType.orEmpty()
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
        val product = item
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

  /** A tap on [fieldName] at [location] in [module] of [siteSection]; [eventName] is sent as its action. */
  fun sendClickEvent(
    eventName: String = "",
    fieldName: String = "",
    module: String = "",
    location: String = "",
    siteSection: String = ""
  ) = logClick(action = eventName, linkText = fieldName, item = module, siteLocation = location, type = siteSection)
  // save additions
  /** The site location of an event on a screen: the screen, its section and the event's text. */
  fun buildScreenEvent(screenName: ScreenName, category: Category, text: String): String =
    buildSiteLocation(screenName, category, text)


  /**
   * A click in the savings screens' full form, every field in order; null fields are sent empty.
   * The event's name, the link text, the page, the site location and the site section are the
   * ones the weekly ad screens fill.
   */
  fun trackClickEvent(
    eventName: String?,
    linkId: String?,
    linkUrl: String?,
    item: String?,
    linkText: String?,
    pageName: String?,
    basketId: String?,
    transactionId: String?,
    numResults: String?,
    result: String?,
    siteLocation: String?,
    storeNumber: String?,
    searchTerm: String?,
    siteSection: String?,
    response: String?
  ) = logClick(
    action = eventName.orEmpty(), linkId = linkId ?: pageName.orEmpty(), linkUrl = linkUrl.orEmpty(),
    item = item.orEmpty(), linkText = linkText.orEmpty(), basketId = basketId.orEmpty(),
    transactionId = transactionId.orEmpty(), numResults = numResults.orEmpty(), result = result.orEmpty(),
    siteLocation = siteLocation.orEmpty(), storeNumber = storeNumber.orEmpty(), searchTerm = searchTerm.orEmpty(),
    type = siteSection.orEmpty(), response = response.orEmpty()
  )

  /** A click on a savings screen: the element's text, the screen, more context, the event type and name. */
  fun commonClickCall(text: String = "", screen_name: String = "", other_info: String = "", event_type: String = "", event_name: String = "") =
    logClick(linkText = text, siteLocation = screen_name, linkId = other_info, type = event_type, action = event_name)
  // shop additions
  /** A click on an entity of a page (a tile or search): its provider, name, value, id, page and section. */
  fun logClick(entityProvider: String = "", entityName: String, entityValue: String, entityId: Any?, entityPage: String, section: String) =
    logClick(action = entityProvider, linkText = entityName, item = entityValue, linkId = entityId?.toString().orEmpty(), siteLocation = entityPage, type = section)
  /** The site location of a screen's section, with the search term as its third part. */
  fun getSiteLocation(screenName: ScreenName, category: Category, searchTerm: String = ""): String =
    buildSiteLocation(screenName, category, searchTerm)

  /** As [getSiteLocation], named by the screen, its primary category and a third part. */
  fun buildSiteLocationWithDefaults(
    screenName: ScreenName,
    primaryCategory: Category,
    category3: String = ""
  ): String = buildSiteLocation(screenName, primaryCategory, category3)

  /** A page name: the screen, the section and a suffix, joined by " - ". */
  fun buildPageName(screenName: ScreenName, section: Category, suffix: String = ""): String =
    buildSiteLocation(screenName, section, suffix)

  /** A click with a label: the action, its category, label, section, site location and type. */
  fun logClick(
    action: String = "",
    label: String,
    category: String = "",
    siteSection: String = "",
    siteLocation: String = "",
    siteCategory: String = "",
    type: String = ""
  ) {
    val parameters = mutableMapOf<String, Any?>()
    if (action.isNotEmpty()) parameters["action"] = action
    if (category.isNotEmpty()) parameters["category"] = category
    if (label.isNotEmpty()) parameters["label"] = label
    if (siteSection.isNotEmpty()) parameters["site_section"] = siteSection
    if (siteLocation.isNotEmpty()) parameters["site_location"] = siteLocation
    if (siteCategory.isNotEmpty()) parameters["site_category"] = siteCategory
    if (type.isNotEmpty()) parameters["type"] = type
    logEvent(parameters, emptyList(), "click")
  }

  /** A product's analytics item: the product at [index] of the list [itemListName], seen at [location]. */
  fun buildItemBundle(
    item: ProductData,
    searchTerm: String,
    itemListName: String,
    index: Int,
    quantity: Int,
    location: String
  ): Bundle = Bundle().apply {
    putString("item_id", item.productId)
    putString("item_name", item.name)
    putString("item_brand", item.brand.orEmpty())
    putString("item_category", item.category.orEmpty())
    putString("item_list_id", itemListName)
    putString("item_list_name", itemListName)
    putString("currency", "USD")
    putDouble("price", item.price)
    putInt("index", index)
    putInt("quantity", quantity)
    if (searchTerm.isNotEmpty()) putString("search_term", searchTerm)
    if (location.isNotEmpty()) putString("location_id", location)
  }

  /** A product's selection from a list: the item at [position], the list and where it was shown. */
  fun logProductClick(
    product: ProductData,
    position: Int,
    siteLocation: String,
    itemListName: String,
    productLocation: String
  ) {
    logEvent(
      mapOf(
        "item_list_id" to itemListName,
        "item_list_name" to itemListName,
        "site_location" to siteLocation,
        "product_location" to productLocation
      ),
      listOf(buildItemBundle(product, "", itemListName, position, 0, siteLocation)),
      "select_item"
    )
  }

  /** The products that came into view on a list, each at its position, as one view_item_list. */
  fun trackProductImpressions(
    products: ProductData,
    position: Map<ProductData, Int>,
    source: String,
    searchTerm: String,
    pageName: String,
    deliveryMethod: String
  ) {
    val items = position.map { (product, index) ->
      buildItemBundle(product, searchTerm, source, index, 0, pageName)
    }.ifEmpty { listOf(buildItemBundle(products, searchTerm, source, 0, 0, pageName)) }
    logEvent(
      mapOf(
        "item_list_id" to source,
        "item_list_name" to source,
        "search_term" to searchTerm,
        "site_location" to pageName,
        "delivery_method" to deliveryMethod
      ),
      items,
      "view_item_list"
    )
  }

  /** A product added to the shopping list ([status] "success") or not ("fail"), found by [searchTerm]. */
  fun logAddToWishlist(
    item: Any,
    index: Int,
    siteLocation: String,
    searchTerm: String,
    value: String,
    location: String,
    status: String
  ) = logAddToWishlist(item, index, searchTerm, searchTerm, value, siteLocation, status, location)

  /** A store number padded with zeros to four digits, as the ecommerce events report it: 12 gives "0012". */
  fun padWithZero(storeId: Any?): String = storeId?.toString().orEmpty().padStart(4, '0')
  // cart additions
  /** A screen view of [screenClass] under the site location [siteLocation]. */
  fun trackScreenView(siteLocation: String, screenClass: String) = logScreenView(siteLocation, screenClass)

  /** The site location of [screenName], followed by " - [componentName]" when one is given. */
  fun getSiteLocation(screenName: ScreenName, componentName: String? = null): String =
    if (componentName.isNullOrEmpty()) screenName.asString() else "${screenName.asString()} - $componentName"

  /** A tap on the link [linkName] at [siteLocation]; [eventName] is sent as its action. */
  fun trackInteraction(eventName: String = "", linkName: String, siteLocation: String) =
    logClick(action = eventName, linkText = linkName, siteLocation = siteLocation)

  /** The event [eventName] with [parameters] and one item bundle per entry of [products]. */
  fun trackEvent(parameters: Map<String, Any?>, products: List<*>, eventName: String) =
    logEvent(parameters, products.mapNotNull { toItemBundle(it) }, eventName)

  /** An event from its positional fields, as the checkout summary sends them; null fields are left out. */
  fun trackEvent(
    action: String?, basketId: String?, contentType: String?, item: String?, linkText: String?,
    linkId: String?, numResult: String?, response: String?, result: String?, searchTerm: String?,
    siteLocation: String?, storeNumber: String?, transactionId: String?, type: String?, date: String?
  ) = logEvent(
    mapOf(
      "action" to action, "basket_id" to basketId, "content_type" to contentType, "item" to item,
      "link_text" to linkText, "link_id" to linkId, "num_result" to numResult, "response" to response,
      "result" to result, "search_term" to searchTerm, "site_location" to siteLocation,
      "store_number" to storeNumber, "transaction_id" to transactionId, "type" to type, "date" to date
    ).filterValues { !it.isNullOrEmpty() },
    emptyList(),
    "click"
  )

  /** Same as [trackEvent] with a parameter map. */
  fun logEcommerceEvent(parameters: Map<String, Any?>, products: List<*>, eventName: String) =
    trackEvent(parameters, products, eventName)

  /** The items of a carousel that came into view, each with its position. */
  fun trackImpressions(
    product: Any?,
    products: Map<*, Int>,
    siteLocation: String,
    componentGroupName: String,
    itemImpressionMessage: String
  ) {
    val items = products.entries.mapNotNull { (item, position) ->
      toItemBundle(item)?.apply { putInt("index", position) }
    }
    logEvent(
      mapOf("site_location" to siteLocation, "item_list_name" to componentGroupName, "result" to itemImpressionMessage),
      items,
      "view_item_list"
    )
  }

  /** A tap on a carousel item at [index]. */
  fun trackSelectItem(
    item: Any?,
    index: Int,
    siteLocation: String,
    itemListName: String,
    price: String,
    itemListId: String,
    productImpressionKey: String,
    basketId: String?
  ) {
    val bundle = toItemBundle(item) ?: Bundle()
    bundle.putInt("index", index)
    price.toDoubleOrNull()?.let { bundle.putDouble("price", it) } ?: bundle.putString("price", price)
    logEvent(
      mapOf(
        "site_location" to siteLocation,
        "item_list_name" to itemListName,
        "item_list_id" to itemListId,
        "result" to productImpressionKey,
        "basket_id" to basketId.orEmpty()
      ),
      listOf(bundle),
      "select_item"
    )
  }

  fun trackEcommerce(ecommerce: Ecommerce) = logEcommerce(ecommerce)

  /** A click named by its action, label, content and location (the shopping list's add-to-cart menu). */
  fun logClick(ClickAction: String, ClickLabel: String, ClickContent: String, ClickLocation: String) =
    logClick(action = ClickAction, linkId = ClickLabel, linkText = ClickContent, siteLocation = ClickLocation)

  /** A click on a home module as its taps report it: its name, the component's name and types, its location and usage category. */
  @JvmName("logComponentClick")
  fun logClick(name: String, componentName: String, componentType1: String, componentType2: String? = "", componentLocation: String, appUsageCategory: String? = "") =
    logClick(action = name, linkText = componentName, linkId = componentType1, item = componentType2.orEmpty(), siteLocation = componentLocation, type = appUsageCategory.orEmpty())

  /** A click named by its action, content, section, location and site section (the rewards error dialog). */
  fun logClick(ClickAction: String, ClickContent: String, ClickSection: String, ClickLocation: String, SiteSection: String) =
    logClick(action = ClickAction, linkText = ClickContent, linkId = ClickSection, siteLocation = ClickLocation, type = SiteSection)

  /** A click as the pickup arrival sheet reports it: event, link, page title, section, value and type. */
  fun logClick(
    eventName: String,
    linkName: String,
    pageTitle: String,
    pageSection: String,
    importantValue: String,
    pageType: String
  ) = logClick(
    action = eventName,
    linkText = linkName.ifEmpty { pageTitle },
    item = importantValue,
    siteLocation = pageSection,
    type = pageType
  )

  /** A value as analytics sends it: lower case, trimmed. */
  fun toAnalyticsValue(value: Any): String = value.toString().trim().lowercase()


  /**
   * An ecommerce event from the cart's checkout intent: its action, order number, value, label,
   * site location, service location and products.
   */
  fun Ecommerce(
    action: String,
    orderNumber: String,
    value: String,
    date: String?,
    item: String,
    contentType: String?,
    numResults: String?,
    linkText: String,
    response: String?,
    siteLocation: String,
    storeNumber: String,
    products: List<*>,
    type: String?
  ): Ecommerce = Ecommerce(
    action = action,
    transactionId = orderNumber,
    result = value,
    date = date.orEmpty(),
    item = item.ifEmpty { products.size.toString() },
    contentType = contentType.orEmpty(),
    numResults = numResults.orEmpty(),
    linkText = linkText,
    response = response.orEmpty(),
    siteLocation = siteLocation,
    storeNumber = storeNumber,
    type = type.orEmpty()
  )

  /** An analytics item bundle from a map of item values or from a bundle; null otherwise. */
  private fun toItemBundle(item: Any?): Bundle? = when (item) {
    is Bundle -> item
    is Map<*, *> -> Bundle().apply {
      item.forEach { (key, value) ->
        when (value) {
          is Int -> putInt(key.toString(), value)
          is Double -> putDouble(key.toString(), value)
          is Long -> putLong(key.toString(), value)
          null -> Unit
          else -> putString(key.toString(), value.toString())
        }
      }
    }
    null -> null
    else -> Bundle().apply { putString("item_name", item.toString()) }
  }
  // payment additions
  /** A page name from a screen and the service it is shown for, e.g. the method screen for delivery. */
  fun getPageName(screenName: ScreenName, serviceType: String): String =
    buildSiteLocation(screenName, Category.EmptyString, serviceType)

  /** A location from a screen and its section. */
  fun buildLocation(screenName: ScreenName, category: Category): String =
    buildSiteLocation(screenName, category)

  /** The same, under the name the weekly ad screens read it by. */
  fun getScreenName(screenName: ScreenName, category: Category): String =
    buildSiteLocation(screenName, category)

  /**
   * A click in the names the order and payment screens give it (those of RewardsAnalyticsHelper.trackClick):
   * the action, the control's text (or the text leading it), a value, the section detail (or the
   * complete section), the section and the flow it came from.
   */
  fun logClick(
    actionText: String = "",
    leadingText: String = "",
    linkText: String = "",
    itemValue: String = "",
    sectionDetail: String = "",
    completeSection: String = "",
    section: String = "",
    from: String = ""
  ) = logClick(
    action = actionText,
    linkText = linkText.ifEmpty { leadingText },
    item = itemValue,
    linkId = sectionDetail.ifEmpty { completeSection },
    siteLocation = section,
    type = from
  )

  /** A screen name with a sub-screen, e.g. the time slot screen's order day. */
  fun buildScreenName(screenName: ScreenName, subScreen: String): String =
    buildSiteLocation(screenName, Category.EmptyString, subScreen)

  /** An ecommerce step of the method and time slot screens. */
  fun Ecommerce(
    action: String,
    basketId: String,
    stepUi: String,
    screenViewPage: String,
    screenName: String,
    storeId: String? = "",
    transactionId: String,
    serviceType: String
  ): Ecommerce = Ecommerce(
    action = action,
    basketId = basketId,
    item = serviceType,
    linkText = screenViewPage,
    siteLocation = screenName,
    storeNumber = storeId.orEmpty(),
    transactionId = transactionId,
    type = stepUi
  )


  /** The 15-value click with values that may be missing; a missing value is sent as empty. */
  @JvmName("logClickNullable")
  fun logClick(
    action: String?, basketId: String?, item: String?, linkId: String?, linkText: String?,
    linkUrl: String?, numResult: String?, numResults: String?, response: String?, result: String?,
    siteLocation: String?, storeNumber: String?, transactionId: String?, type: String?, searchTerm: String?
  ) = logClick(
    action.orEmpty(), basketId.orEmpty(), item.orEmpty(), linkId.orEmpty(), linkText.orEmpty(),
    linkUrl.orEmpty(), numResult.orEmpty(), numResults.orEmpty(), response.orEmpty(), result.orEmpty(),
    siteLocation.orEmpty(), storeNumber.orEmpty(), transactionId.orEmpty(), type.orEmpty(), searchTerm.orEmpty()
  )

  /** The first eleven values of the click, which may be missing; the others are sent empty. */
  @JvmName("logClickNullable11")
  fun logClick(
    action: String?, basketId: String?, item: String?, linkId: String?, linkText: String?,
    linkUrl: String?, numResult: String?, numResults: String?, response: String?, result: String?,
    siteLocation: String?
  ) = logClick(action, basketId, item, linkId, linkText, linkUrl, numResult, numResults, response, result, siteLocation, null, null, null, null)

  /** A time slot screen event: the screen, the order and what was picked or shown. */
  fun logClick(
    screen: String?,
    orderNumber: String,
    classification: String,
    numResults: String,
    errorType: String,
    articleName: String,
    deliveryType: String,
    storeId: String,
    orderType: String?,
    eventName: String?,
    debugInfo: String?
  ) = logClick(
    action = eventName.orEmpty(),
    item = articleName,
    linkText = classification,
    numResults = numResults,
    response = errorType,
    result = deliveryType,
    siteLocation = screen.orEmpty(),
    storeNumber = storeId,
    transactionId = orderNumber,
    type = orderType.orEmpty()
  )

  /** An interaction on a modal or sheet, named by its control text, section and page. */
  fun trackEvent(name: String = "", text: String, section: String, page: String, topic: String) =
    logClick(action = name, linkText = text, linkId = section, siteLocation = page, type = topic)
  // account additions
  /** A click on an account screen's control: the page, the function it serves, the control's text and the module's title. */
  fun logClick(siteLocation: String, attribute: String, cta: CharSequence, moduleTitle: String) =
    logClick(linkText = cta.toString(), linkId = moduleTitle, siteLocation = siteLocation, type = attribute)

  /** A click on an account form's control: its text, where it leads, the page and the site section. */
  fun trackClickEvent(linkName: String, linkLocation: String, pageName: String, siteSection: String) =
    logClick(linkText = linkName, linkId = linkLocation, siteLocation = pageName, type = siteSection)

  /** A click on an account screen's control: its action, the control's text, the event's label, the page and the function it serves. */
  fun logClick(actionName: String = "", componentName: CharSequence, eventLabel: String, pageName: String, attributedFunction: String) =
    logClick(action = actionName, linkText = componentName.toString(), linkId = eventLabel, siteLocation = pageName, type = attributedFunction)

  /** A screen view of [screenClass] under the screen data's name (the card's e-mail form). */
  fun trackScreen(data: ScreenViewData, screenClass: String) = trackScreenView(data, screenClass)

  /** A screen's analytics name and where it is in the site, as the account screens log it. */
  data class ScreenViewData(val screenName: String)

  /** The page name of a screen's section (and component), as the site location names it. */
  fun getPageName(screenName: ScreenName, category: Category, component: Component = Component.EmptyString): String =
    buildSiteLocation(screenName, category, "", component)

  /** The analytics name of a screen; category and component are optional parts. */
  fun buildScreenName(
    screenName: ScreenName,
    category: Category = Category.EmptyString,
    component: Component = Component.EmptyString
  ): String = buildSiteLocation(screenName, category, "", component)

  /** The analytics name of a screen that shows [title] (a web page's title). */
  fun getScreenData(screenName: ScreenName, title: String): String =
    buildSiteLocation(screenName, Category.EmptyString, title)

  fun createScreenData(screenName: ScreenName, category: Category): ScreenViewData =
    ScreenViewData(buildScreenName(screenName, category))

  fun buildScreenViewData(screenName: ScreenName, category: Category): ScreenViewData =
    createScreenData(screenName, category)

  fun logScreenView(screenName: ScreenName, category: Category, component: Component = Component.EmptyString): ScreenViewData =
    ScreenViewData(buildScreenName(screenName, category, component))

  /** A screen view of [screenClass] under the screen data's name. */
  fun trackScreenView(data: ScreenViewData, screenClass: String) = logScreenView(data.screenName, screenClass)

  /** The location of a screen without a section, e.g. the account landing screen. */
  fun buildScreenLocation(screenName: ScreenName): String =
    buildSiteLocation(screenName)

  /** The screen-view name of a screen without a section. */
  fun buildScreenViewEvent(screenName: ScreenName): String =
    buildSiteLocation(screenName)

  /** A click in the names the account landing screen gives it: page, sub-navigation, element and destination. */
  @JvmName("logClickAccount")
  fun logClick(
    pageClicked: String,
    subNavigationClicked: String? = null,
    elementClicked: String,
    siteDestinationURL: String,
    screenLocation: String
  ) = logClick(
    action = pageClicked,
    linkId = subNavigationClicked.orEmpty(),
    linkText = elementClicked,
    linkUrl = siteDestinationURL,
    siteLocation = screenLocation
  )

  /** A click with its intent, link, destination, screen and site section. */
  fun trackClickEvent(
    intent: String = "",
    linkName: String = "",
    linkDestination: String = "",
    screenName: String = "",
    siteSection: String = ""
  ) = logClick(action = intent, linkText = linkName, linkUrl = linkDestination, siteLocation = screenName, type = siteSection)

  /** A navigation click: its text, destination, section and page. */
  fun trackNavigationClick(linkText: String, linkDestination: String, siteSection: String, siteLocation: String) =
    logClick(linkText = linkText, linkUrl = linkDestination, type = siteSection, siteLocation = siteLocation)
  /** A product's selection from a list, with the service type it was shown under and its category. */
  fun trackProductClick(
    product: ProductData,
    position: Int,
    siteLocation: String,
    itemListName: String,
    productLocation: String,
    serviceType: String,
    category: String?
  ) = logEvent(
    mapOf(
      "item_list_id" to itemListName,
      "item_list_name" to itemListName,
      "site_location" to siteLocation,
      "product_location" to productLocation,
      "service_type" to serviceType,
      "item_category" to category
    ),
    listOf(buildItemBundle(product, "", itemListName, position, 0, siteLocation)),
    "select_item"
  )
  /** An event named [message] with the given parameters and no items. */
  fun trackEvent(data: Map<String, Any?>, message: String) = logEvent(data, emptyList(), message)
  // listing additions
  /** The products of a list that came into view, each at its position, as one view_item_list. */
  fun logProductImpressions(
    products: List<ProductData>,
    positions: Map<ProductData, Int>,
    itemListName: String,
    searchTerm: String,
    pageName: String
  ) = logEvent(
    mapOf(
      "item_list_id" to itemListName,
      "item_list_name" to itemListName,
      "search_term" to searchTerm,
      "site_location" to pageName
    ),
    products.map { buildItemBundle(it, searchTerm, itemListName, positions[it] ?: 0, 0, pageName) },
    "view_item_list"
  )

  /** A click on a sheet's link or button: its event, link text, page and the content it was about (the ferry sheet). */
  @JvmName("logClickWithContent")
  fun logClick(eventName: String, linkText: String, pageName: String, eventContent: String?) =
    logClick(action = eventName, linkText = linkText, siteLocation = pageName, item = eventContent.orEmpty())

  /** The site location that refers an event: a screen's component (the hero banner's arrows). */
  fun eventReferrerInt(screen: ScreenName, component: Component): String = buildSiteLocation(screen, component = component)

  /** A weekly ad tab tapped: the page it shows, its category and type, and the navigation it belongs to. */
  @JvmName("logClickWeeklyAdTab")
  fun logClick(page_name: String, page_category: String, page_type: String?, navigation_type: String) =
    logClick(action = page_category, linkText = page_type.orEmpty(), siteLocation = page_name, type = navigation_type)

  /** A coupon list's link or button: its intent, module, link name, the state it left and the screen. */
  @JvmName("logClickCouponLink")
  fun logClick(link: String, module: String, linkName: String, previousState: String?, screenName: String, currentScreen: String) =
    logClick(action = link, linkId = module, linkText = linkName, result = previousState.orEmpty(), type = screenName, siteLocation = currentScreen)

  /** A coupon screen's action: its type, the button's label, the screen, the module and the value. */
  @JvmName("logClickCouponAction")
  fun logClick(actionType: String, buttonLabel: String, currentScreenName: String, linkModule: String, value: String?) =
    logClick(action = actionType, linkText = buttonLabel, siteLocation = currentScreenName, linkId = linkModule, item = value.orEmpty())

  /** A "show more" of a list: its text, link name, the page it is about, the feature and component. */
  @JvmName("logClickShowMore")
  fun logClick(text: String, linkName: String, pageType: String?, featureName: String, componentType: String) =
    logClick(action = text, linkText = linkName, item = pageType.orEmpty(), siteLocation = featureName, type = componentType)
}
