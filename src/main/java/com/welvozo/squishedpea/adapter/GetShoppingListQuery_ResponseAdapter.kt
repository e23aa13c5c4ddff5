/*
 * Converts the shoppingList response of GetShoppingListQuery between JSON and its models. Data
 * holds one ShoppingList, which fans out into a List1 header, lists of Text, Coupon, Product and
 * WeeklyAd entries, and a Pagination block; each WeeklyAd in turn carries its own list of Coupon1.
 * Every fromJson walks the keys of an object that its obj() wrapper has already opened, dispatches
 * on the key's index in RESPONSE_NAMES and leaves absent keys null, while every toJson writes all
 * fields in list order. Product is the exception: it is buffered so that a fragment adapter can
 * re-read the same object after __typename is taken.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetShoppingListQuery

@Suppress("DEPRECATION")
object GetShoppingListQuery_ResponseAdapter {
  object Data : Adapter<GetShoppingListQuery.Data> {
    private val RESPONSE_NAMES = listOf("shoppingList")

    /**
     * Entry point for the response tree: it reads only shoppingList and hands the nested object to
     * ShoppingList.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListQuery.Data {
      var shoppingList: GetShoppingListQuery.ShoppingList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both produce Data(shoppingList = null); an object is
          // read unbuffered through obj(false).
          0 -> shoppingList = ShoppingList.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShoppingListQuery.Data(
        shoppingList = shoppingList
      )
    }

    /**
     * Writes just the one field; the caller that wraps Data opens and closes the surrounding
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery.Data) {
      writer.name("shoppingList")
      ShoppingList.obj(false).nullable().toJson(writer, customScalarAdapters, value.shoppingList)
    }
  }

  object ShoppingList : Adapter<GetShoppingListQuery.ShoppingList> {
    /**
     * Six keys at indices 0 to 5: lists, text, coupons, products, weeklyAds, pagination; the when
     * branches in fromJson must keep this numbering.
     */
    private val RESPONSE_NAMES = listOf("lists", "text", "coupons", "products", "weeklyAds", "pagination")

    /**
     * Apollo's selectName hands back the index of each listed key as it is met and skips unlisted
     * keys; any other value signals the end of the object and breaks the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListQuery.ShoppingList {
      // Despite its name, lists holds a single List1 object rather than a list.
      var lists: GetShoppingListQuery.List1? = null
      var text: List<GetShoppingListQuery.Text?>? = null
      var coupons: List<GetShoppingListQuery.Coupon?>? = null
      var products: List<GetShoppingListQuery.Product?>? = null
      var weeklyAds: List<GetShoppingListQuery.WeeklyAd?>? = null
      var pagination: GetShoppingListQuery.Pagination? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The key lists maps to the single List1 adapter, not to a list adapter, so the JSON
          // value must be an object or null.
          0 -> lists = List1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // Text, Coupon and WeeklyAd entries share one pattern: the whole list may be null and so
          // may any entry, so [null] parses to a one-element list holding null.
          1 -> text = Text.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> coupons = Coupon.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // products is the only list built with obj(true): each product object is buffered so
          // that Product.fromJson can call reader.rewind() and let the fragment adapter read the
          // object again from its start. Switching this to obj(false) would take that buffering
          // away from Product.
          3 -> products = Product.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // weeklyAds entries are parsed by WeeklyAd, which in turn calls Coupon1 for each ad's
          // coupons, making this the deepest branch of the tree.
          4 -> weeklyAds = WeeklyAd.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // pagination is a single nullable object, read unbuffered like lists.
          5 -> pagination = Pagination.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"pagination": {"size": 20}} gives a ShoppingList whose pagination has size 20
      // and start and isEndOfList null, with the five other properties null.
      return GetShoppingListQuery.ShoppingList(
        lists = lists,
        text = text,
        coupons = coupons,
        products = products,
        weeklyAds = weeklyAds,
        pagination = pagination
      )
    }

    /**
     * Write order follows RESPONSE_NAMES, not the order the keys were read in, and null values are
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery.ShoppingList) {
      writer.name("lists")
      // lists is written as a single object through obj(false).nullable(), matching its read side.
      List1.obj(false).nullable().toJson(writer, customScalarAdapters, value.lists)
      writer.name("text")
      Text.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.text)
      writer.name("coupons")
      Coupon.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coupons)
      writer.name("products")
      // Writing products also goes through obj(true), matching the read path, so the same Product
      // adapter handles both directions.
      Product.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
      writer.name("weeklyAds")
      WeeklyAd.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.weeklyAds)
      writer.name("pagination")
      Pagination.obj(false).nullable().toJson(writer, customScalarAdapters, value.pagination)
    }
  }

  object Pagination : Adapter<GetShoppingListQuery.Pagination> {
    private val RESPONSE_NAMES = listOf("size", "start", "isEndOfList")

    /**
     * Reads the paging fields as they come, with no check between them: size and start as Int?,
     * isEndOfList as Boolean?.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListQuery.Pagination {
      var size: Int? = null
      var start: Int? = null
      var isEndOfList: Boolean? = null
      // Same key loop as the other adapters; a key other than size, start and isEndOfList is
      // passed over.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // isEndOfList is the only Boolean in the paging block; an absent key leaves it null,
          // which is distinct from false.
          2 -> isEndOfList = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"start": 0, "isEndOfList": true} yields Pagination(size = null, start = 0,
      // isEndOfList = true).
      return GetShoppingListQuery.Pagination(
        size = size,
        start = start,
        isEndOfList = isEndOfList
      )
    }

    /**
     * Writes size, start and isEndOfList in that order, emitting null for any that are unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery.Pagination) {
      writer.name("size")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("isEndOfList")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEndOfList)
    }
  }

  object WeeklyAd : Adapter<GetShoppingListQuery.WeeklyAd> {
    /**
     * Thirty-seven keys; each name's position is its branch number in fromJson, from disclaimer at
     * 0 to priceText at 36. Inserting or removing a name here shifts every later index, and the
     * when must be changed to match.
     */
    private val RESPONSE_NAMES = listOf("disclaimer", "validFrom", "validTo", "categories", "name", "brand", "flyerRunId", "deepLink", "height", "itemType", "largeImageUrl", "mediumImageUrl", "smallImageUrl", "xLargeImageUrl", "top", "averageRating", "originalPrice", "percentOff", "left", "hostedCouponImage", "videoUrl", "webUrl", "webCommissionUrl", "width", "distributionCouponImage", "circularId", "coupons", "saleStory", "currentPrice", "description", "dollarsOff", "flyerId", "id", "images", "postPriceText", "prePriceText", "priceText")

    /**
     * Every local starts null and is set only when its key is met, so a weekly ad with missing
     * keys still parses, with those properties null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListQuery.WeeklyAd {
      var disclaimer: String? = null
      var validFrom: String? = null
      var validTo: String? = null
      // categories and images are lists of nullable strings, and the list itself may also be null.
      var categories: List<String?>? = null
      var name: String? = null
      var brand: String? = null
      // flyerRunId, itemType and flyerId are read as Int?, while id and circularId are strings.
      var flyerRunId: Int? = null
      var deepLink: String? = null
      // height, top, left and width are Double? values read with NullableDoubleAdapter.
      var height: Double? = null
      var itemType: Int? = null
      var largeImageUrl: String? = null
      var mediumImageUrl: String? = null
      var smallImageUrl: String? = null
      var xLargeImageUrl: String? = null
      var top: Double? = null
      var averageRating: Double? = null
      var originalPrice: Double? = null
      // percentOff and dollarsOff are kept as strings, unlike originalPrice and currentPrice,
      // which are Double?.
      var percentOff: String? = null
      var left: Double? = null
      var hostedCouponImage: String? = null
      var videoUrl: String? = null
      var webUrl: String? = null
      var webCommissionUrl: String? = null
      var width: Double? = null
      var distributionCouponImage: String? = null
      var circularId: String? = null
      // coupons uses Coupon1, the weekly-ad coupon type, not the Coupon type used for
      // ShoppingList.coupons.
      var coupons: List<GetShoppingListQuery.Coupon1?>? = null
      var saleStory: String? = null
      var currentPrice: Double? = null
      var description: String? = null
      var dollarsOff: String? = null
      var flyerId: Int? = null
      var id: String? = null
      var images: List<String?>? = null
      var postPriceText: String? = null
      var prePriceText: String? = null
      var priceText: String? = null
      // Keys can arrive in any order: each branch assigns by name index, and a duplicate key
      // simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> disclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> validFrom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> validTo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Example: "categories": ["dairy", null] parses to a two-element list whose second entry
          // is null, while "categories": null gives null.
          3 -> categories = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> flyerRunId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> deepLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> height = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> itemType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> largeImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> mediumImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> smallImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> xLargeImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> top = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          15 -> averageRating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          16 -> originalPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          17 -> percentOff = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> left = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          19 -> hostedCouponImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> videoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> webUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> webCommissionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> width = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          24 -> distributionCouponImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> circularId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each coupon entry and the list itself may be null; entries are read unbuffered with
          // obj(false).
          26 -> coupons = Coupon1.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          27 -> saleStory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          28 -> currentPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          29 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          30 -> dollarsOff = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          31 -> flyerId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          32 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // images accepts a null list and null entries, the same as categories.
          33 -> images = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          34 -> postPriceText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          35 -> prePriceText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          36 -> priceText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All thirty-seven parsed values are passed by name, so the constructor argument order does
      // not need to match RESPONSE_NAMES.
      return GetShoppingListQuery.WeeklyAd(
        disclaimer = disclaimer,
        validFrom = validFrom,
        validTo = validTo,
        categories = categories,
        name = name,
        brand = brand,
        flyerRunId = flyerRunId,
        deepLink = deepLink,
        height = height,
        itemType = itemType,
        largeImageUrl = largeImageUrl,
        mediumImageUrl = mediumImageUrl,
        smallImageUrl = smallImageUrl,
        xLargeImageUrl = xLargeImageUrl,
        top = top,
        averageRating = averageRating,
        originalPrice = originalPrice,
        percentOff = percentOff,
        left = left,
        hostedCouponImage = hostedCouponImage,
        videoUrl = videoUrl,
        webUrl = webUrl,
        webCommissionUrl = webCommissionUrl,
        width = width,
        distributionCouponImage = distributionCouponImage,
        circularId = circularId,
        coupons = coupons,
        saleStory = saleStory,
        currentPrice = currentPrice,
        description = description,
        dollarsOff = dollarsOff,
        flyerId = flyerId,
        id = id,
        images = images,
        postPriceText = postPriceText,
        prePriceText = prePriceText,
        priceText = priceText
      )
    }

    /**
     * Writes the thirty-seven fields back in RESPONSE_NAMES order, each through the same adapter
     * used to read it, including the nested Coupon1 list.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery.WeeklyAd) {
      writer.name("disclaimer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimer)
      writer.name("validFrom")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validFrom)
      writer.name("validTo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validTo)
      // categories is written through the same list chain it was read with, so a null list and a
      // null entry are both preserved.
      writer.name("categories")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("flyerRunId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.flyerRunId)
      writer.name("deepLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deepLink)
      writer.name("height")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("itemType")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.itemType)
      writer.name("largeImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.largeImageUrl)
      writer.name("mediumImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediumImageUrl)
      writer.name("smallImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.smallImageUrl)
      writer.name("xLargeImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xLargeImageUrl)
      writer.name("top")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.top)
      writer.name("averageRating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
      writer.name("originalPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.originalPrice)
      writer.name("percentOff")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.percentOff)
      writer.name("left")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.left)
      writer.name("hostedCouponImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hostedCouponImage)
      writer.name("videoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("webUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webUrl)
      writer.name("webCommissionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webCommissionUrl)
      writer.name("width")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("distributionCouponImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.distributionCouponImage)
      writer.name("circularId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.circularId)
      writer.name("coupons")
      // The nested coupons list is written with the same nullable list chain that reads it, so
      // null entries survive a round trip.
      Coupon1.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coupons)
      writer.name("saleStory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.saleStory)
      writer.name("currentPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.currentPrice)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("dollarsOff")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dollarsOff)
      writer.name("flyerId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.flyerId)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("images")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.images)
      writer.name("postPriceText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postPriceText)
      writer.name("prePriceText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prePriceText)
      writer.name("priceText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceText)
    }
  }

  object Coupon1 : Adapter<GetShoppingListQuery.Coupon1> {
    /**
     * Twenty keys at indices 0 to 19, identical to Coupon's list; the two lists are separate
     * values, so editing one leaves the other unchanged.
     */
    private val RESPONSE_NAMES = listOf("targeted", "description", "channel", "endDate", "legalText", "loadable", "loaded", "loyaltyReward", "maxDiscount", "multiQty", "sourceSystem", "startDate", "title", "topCategoryTreeId", "topCategoryTreeName", "name", "couponType", "id", "circularId", "imageUrl")

    /**
     * Builds a Coupon1 for entries inside WeeklyAd.coupons; the parsing steps are the same as
     * Coupon's, and only the result type differs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListQuery.Coupon1 {
      var targeted: Boolean? = null
      var description: String? = null
      // channel is a nullable list of nullable strings, the only list field in a coupon.
      var channel: List<String?>? = null
      var endDate: String? = null
      var legalText: String? = null
      // targeted, loadable, loaded, loyaltyReward and multiQty are Boolean?, so an absent flag
      // stays null rather than false.
      var loadable: Boolean? = null
      var loaded: Boolean? = null
      var loyaltyReward: Boolean? = null
      // maxDiscount is the only Double? field and topCategoryTreeId the only Int?; endDate and
      // startDate are plain strings.
      var maxDiscount: Double? = null
      var multiQty: Boolean? = null
      var sourceSystem: String? = null
      var startDate: String? = null
      var title: String? = null
      var topCategoryTreeId: Int? = null
      var topCategoryTreeName: String? = null
      var name: String? = null
      var couponType: String? = null
      var id: String? = null
      var circularId: String? = null
      var imageUrl: String? = null
      // The loop reads keys until selectName reports no further listed key; keys outside the list
      // are passed over by the reader.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> targeted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> channel = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> legalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> loadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> loaded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> loyaltyReward = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> maxDiscount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> multiQty = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> sourceSystem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> topCategoryTreeId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> topCategoryTreeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> couponType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> circularId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id": "c1", "loaded": true} yields a Coupon1 with id and loaded set and the
      // other eighteen properties null.
      return GetShoppingListQuery.Coupon1(
        targeted = targeted,
        description = description,
        channel = channel,
        endDate = endDate,
        legalText = legalText,
        loadable = loadable,
        loaded = loaded,
        loyaltyReward = loyaltyReward,
        maxDiscount = maxDiscount,
        multiQty = multiQty,
        sourceSystem = sourceSystem,
        startDate = startDate,
        title = title,
        topCategoryTreeId = topCategoryTreeId,
        topCategoryTreeName = topCategoryTreeName,
        name = name,
        couponType = couponType,
        id = id,
        circularId = circularId,
        imageUrl = imageUrl
      )
    }

    /**
     * Writes all twenty fields in list order with nulls kept, so the output always contains every
     * key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery.Coupon1) {
      writer.name("targeted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.targeted)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("channel")
      // channel keeps the nullable-list chain on output, so a null list is written as null and
      // [null] stays [null].
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("legalText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalText)
      writer.name("loadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loadable)
      writer.name("loaded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loaded)
      writer.name("loyaltyReward")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loyaltyReward)
      writer.name("maxDiscount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxDiscount)
      writer.name("multiQty")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.multiQty)
      writer.name("sourceSystem")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceSystem)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("topCategoryTreeId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.topCategoryTreeId)
      writer.name("topCategoryTreeName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.topCategoryTreeName)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("couponType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponType)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("circularId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.circularId)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }

  object Product : Adapter<GetShoppingListQuery.Product> {
    /**
     * Only __typename is read directly; every other product field belongs to the fragment read
     * afterwards.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Reads one buffered object in two passes: first the __typename key, then, after rewind(), the
     * whole object again through ProductImpl_ResponseAdapter.Product. The rewind depends on
     * ShoppingList wrapping this adapter with obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListQuery.Product {
      // Starts null so that a response without the key can be detected by checkFieldNotMissing.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so __typename must be a non-null string when present.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the object so the fragment adapter sees every key,
      // including those the loop above passed over.
      reader.rewind()
      // The fragment adapter parses the product fields from the same object, and its result is
      // stored alongside __typename.
      val product = com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.fromJson(reader, customScalarAdapters)
      // Throws if the __typename key never appeared; the check runs after the fragment has been
      // parsed, so a fragment parsing error surfaces first.
      checkFieldNotMissing(__typename, "__typename")
      // The !! is reached only after checkFieldNotMissing has passed for __typename.
      return GetShoppingListQuery.Product(
        __typename = __typename!!,
        product = product
      )
    }

    /**
     * Writes __typename first, then hands the same writer to the fragment adapter for the
     * product's remaining fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fully qualified name reaches the fragment adapter in its own package without an
      // import.
      com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Coupon : Adapter<GetShoppingListQuery.Coupon> {
    /**
     * Same twenty keys as Coupon1, at positions 0 to 19; used for the top-level coupons list of
     * ShoppingList.
     */
    private val RESPONSE_NAMES = listOf("targeted", "description", "channel", "endDate", "legalText", "loadable", "loaded", "loyaltyReward", "maxDiscount", "multiQty", "sourceSystem", "startDate", "title", "topCategoryTreeId", "topCategoryTreeName", "name", "couponType", "id", "circularId", "imageUrl")

    /**
     * Parses a top-level shopping-list coupon exactly as Coupon1 parses a weekly-ad coupon; every
     * field is optional and starts null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListQuery.Coupon {
      // The locals mirror Coupon's constructor parameters one to one, and all of them are
      // nullable.
      var targeted: Boolean? = null
      var description: String? = null
      var channel: List<String?>? = null
      var endDate: String? = null
      var legalText: String? = null
      var loadable: Boolean? = null
      var loaded: Boolean? = null
      var loyaltyReward: Boolean? = null
      var maxDiscount: Double? = null
      var multiQty: Boolean? = null
      var sourceSystem: String? = null
      var startDate: String? = null
      var title: String? = null
      var topCategoryTreeId: Int? = null
      var topCategoryTreeName: String? = null
      var name: String? = null
      var couponType: String? = null
      var id: String? = null
      var circularId: String? = null
      var imageUrl: String? = null
      // Each recognised key's index picks the branch; a repeated key replaces the earlier value,
      // and the loop stops when no listed key remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> targeted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // channel accepts null for the list and for each entry; for example, ["web", null] keeps
          // both slots.
          2 -> channel = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> legalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> loadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> loaded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> loyaltyReward = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> maxDiscount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> multiQty = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> sourceSystem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // topCategoryTreeId is read as an Int, unlike the string id.
          13 -> topCategoryTreeId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> topCategoryTreeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> couponType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> circularId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty object {} yields a Coupon with all twenty properties null.
      return GetShoppingListQuery.Coupon(
        targeted = targeted,
        description = description,
        channel = channel,
        endDate = endDate,
        legalText = legalText,
        loadable = loadable,
        loaded = loaded,
        loyaltyReward = loyaltyReward,
        maxDiscount = maxDiscount,
        multiQty = multiQty,
        sourceSystem = sourceSystem,
        startDate = startDate,
        title = title,
        topCategoryTreeId = topCategoryTreeId,
        topCategoryTreeName = topCategoryTreeName,
        name = name,
        couponType = couponType,
        id = id,
        circularId = circularId,
        imageUrl = imageUrl
      )
    }

    /**
     * Emits every key, nulls included, in RESPONSE_NAMES order; the obj() wrapper around this
     * adapter writes the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery.Coupon) {
      writer.name("targeted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.targeted)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("channel")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("legalText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalText)
      writer.name("loadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loadable)
      writer.name("loaded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loaded)
      writer.name("loyaltyReward")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loyaltyReward)
      writer.name("maxDiscount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxDiscount)
      writer.name("multiQty")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.multiQty)
      writer.name("sourceSystem")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceSystem)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("topCategoryTreeId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.topCategoryTreeId)
      writer.name("topCategoryTreeName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.topCategoryTreeName)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("couponType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponType)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("circularId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.circularId)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }

  object Text : Adapter<GetShoppingListQuery.Text> {
    /**
     * Text objects carry just name; other keys in a text entry are passed over.
     */
    private val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListQuery.Text {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"name": "milk"} yields Text(name = "milk"), and {} yields Text(name = null).
      return GetShoppingListQuery.Text(
        name = name
      )
    }

    /**
     * Writes the single name field, as null when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery.Text) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object List1 : Adapter<GetShoppingListQuery.List1> {
    /**
     * Keys for the list header object held under ShoppingList.lists, at indices 0 to 2.
     */
    private val RESPONSE_NAMES = listOf("listId", "listName", "primaryFlag")

    /**
     * All three header fields are optional strings; primaryFlag is kept as a String? and is not
     * parsed into a Boolean.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListQuery.List1 {
      var listId: String? = null
      var listName: String? = null
      var primaryFlag: String? = null
      // Keys in any order are matched by index, and duplicates overwrite.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> listId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> listName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> primaryFlag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absent keys stay null, so {"listId": "L1"} gives List1(listId = "L1", listName = null,
      // primaryFlag = null).
      return GetShoppingListQuery.List1(
        listId = listId,
        listName = listName,
        primaryFlag = primaryFlag
      )
    }

    /**
     * Writes the three header fields in RESPONSE_NAMES order, with nulls written explicitly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery.List1) {
      writer.name("listId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listId)
      writer.name("listName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listName)
      writer.name("primaryFlag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryFlag)
    }
  }
}
